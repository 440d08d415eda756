/*
 * Adapts LevelPlay's ad info to the shared Ad type, so engines can read platform, placement,
 * network and revenue without LevelPlay types. The other fields keep Ad's defaults.
 */
package ads.levelplay

import ads.fusion.strategy.Ad

import com.unity3d.mediation.LevelPlayAdInfo

import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

/** A LevelPlay ad of engine [adId], as LevelPlay describes it. */
class AdEvent2(adId: Int, adType: AdType, val adInfo: LevelPlayAdInfo) : Ad(adId, adType, adInfo.adUnitId) {
    override fun platform() = AdPlatform.IronSource

    override fun placement(): String? = adInfo.placementName

    override fun networkName(): String = adInfo.adNetwork

    override fun revenue() = adInfo.revenue
}
