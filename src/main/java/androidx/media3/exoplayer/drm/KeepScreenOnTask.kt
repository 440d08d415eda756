/*
 * Replies true only when the call carried an "on" boolean, whether or not a window was there to
 * change.
 */
package androidx.media3.exoplayer.drm

import android.util.Log
import android.view.WindowManager

import guru.platform.PlatformDataPlugin

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** keep_screen_on (kind 7): sets or clears the window's keep-screen-on flag per the "on" argument. */
class KeepScreenOnTask(val call: Any?, val plugin: Any?, val result: Any?, val kind: Int) : Runnable {
    override fun run() {
        val on = (call as MethodCall).argument<Boolean>("on")
        Log.d("PDC", "KeepScreenOn on:$on")
        // A missing "on" leaves the flag alone and replies false; with no activity or window,
        // nothing changes, yet the reply is still true.
        on?.let {
            val platformDataPlugin = plugin as PlatformDataPlugin
            if (it) {
                platformDataPlugin.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                platformDataPlugin.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        (result as MethodChannel.Result).success(on != null)
    }
}
