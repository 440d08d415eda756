package ads.fusion.strategy

import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

/** A loaded ad of engine [adId], as the ad network describes it. */
abstract class Ad(val adId: Int, val adType: AdType, val adUnitId: String) {
    abstract fun platform(): AdPlatform

    open fun placement(): String? = null

    open fun networkName(): String = ""

    open fun creativeId(): String? = null

    open fun networkPlacement(): String? = null

    open fun dspName(): String? = null

    open fun dspId(): String? = null

    open fun revenuePrecision(): String = ""

    /** The revenue of its impression, or a negative value where the network told none. */
    open fun revenue(): Double = 0.0

    open fun waterfallName(): String? = null

    open fun adReviewCreativeId(): String? = null
}
