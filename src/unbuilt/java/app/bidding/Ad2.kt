package app.bidding

import ads.FusionAd
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AggregatorConfig

interface Ad2 {
    fun getUnitId(): String
    fun getConfig(): AggregatorConfig
    fun getRevenue(): Double
    /**
     * Null is treated as expired by the cache.
     */
    fun isExpired(): Boolean?
    fun getId(): Int
    fun destroy()
    fun accepts(request: BidRequest?): Boolean


    object RevenueCalculator {
        fun effectiveRevenue(ad: FusionAd, configRevenue: Double): Double {
            val platform = ad.getPlatform()
            return when (platform) {
                // Only MAX may fall below configRevenue; others take the larger, e.g. 0.5 and 1.2
                // give 1.2.
                AdPlatform.MAX -> ad.getRevenue()
                AdPlatform.IronSource -> maxOf(ad.getRevenue(), configRevenue)
                AdPlatform.AdMob -> maxOf(ad.getRevenue(), configRevenue)
                else -> maxOf(ad.getRevenue(), configRevenue)
            }
        }
    }
}
