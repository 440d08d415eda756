/*
 * Serves a Flutter message-channel call picked by kind: kind 0 forwards a nullable string to
 * setUid2Token, and any other kind forwards a Long to initializeBannerAd. Each replies
 * listOf(null) on success or the toErrorList result on failure.
 */
package app.ads2

import io.flutter.plugin.common.BasicMessageChannel

class AdActionHandler2(
    val plugin: FusionAdsFlutterPlugin,
    val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            0 -> {
                // The argument casts run before runCatching, so a malformed message throws instead
                // of replying with an error list.
                val argList = message as List<*>
                val uid2Token = argList[0] as String?
                reply.reply(runCatching {
                    plugin.setUid2Token(uid2Token)
                    listOf(null)
                }.fold(onSuccess = { it }, onFailure = { it.toErrorList() }))
            }

            else -> {
                val argList = message as List<*>
                val bannerRequest = argList[0] as Long
                reply.reply(runCatching {
                    plugin.initializeBannerAd(bannerRequest)
                    listOf(null)
                }.fold(onSuccess = { it }, onFailure = { it.toErrorList() }))
            }
        }
    }
}
