package androidx.media3.exoplayer.drm

import android.util.Log

import guru.platform.PlatformDataPlugin

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** keep_screen_on (kind 7): sets or clears the window's keep-screen-on flag per the "on" argument. */
class KeepScreenOnTask(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val kind: Int) : Runnable {
    override fun run() {
        val on = (firstArg as MethodCall).argument<Boolean>("on")
        Log.d("PDC", "KeepScreenOn on:$on")
        on?.let {
            val webPlugin = secondArg as PlatformDataPlugin
            // 128 is FLAG_KEEP_SCREEN_ON
            if (it) {
                // With no attached activity or window, the flag change is skipped
                // silently, but the result still reports true.
                webPlugin.activity?.window?.addFlags(128)
            } else {
                webPlugin.activity?.window?.clearFlags(128)
            }
        }
        (thirdArg as MethodChannel.Result).success(on != null)
    }
}
