/*
 * Answers a brightness query with a float on the window's 0–1 scale, read from the current
 * activity's window attributes, and replies on the method channel passed in as the argument.
 */
package androidx.browser.trusted

import android.provider.Settings
import android.util.Log

import guru.platform.PlatformDataPlugin

import io.flutter.plugin.common.MethodChannel

/** get_brightness (kind 12): the window's brightness, or the system's where the window sets none. */
class GetBrightnessTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        val plugin = target as PlatformDataPlugin
        val result = argument as MethodChannel.Result
        var brightness = 1.0f
        val currentActivity = plugin.activity
        val window = currentActivity?.window
        val attributes = window?.attributes
        // With no activity, window or attributes the value is 1.0, which is not negative, so the
        // reply is full brightness.
        val screenBrightness = if (currentActivity != null && window != null && attributes != null) {
            attributes.screenBrightness
        } else {
            1.0f
        }
        // A negative window brightness means no override; fall back to the system setting.
        if (screenBrightness < 0) {
            try {
                val systemScreenBrightness = Settings.System.getInt(
                    plugin.activity?.contentResolver, "screen_brightness"
                )
                // The system setting runs from 0 to 255, so dividing maps it onto the window's
                // scale; for example, 128 gives about 0.502.
                brightness = systemScreenBrightness / 255f
            } catch (e: Settings.SettingNotFoundException) {
                // If the setting is missing, brightness keeps its starting value of 1.0 and that
                // is still sent as the reply.
                e.printStackTrace()
            }
        } else {
            brightness = screenBrightness
        }
        Log.d("PDC", "GetBrightness:${brightness}")
        result.success(brightness)
    }
}
