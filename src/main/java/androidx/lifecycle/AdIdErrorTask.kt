package androidx.lifecycle

import io.flutter.plugin.common.MethodChannel

/** get_google_ad_id's error reply (kind 19): the advertising id could not be read. */
class AdIdErrorTask(val kind: Int, val result: Any?, val throwable: Any?) : Runnable {
    override fun run() {
        (result as MethodChannel.Result).error("get_google_ad_id", (throwable as Throwable).message, null)
    }
}
