/*
 * Answers is_kept_screen_on by reading the current window's flags.
 */
package androidx.media3.common.util

import android.view.WindowManager

import guru.platform.PlatformDataPlugin

import io.flutter.plugin.common.MethodChannel

/** is_kept_screen_on (kind 28): whether the window keeps the screen on. */
class IsKeptScreenOnTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        // With no activity, window or attributes, the flags count as 0, so the answer is false.
        val flags = (target as PlatformDataPlugin).activity?.window?.attributes?.flags ?: 0
        (argument as MethodChannel.Result).success(flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }
}
