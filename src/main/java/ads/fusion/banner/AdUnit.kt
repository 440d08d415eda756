package ads.fusion.banner

import ads.fusion.strategy.BaseAd

import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

/** A network's banner. */
abstract class AdUnit(adId: Int, adUnitId: String, platform: AdPlatform, val format: String? = null) :
    BaseAd(adId, adUnitId, platform) {
    override val adType = AdType.Banner

    /** The orientation the banner is laid out for; a new one is handed to [updateOrientation]. */
    var size = 0
        set(value) {
            field = value
            updateOrientation(value)
        }

    abstract fun load(): Boolean

    abstract fun show(params: BannerParams?): Boolean

    abstract fun hide(): Boolean

    abstract fun destroy(): Boolean

    open fun updateOrientation(orientation: Int): Boolean = false
}
