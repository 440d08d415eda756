/*
 * Declares what a cacheable ad must expose, including revenue, expiry, id and a request check,
 * plus a helper that picks which revenue figure counts for a platform ad.
 */
package app.bidding

import ads.fusion.strategy.Ad as FusionAd
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AggregatorConfig

interface Ad2 {
    val unitId: String
    val config: AggregatorConfig
    val revenue: Double
    val isExpired: Boolean?
    val id: Int
    fun destroy()
    fun accepts(request: BidRequest?): Boolean


    object RevenueCalculator {
        fun effectiveRevenue(ad: FusionAd, configRevenue: Double): Double {
            val platform = ad.platform()
            // MAX ads report their own revenue unchanged; every other platform takes the higher
            // value, so an ad revenue of 0.8 against a config revenue of 1.2 gives 1.2.
            return when (platform) {
                AdPlatform.MAX -> ad.revenue()
                AdPlatform.IronSource -> maxOf(ad.revenue(), configRevenue)
                AdPlatform.AdMob -> maxOf(ad.revenue(), configRevenue)
                else -> maxOf(ad.revenue(), configRevenue)
            }
        }
    }
}
