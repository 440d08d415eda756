/*
 * Rejects setups that pair the MAX or AdMob platform with that network's IronSource mediation
 * adapter on the classpath by throwing IronSourceAdapterConflictException.
 */
package ads.fusion.strategy

import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.utils.IronSourceAdapterConflictException
import logging.AdLogger

object IronSourceConflictChecker {

    fun checkConflicts(adPlatform: Set<AdPlatform>) {
        try {
            if (adPlatform.contains(AdPlatform.MAX)) {
                var hasIronSourceAdapter = false
                try {
                    // Presence is probed by class name; a ClassNotFoundException below means the
                    // adapter is absent and this check passes.
                    Class.forName("com.applovin.mediation.adapters.IronSourceMediationAdapter")
                    hasIronSourceAdapter = true
                } catch (_: ClassNotFoundException) {
                }
                if (hasIronSourceAdapter) {
                    AdLogger.error("FusionAdsSdk", "contains IronSource Adapter from Max, which conflicts with IronSource aggregator")
                    throw IronSourceAdapterConflictException()
                }
            }
            // Checked independently of MAX, so a set holding both platforms can fail on either
            // adapter.
            if (adPlatform.contains(AdPlatform.AdMob)) {
                var hasIronSourceAdapter = false
                try {
                    Class.forName("com.google.ads.mediation.ironsource.IronSourceMediationAdapter")
                    hasIronSourceAdapter = true
                } catch (_: ClassNotFoundException) {
                }
                if (hasIronSourceAdapter) {
                    AdLogger.error("FusionAdsSdk", "contains IronSource Adapter from AdMob, which conflicts with IronSource aggregator")
                    throw IronSourceAdapterConflictException()
                }
            }
        } catch (e: Throwable) {
            if (e is IronSourceAdapterConflictException) {
                throw e
            }
        }
    }
}
