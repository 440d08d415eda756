/*
 * Answers two calls by kind: kind 0 reports whether the device is a tablet. Any other kind shows a
 * banner for a Long id with an optional BannerShowRequest and replies with whatever showBannerAd
 * returns.
 */
package app.ads2

import com.applovin.sdk.AppLovinSdkUtils
import io.flutter.plugin.common.BasicMessageChannel

class DeviceInfoHandler(
    val plugin: FusionAdsFlutterPlugin,
    val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            0 -> {
                reply.reply(runCatching {
                    // The result is discarded; any exception raised here turns the reply into an
                    // error list before the tablet check runs.
                    plugin.requireActivity()
                    val fusionAdsSdk = plugin.fusionAdsSdk
                    listOf(
                        if (fusionAdsSdk != null) {
                            AppLovinSdkUtils.isTablet(fusionAdsSdk.context)
                        } else {
                            false
                        }
                    )
                }.fold(onSuccess = { it }, onFailure = { it.toErrorList() }))
            }

            else -> {
                val argList = message as List<*>
                val customDataRequest = argList[0] as Long
                val bannerShowRequestRequest = argList[1] as BannerShowRequest?
                reply.reply(runCatching {
                    listOf(
                        plugin.showBannerAd(
                            customDataRequest,
                            bannerShowRequestRequest
                        )
                    )
                }.fold(onSuccess = { it }, onFailure = { it.toErrorList() }))
            }
        }
    }
}
