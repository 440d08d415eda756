package com.renlarix.sdk

import com.renlarix.sdk.network.model.AdmMediaType
import java.lang.ref.WeakReference

/** One-argument filter whose behaviour is selected by [kind]. */
class d(val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 1 returns true once the weak reference has been cleared.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AdController.b(p1 as AdmMediaType)
        else -> (p1 as WeakReference<*>).get() == null
    }
}
