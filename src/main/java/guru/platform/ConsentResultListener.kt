/*
 * Relays consent outcomes to a Flutter result: a reported code becomes the success value, a load
 * failure is reported as a success of -100, and an impression is only logged.
 */
package guru.platform

import app.logging3.PlatformLogger
import guru.core.consent.gdpr.ConsentRequest
import io.flutter.plugin.common.MethodChannel

/**
 * Listens for the result of the consent request.
 */
class ConsentResultListener(private val result: MethodChannel.Result) : ConsentRequest.a_2 {

    override fun a(code: Int) {
        PlatformLogger.log("onConsentResult:$code")
        result.success(code)
    }

    override fun b() {
        PlatformLogger.log("onConsentImpression")
    }

    override fun c() {
        PlatformLogger.log("onConsentLoadFailure")
        result.success(-100)
    }
}
