package guru.core.consent.gdpr

import android.app.Activity
import android.content.Context

import com.google.android.ump.UserMessagingPlatform

import guru.platform.PrivacyFormResultCallback

/** The consent state of the app, over the consent SDK. */
class ConsentManager(private val context: Context) {
    /** Shows the privacy-options form, where consent was asked for; [callback] hears when it closes. */
    fun showPrivacyOptionsForm(activity: Activity, callback: PrivacyFormResultCallback) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, callback)
    }
}
