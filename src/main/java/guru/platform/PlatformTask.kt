/*
 * Runs one of two jobs, picked by the constructor used. The constructor taking a MethodCall sets
 * mode 1, which resets GDPR consent for the current activity and answers true directly; the plugin
 * posts it on the main handler. The other sets mode 0, which runs on the plugin's executor, looks
 * up the advertising ID and posts the reply or the error back to the main handler as a separate
 * task.
 */
package guru.platform

import androidx.media3.exoplayer.drm.AdIdReplyTask
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import guru.core.consent.gdpr.GdprHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import android.util.Log

@Suppress("InternalInsetResource", "HardwareIds")
class PlatformTask : Runnable {

    val mode: Int
    val plugin: PlatformDataPlugin
    val result: MethodChannel.Result

    // Resets the GDPR consent.
    constructor(plugin: PlatformDataPlugin, call: MethodCall, result: MethodChannel.Result) {
        mode = 1
        this.plugin = plugin
        this.result = result
    }

    // Fetches the Google advertising ID.
    constructor(plugin: PlatformDataPlugin, result: MethodChannel.Result) {
        mode = 0
        this.plugin = plugin
        this.result = result
    }

    override fun run() {
        when (mode) {
            0 -> {
                try {
                    val activity = plugin.activity!!
                    // This lookup blocks, so this mode must run off the main thread.
                    val id = AdvertisingIdClient.getAdvertisingIdInfo(activity).id
                    plugin.handler.post(AdIdReplyTask(28, result, id))
                } catch (e: Throwable) {
                    // Any failure here, including a null activity, becomes an error reply rather
                    // than escaping the executor.
                    Log.e("ExamplePlatform", "Error getting Google Ad ID", e)
                    plugin.handler.post(androidx.lifecycle.AdIdErrorTask(19, result, e))
                }
            }
            else -> {
                GdprHelper.reset(plugin.activity!!)
                result.success(true)
            }
        }
    }
}
