/*
 * Serves one of two channel calls. Variant 0 reports a banner engine's current state as a name.
 * Any other variant shows an interstitial with an optional string. Failures inside the try are
 * replied to as the toErrorList triple.
 */
package app.ads2

import ads.banner.AbstractBannerAd
import io.flutter.plugin.common.BasicMessageChannel

class BannerStateHandler(
    private val api: FusionAdsFlutterPlugin,
    private val variant: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // The variant selects which channel message this handler serves.
        when (variant) {
            0 -> {
                val args = message as List<Any?>
                val engineId = args[0] as Long
                val wrapped = try {
                    val bannerEngine = api.obtainEngine(engineId, "getStateFromBannerAd")
                    // The state may be null, which is handled by the fallback below.
                    val engineState = bannerEngine.getCurrentState()
                    // A StateBase state supplies its stateId directly. Any other state is wrapped
                    // in a StateId built from its name, and a null state becomes "idle". The one
                    // id is then mapped to its name, so the reply is a one-element list of
                    // strings. The fallback reads getCurrentState a second time.
                    listOf(
                        (engineState as? AbstractBannerAd.StateBase)?.stateId
                            ?: AbstractBannerAd.StateBase.StateId(
                                bannerEngine.getCurrentState()?.getName() ?: "idle"
                            )
                    ).map { stateId ->
                        stateId.name
                    }
                } catch (exception: Throwable) {
                    exception.toErrorList()
                }
                reply.reply(wrapped)
            }
            else -> {
                val args = message as List<Any?>
                val engineId = args[0] as Long
                // The second argument may be null.
                val value = args[1] as String?
                val wrapped = try {
                    listOf(api.showInterstitialAd(engineId, value))
                } catch (exception: Throwable) {
                    exception.toErrorList()
                }
                reply.reply(wrapped)
            }
        }
    }
}
