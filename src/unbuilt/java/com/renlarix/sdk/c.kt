/*
 * Invoked with one argument. Kind 0 hands the target and a parsed markup response to
 * AdController.e. Kind 1 reports whether a weak reference's referent equals the target. Any other
 * kind forwards to FirebaseAnalyticsHostApi.Companion.r.
 */
package com.renlarix.sdk

import com.renlarix.sdk.internal.repository.ParsedAdMarkupResponse
import common.AdLifecycle
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import java.lang.ref.WeakReference
import result.ResultHolder

/** One-argument callback whose behaviour is selected by [kind]. */
class c(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AdController.e(target as AdController, p1 as ParsedAdMarkupResponse)

        1 -> (p1 as WeakReference<*>).get() == target as AdLifecycle

        else -> FirebaseAnalyticsHostApi.Companion.r(
            target as BasicMessageChannel.Reply<Any?>,
            p1 as ResultHolder
        )
    }
}
