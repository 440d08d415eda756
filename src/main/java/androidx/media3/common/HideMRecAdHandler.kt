/*
 * Answers Dart's hideMRecAd message. The first list element is the engine id, and the reply is
 * either a one-element list or an error list.
 */
package androidx.media3.common

import app.ads2.FusionAdsFlutterPlugin
import app.ads2.toErrorList

import io.flutter.plugin.common.BasicMessageChannel

/** Kind 19: hideMRecAd. A ready MRec that is showing hides; the reply says whether it did. */
class HideMRecAdHandler(val delegate: Any?, val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val plugin = delegate as FusionAdsFlutterPlugin
        val args = message as List<*>
        val adId = args[0] as Long
        val result: List<Any?> = try {
            val mRecEngine = plugin.getMRecEngine(adId, "hideMRecAd")
            // Hides only when the ad is loaded and in the showing state, so a repeated hide
            // replies false without calling hide.
            val isVisible = mRecEngine.ready && mRecEngine.getCurrentState() == mRecEngine.getShowingState()
            if (isVisible) mRecEngine.hide()
            listOf(isVisible)
        } catch (error: Throwable) {
            error.toErrorList()
        }
        reply.reply(result)
    }
}
