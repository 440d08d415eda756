/*
 * Handles one channel message chosen by kind. Kind 0 loads the MREC engine only when it is ready
 * and idle, then replies [true] or [false]. Any other kind calls api.initializeRewardedAd and
 * replies [null]. A thrown exception becomes the toErrorList reply in both cases.
 */
package app.ads2

import io.flutter.plugin.common.BasicMessageChannel

internal class MRecHandler(private val api: FusionAdsFlutterPlugin, val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    when (this.kind) {
      0 -> {
        val args = message as List<Any?>
        // Remains false when loading is skipped, so the caller can tell a skipped load from a
        // started one.
        var loaded = false
        val placementIdArg = args[0] as Long
        var wrapped: List<Any?>
        try {
          val strategy = api.getMRecEngine(placementIdArg, "loadMRecAd")
          // Loads only when initialized and still in the idle state.
          if (strategy.ready && strategy.getCurrentState() == strategy.getIdleState()) {
            strategy.load()
            loaded = true
          }
          wrapped = listOf(loaded)
        } catch (exception: Throwable) {
          wrapped = exception.toErrorList()
        }
        reply.reply(wrapped)
      }
      else -> {
        val args = message as List<Any?>
        val placementIdArg = args[0] as Long
        var wrapped: List<Any?>
        try {
          api.initializeRewardedAd(placementIdArg)
          // [null] marks success for a call that returns nothing, unlike the error list from the
          // catch.
          wrapped = listOf(null)
        } catch (exception: Throwable) {
          wrapped = exception.toErrorList()
        }
        reply.reply(wrapped)
      }
    }
  }
}
