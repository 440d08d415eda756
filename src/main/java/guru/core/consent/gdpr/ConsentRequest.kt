package guru.core.consent.gdpr

import android.app.Activity

import com.google.android.ump.FormError

/** What to ask the consent SDK for an activity, and who hears the outcome. */
class ConsentRequest private constructor(
    val activity: Activity,
    val debugGeography: Int?,
    val deviceIds: Set<String>,
    val listener: a_2?,
    val consentGatheringCompleteListener: ((FormError?) -> Unit)?,
) {
    /** The outcome of a request: [a] the consent status, [b] the form was shown, [c] it could not be loaded. */
    interface a_2 {
        fun a(code: Int)
        fun b()
        fun c()
    }

    class Builder(private val activity: Activity) {
        private var debugGeography: Int? = null
        private val deviceIds = mutableSetOf<String>()
        private var listener: a_2? = null
        private var consentGatheringCompleteListener: ((FormError?) -> Unit)? = null

        fun debugGeography(geography: Int?) = apply { debugGeography = geography }

        fun addDeviceIds(ids: Set<String>) = apply { deviceIds += ids }

        fun withListener(listener: a_2) = apply { this.listener = listener }

        fun withConsentGatheringCompleteListener(listener: (FormError?) -> Unit) = apply {
            consentGatheringCompleteListener = listener
        }

        fun build() = ConsentRequest(activity, debugGeography, deviceIds, listener, consentGatheringCompleteListener)
    }
}
