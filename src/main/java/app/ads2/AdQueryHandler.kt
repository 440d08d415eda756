/*
 * Routes two calls by kind: kind 0 passes a string to launchTestSuite and replies listOf(null).
 * Any other kind replies with whatever loadBannerAd returns for the given Long id, wrapped in a
 * one-element list.
 */
package app.ads2

import io.flutter.plugin.common.BasicMessageChannel

class AdQueryHandler(
    val plugin: FusionAdsFlutterPlugin,
    val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            0 -> {
                val argList = message as List<*>
                val namelessRequest = argList[0] as String
                reply.reply(runCatching {
                    plugin.launchTestSuite(namelessRequest)
                    listOf(null)
                }.fold(onSuccess = { it }, onFailure = { it.toErrorList() }))
            }

            else -> {
                val argList = message as List<*>
                val mrecRequest = argList[0] as Long
                reply.reply(runCatching {
                    // Unlike the kind 0 branch, the plugin's return value itself becomes the reply
                    // payload.
                    listOf(plugin.loadBannerAd(mrecRequest))
                }.fold(onSuccess = { it }, onFailure = { it.toErrorList() }))
            }
        }
    }
}
