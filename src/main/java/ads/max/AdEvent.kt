/*
 * Adapts a MAX ad to the shared Ad type. Revenue comes straight from MAX, its precision is always
 * reported as exact, and the other fields keep Ad's defaults.
 */
package ads.max

import ads.fusion.strategy.Ad

import com.applovin.mediation.MaxAd

import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

/** A MAX ad of engine [adId], as MAX describes it. */
class AdEvent(adId: Int, adType: AdType, val maxAd: MaxAd) : Ad(adId, adType, maxAd.adUnitId) {
    override fun platform() = AdPlatform.MAX

    override fun placement(): String? = maxAd.placement

    override fun networkName(): String = maxAd.networkName

    override fun revenue() = maxAd.revenue

    override fun revenuePrecision() = "exact"
}
