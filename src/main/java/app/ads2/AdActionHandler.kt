/*
 * Serves one of two Flutter channel calls on the plugin. Variant 0 destroys a banner by engine id.
 * Any other variant shows a rewarded ad with an optional string. On success each reply is a
 * one-element list holding the call's result; if the call throws, the reply is the three-element
 * list from toErrorList.
 */
package app.ads2

import io.flutter.plugin.common.BasicMessageChannel

class AdActionHandler(
    private val api: FusionAdsFlutterPlugin,
    private val variant: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // The variant selects which channel message this handler serves.
        when (variant) {
            0 -> {
                // Arguments come as a positional list. These casts run before the try, so a wrong
                // shape throws here and is not turned into an error list.
                val args = message as List<Any?>
                // The engine id must arrive as a Long, or the cast throws.
                val engineId = args[0] as Long
                val wrapped = try {
                    listOf(api.destroyBannerAd(engineId))
                } catch (exception: Throwable) {
                    exception.toErrorList()
                }
                reply.reply(wrapped)
            }
            else -> {
                val args = message as List<Any?>
                val engineId = args[0] as Long
                // The second argument may be null and is passed unchanged to showRewardedAd.
                val value = args[1] as String?
                val wrapped = try {
                    listOf(api.showRewardedAd(engineId, value))
                } catch (exception: Throwable) {
                    exception.toErrorList()
                }
                reply.reply(wrapped)
            }
        }
    }
}
