/*
 * Serves one of two channel calls. Variant 0 creates an interstitial ad from a string. Any other
 * variant reports an interstitial engine's current state name. Errors inside the try become the
 * toErrorList triple.
 */
package app.ads2

import ads.strategy.AdStrategy
import io.flutter.plugin.common.BasicMessageChannel

class InterstitialStateHandler(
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
                    listOf(api.createInterstitialAd(value))
                } catch (exception: Throwable) {
                    exception.toErrorList()
                }
                reply.reply(wrapped)
            }
            else -> {
                val args = message as List<Any?>
                val engineId = args[0] as Long
                val wrapped = try {
                    val interstitialEngine =
                        api.getInterstitialEngine(engineId, "getStateFromInterstitialAd")
                    // An AdStrategy.StateBase state supplies its stateId. Any other state is
                    // wrapped in an Identifier built from its name, and a null state becomes
                    // "idle". The result is a one-element list holding the name, for example
                    // ["idle"] when there is no state.
                    val stateId = listOf(
                        (interstitialEngine.getCurrentState() as? AdStrategy.StateBase)?.stateId
                            ?: AdStrategy.StateBase.Identifier(interstitialEngine.getCurrentState()?.getName() ?: "idle")
                    ).map { stateId ->
                        stateId.name
                    }
                    stateId
                } catch (exception: Throwable) {
                    exception.toErrorList()
                }
                reply.reply(wrapped)
            }
        }
    }
}
