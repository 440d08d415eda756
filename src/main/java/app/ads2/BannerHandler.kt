/*
 * Handles two calls by kind: kind 0 forwards a Long id to initializeInterstitialAd and replies
 * listOf(null). Any other kind looks up an engine by that id and hides it. Errors from either path
 * are returned through toErrorList.
 */
package app.ads2

import io.flutter.plugin.common.BasicMessageChannel

class BannerHandler(
    val plugin: FusionAdsFlutterPlugin,
    val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            0 -> {
                val argList = message as List<*>
                val customDataRequest = argList[0] as Long
                reply.reply(runCatching {
                    plugin.initializeInterstitialAd(customDataRequest)
                    listOf(null)
                }.fold(onSuccess = { it }, onFailure = { it.toErrorList() }))
            }

            else -> {                       // hideBannerAd
                val argList = message as List<*>
                val bannerRequest = argList[0] as Long
                reply.reply(runCatching {
                    plugin.obtainEngine(bannerRequest, "hideBannerAd").run {
                        var result = false
                        // The engine is hidden only when it is ready and its current state equals
                        // its showing state; in every other case nothing changes and the reply is
                        // listOf(false).
                        if (this.ready) {
                            if (this.getCurrentState() == this.getShowingState()) {
                                this.hide()
                                result = true
                            }
                        }
                        listOf(result)
                    }
                }.fold(onSuccess = { it }, onFailure = { it.toErrorList() }))
            }
        }
    }
}
