package guru.core.consent.gdpr

import android.app.Activity
import android.util.Log

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * GDPR consent through the consent SDK: updates the consent information, shows the form when it
 * is required, and tells the request's listener the resulting consent status.
 */
object GdprHelper {
    fun request(request: ConsentRequest) {
        val information = UserMessagingPlatform.getConsentInformation(request.activity)
        information.requestConsentInfoUpdate(
            request.activity,
            parameters(request),
            { d(information, request) },
            { error -> f(request, error) },
        )
    }

    /** The consent SDK's parameters for a request: its debug geography and test devices. */
    fun parameters(request: ConsentRequest): ConsentRequestParameters {
        val settings = ConsentDebugSettings.Builder(request.activity)
        request.debugGeography?.let { settings.setDebugGeography(it) }
        request.deviceIds.forEach { settings.addTestDeviceHashedId(it) }
        return ConsentRequestParameters.Builder().setConsentDebugSettings(settings.build()).build()
    }

    fun reset(activity: Activity) {
        UserMessagingPlatform.getConsentInformation(activity).reset()
    }

    /** The consent information is up to date: load the form where one is available. */
    fun d(information: ConsentInformation?, request: ConsentRequest?) {
        request ?: return
        if (information?.isConsentFormAvailable == true) {
            UserMessagingPlatform.loadConsentForm(request.activity, { form -> b(request, form) }, { error -> f(request, error) })
        } else {
            request.listener?.a(information?.consentStatus ?: ConsentInformation.ConsentStatus.UNKNOWN)
        }
    }

    /** The form is loaded: show it while consent is required, then report the status. */
    fun b(request: ConsentRequest, form: ConsentForm) {
        val information = UserMessagingPlatform.getConsentInformation(request.activity)
        if (information.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            request.listener?.b()
            form.show(request.activity) { request.listener?.a(information.consentStatus) }
        } else {
            request.listener?.a(information.consentStatus)
        }
    }

    /** The consent information or the form could not be loaded. */
    fun f(request: ConsentRequest, error: FormError?) {
        Log.w("GdprHelper", "consent failed: ${error?.errorCode} ${error?.message}")
        request.listener?.c()
    }
}
