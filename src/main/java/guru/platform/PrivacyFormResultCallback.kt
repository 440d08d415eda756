/*
 * Turns the privacy-options form's dismissal into the reply of the pending method-channel call.
 */
package guru.platform

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

import io.flutter.plugin.common.MethodChannel

/** Answers show_privacy_options_form when the form closes: true, or the form's error. */
class PrivacyFormResultCallback(private val result: MethodChannel.Result) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        // A null error means the form closed without one, so Dart gets true.
        if (formError == null) {
            result.success(true)
        } else {
            // The error code is sent as the error's details, beside its message.
            result.error("show_privacy_options_form", formError.message, formError.errorCode)
        }
    }
}
