/*
 * Serves one of two channel calls. Variant 0 initializes an MRec ad by engine id. Any other
 * variant creates a rewarded ad from a string and replies with what createRewardedAd returns.
 * Replies use the shared shape: one element on success, or the toErrorList triple when the call
 * throws.
 */
package app.ads2

import io.flutter.plugin.common.BasicMessageChannel

class AdDisposeHandler(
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
                    api.initializeMRecAd(engineId)
                    // initializeMRecAd returns nothing, so success replies with a single null to
                    // keep the one-element shape.
                    listOf(null)
                } catch (exception: Throwable) {
                    exception.toErrorList()
                }
                reply.reply(wrapped)
            }
            else -> {
                val args = message as List<Any?>
                // This string is non-null. A null element fails the cast before the try, so it
                // gets no error-list reply.
                val value = args[0] as String
                val wrapped = try {
                    listOf(api.createRewardedAd(value))
                } catch (exception: Throwable) {
                    exception.toErrorList()
                }
                reply.reply(wrapped)
            }
        }
    }
}
