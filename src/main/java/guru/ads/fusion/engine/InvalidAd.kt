/*
 * Passes adId and adType to Ad with an empty third argument and answers each query with a fixed
 * value, so callers can spot it by platform() returning AdPlatform.Invalid.
 */
package guru.ads.fusion.engine

import ads.fusion.strategy.Ad

/**
 * Ad without a platform; all of its details are empty.
 */
internal class InvalidAd(
    adId: Int,
    adType: AdType
) : Ad(adId, adType, "") {

    override fun platform(): AdPlatform {
        return AdPlatform.Invalid
    }

    override fun placement(): String? {
        return ""
    }

    override fun networkName(): String {
        return ""
    }

    override fun creativeId(): String? {
        return ""
    }

    override fun networkPlacement(): String? {
        return ""
    }

    override fun dspName(): String? {
        return ""
    }

    override fun revenuePrecision(): String {
        return ""
    }

    /**
     * Zero, so adding this ad into a revenue total changes nothing.
     */
    override fun revenue(): Double {
        return 0.0
    }

    override fun dspId(): String? {
        return ""
    }
}
