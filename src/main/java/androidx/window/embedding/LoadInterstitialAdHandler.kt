/*
 * Replies to a message whose first list element is an engine id with a one-element list saying
 * whether a load was started, or with the toErrorList list when the engine lookup or the load
 * throws.
 */
package androidx.window.embedding

import app.ads2.FusionAdsFlutterPlugin
import app.ads2.toErrorList

import io.flutter.plugin.common.BasicMessageChannel

/**
 * Kind 19: loadInterstitialAd. The engine loads only when it is initialized and idle; the reply
 * says whether it did.
 */
class LoadInterstitialAdHandler(val target: Any?, val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = target as FusionAdsFlutterPlugin
        val args = message as List<Any?>
        var shown = false
        // This cast runs outside the try, so a non-Long id throws instead of becoming an error
        // reply.
        val id = args[0] as Long
        val result: List<Any?> = try {
            val ad = api.getInterstitialEngine(id, "loadInterstitialAd")
            if (ad.ready && ad.getCurrentState() == ad.idleState) {
                ad.load()
                shown = true
            }
            listOf(shown)
        } catch (t: Throwable) {
            t.toErrorList()
        }
        reply.reply(result)
    }
}
