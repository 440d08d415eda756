package com.renlarix.sdk.mraid

import guru.core.consent.gdpr.ConsentManager
import guru.platform.PlatformDataPlugin

/** Kind 2: the platform-data plug-in's consent manager, for its activity. */
class b(val target: Any?, val kind: Int) : () -> Any {
    override fun invoke(): Any = ConsentManager((target as PlatformDataPlugin).activity!!)
}
