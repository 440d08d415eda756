/*
 * Sends the advertising id to Dart. The second argument must be a String, or the cast throws.
 */
package androidx.media3.exoplayer.drm

import io.flutter.plugin.common.MethodChannel

/** get_google_ad_id's reply (kind 28): the advertising id. */
class AdIdReplyTask(val kind: Int, val firstArg: Any?, val secondArg: Any?) : Runnable {
    override fun run() {
        (firstArg as MethodChannel.Result).success(secondArg as String)
    }
}
