package ads.fusion.instance

import android.app.Activity

import ads.fusion.strategy.BaseAd

import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

/** A network's rewarded ad. Each call answers whether it was started. */
abstract class AdInstance(adId: Int, adUnitId: String, platform: AdPlatform) : BaseAd(adId, adUnitId, platform) {
    override val adType = AdType.Rewarded

    abstract fun load(): Boolean

    abstract fun show(activity: Activity, showOptions: ShowOptions?): Boolean

    abstract fun destroy(): Boolean
}
