/*
 * Answers a Flutter method call with the IAB TCF purpose-consents string that is read from the
 * activity's default shared preferences.
 */
package androidx.profileinstaller

import androidx.preference.PreferenceManager

import guru.platform.PlatformDataPlugin

import io.flutter.plugin.common.MethodChannel

/** get_purpose_consents (type 23): the IAB TCF purpose consents that the consent SDK stored. */
class PurposeConsentsTask(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        val activity = (first as PlatformDataPlugin).activity
        var str = ""
        // The reply is an empty string when the plugin has no activity or the stored value is
        // null, so the caller never receives null.
        if (activity != null) {
            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
            val string = defaultSharedPreferences.getString("IABTCF_PurposeConsents", "")
            if (string != null) {
                str = string
            }
        }
        (second as MethodChannel.Result).success(str)
    }
}
