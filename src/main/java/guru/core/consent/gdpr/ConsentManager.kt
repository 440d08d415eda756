package guru.core.consent.gdpr

import android.app.Activity
import android.content.Context

import com.google.android.ump.UserMessagingPlatform

import guru.platform.PrivacyFormResultCallback

/** The consent state of the app, over the consent SDK, which keeps it. */
class ConsentManager(private val context: Context) {
    /** Whether ads may be requested: consent was obtained, or is not required. */
    val canRequestAds: Boolean
        get() = UserMessagingPlatform.getConsentInformation(context).canRequestAds()

    /**
     * Updates the consent information for the request and shows the consent form where it is
     * required; the request's gathering listener then hears the error, or null.
     */
    fun gather(request: ConsentRequest) {
        val activity = request.activity
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
            activity,
            GdprHelper.parameters(request),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
                    request.consentGatheringCompleteListener?.invoke(error)
                }
            },
            { error -> request.consentGatheringCompleteListener?.invoke(error) },
        )
    }

    /** Shows the privacy-options form, where consent was asked for; [callback] hears when it closes. */
    fun showPrivacyOptionsForm(activity: Activity, callback: PrivacyFormResultCallback) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, callback)
    }

    companion object {
        fun getInstance(context: Context) = ConsentManager(context.applicationContext)
    }
}
