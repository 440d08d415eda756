/*
 * Handles reset_brightness on the plugin's current window and answers whether a window existed.
 */
package androidx.media3.exoplayer.audio

import android.view.WindowManager

import guru.platform.PlatformDataPlugin

import io.flutter.plugin.common.MethodChannel

/** reset_brightness (kind 26): drops the window's brightness override, back to the system's. */
class ResetBrightnessTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        val window = (target as PlatformDataPlugin).activity?.window
        // The edited attributes are set back on the window so that the change applies. With no
        // window, nothing is set.
        window?.attributes = window?.attributes?.apply {
            screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
        (argument as MethodChannel.Result).success(window != null)
    }
}
