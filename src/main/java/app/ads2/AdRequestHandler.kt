/*
 * Handles one channel message chosen by kind. Kind 0 passes a placement id and an optional
 * MRecShowRequest to api.loadMRecAd. Any other kind loads a rewarded ad only when its engine is
 * ready and idle. Each reply is a one-element list holding the result, or the list from
 * toErrorList when the call throws.
 */
package app.ads2

import io.flutter.plugin.common.BasicMessageChannel

internal class AdRequestHandler(private val api: FusionAdsFlutterPlugin, val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    when (this.kind) {
      0 -> {
        val args = message as List<Any?>
        val placementIdArg = args[0] as Long
        val requestArg = args[1] as MRecShowRequest?
        var wrapped: List<Any?>
        try {
          val result = api.loadMRecAd(placementIdArg, requestArg)
          wrapped = listOf(result)
        } catch (exception: Throwable) {
          wrapped = exception.toErrorList()
        }
        reply.reply(wrapped)
      }
      else -> {
        val args = message as List<Any?>
        // Stays false when the engine is not ready or not idle, so the reply is [false] rather
        // than an error.
        var loaded = false
        val placementIdArg = args[0] as Long
        var wrapped: List<Any?>
        try {
          val strategy = api.getRewardedEngine(placementIdArg, "loadRewardedAd")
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
    }
  }
}
