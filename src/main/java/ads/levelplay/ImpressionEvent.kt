package ads.levelplay

import ads.fusion.strategy.Ad

import com.ironsource.mediationsdk.impressionData.ImpressionData

import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

/** An impression of a LevelPlay ad of engine [adId], with the revenue it earned. */
class ImpressionEvent(adId: Int, adType: AdType, val data: ImpressionData) :
    Ad(adId, adType, data.mediationAdUnitId) {
    override fun platform() = AdPlatform.IronSource

    override fun placement(): String? = data.placement

    override fun networkName(): String = data.adNetwork

    override fun revenue() = data.revenue ?: 0.0
}
