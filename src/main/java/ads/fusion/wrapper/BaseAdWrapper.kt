package ads.fusion.wrapper

import ads.fusion.strategy.BaseAd

import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

/** A network's MRec. Each call answers whether it was done. */
abstract class BaseAdWrapper(adId: Int, adUnitId: String, platform: AdPlatform) : BaseAd(adId, adUnitId, platform) {
    override val adType = AdType.MRec

    abstract fun load(): Boolean

    abstract fun show(position: MRecPosition?): Boolean

    abstract fun hide(): Boolean

    abstract fun destroy(): Boolean
}
