/*
 * Serves one of two channel calls. Variant 0 creates an MRec ad from a string and replies with the
 * result. Any other variant tries to destroy an interstitial engine and replies with a boolean
 * saying whether it did. Exceptions inside the try become the toErrorList triple.
 */
package app.ads2

import io.flutter.plugin.common.BasicMessageChannel

class InterstitialDestroyHandler(
    private val api: FusionAdsFlutterPlugin,
    private val variant: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // The variant selects which channel message this handler serves.
        when (variant) {
            0 -> {
                val args = message as List<Any?>
                // The string must be non-null, or the cast throws before the try.
                val value = args[0] as String
                val wrapped = try {
                    listOf(api.createMRecAd(value))
                } catch (exception: Throwable) {
                    exception.toErrorList()
                }
                reply.reply(wrapped)
            }
            else -> {
                val args = message as List<Any?>
                val engineId = args[0] as Long
                val wrapped = try {
                    val interstitialEngine = api.getInterstitialEngine(engineId, "destroyInterstitialAd")
                    // The engine is released only when it reports ready. The reply is then true.
                    // An engine that is not ready is left as it is and the reply is false. For
                    // example, destroying a not-ready id gives [false], not an error.
                    val result = if (interstitialEngine.ready) {
                        interstitialEngine.release()
                        true
                    } else {
                        false
                    }
                    listOf(result)
                } catch (exception: Throwable) {
                    exception.toErrorList()
                }
                reply.reply(wrapped)
            }
        }
    }
}
