/*
 * Robolectric tests of bandit-strategy interstitial and rewarded engines over three MAX
 * aggregators. Revenue and no-fill are set per unit, and the tests check which units load, which
 * one is shown, and how an expired cache changes that choice.
 */
package app.ads2

import com.applovin.sdk.AppLovinSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BanditEngineTest : FusionAdsTestBase() {
    /**
     * Revenues are set on the SDK globally, so they are cleared after each test and cannot leak
     * into other tests.
     */
    @After
    fun clearRevenue() = listOf("bid-a", "bid-b").forEach { AppLovinSdk.setRevenue(it, null) }

    /**
     * bid-b earns 0.05 and bid-a 0.01, so bid-b wins while it is cached; expireB sets bid-b's
     * cache life in seconds, and agg-c gives no expiry.
     */
    private fun bandit(format: String, expireB: Int): Long {
        AppLovinSdk.setRevenue("bid-a", 0.01)
        AppLovinSdk.setRevenue("bid-b", 0.05)
        val config = """{"strategy":1,"fa_unit_id":"fa-$format","config":{"aggregator_configs":[
            {"aggregator_id":"agg-a","ad_platform":"MAX","cache_expire_second":600,"ad_units":[{"ad_unit_id":"bid-a"}]},
            {"aggregator_id":"agg-b","ad_platform":"MAX","cache_expire_second":$expireB,"ad_units":[{"ad_unit_id":"bid-b"}]},
            {"aggregator_id":"agg-c","ad_platform":"MAX","ad_units":[{"ad_unit_id":"bid-c"}]}]}}"""
        val id = host("create${format}Ad", config)[0] as Long
        host("initialize${format}Ad", id)
        return id
    }

    /** The analytics Dart got, as event name and ad unit. */
    private fun analytics() = dart.received.filter { it.contains("AnalyticsEventApi") }
        .map { it.substringAfter("[").substringBefore(",") + " " + it.substringAfter("ad_unit_name=").substringBefore(",") }

    private fun shownUnit() = dart.received.first { it.contains("AdDisplayed") }.substringAfter("ad_unit_id=").substringBefore(",")

    private fun checkBandit(format: String) {
        initialize()
        noFill("bid-c")
        val id = bandit(format, 5)
        // Nothing is cached before the first load, so the show returns false.
        assertEquals(listOf(false), host("show${format}Ad", id, "p"))
        assertEquals(listOf(true), host("load${format}Ad", id))
        // All three units are requested; bid-c fails because checkBandit set it to no fill.
        assertEquals(listOf("fa_load bid-a", "fa_load bid-b", "fa_load bid-c", "fa_loaded bid-a", "fa_loaded bid-b", "fa_failed bid-c"),
            analytics())
        dart.received.clear()
        assertEquals(listOf(true), host("show${format}Ad", id, "p"))
        assertEquals("bid-b", shownUnit())
        // Showing bid-b starts a reload of that same unit.
        assertTrue(analytics().contains("fa_load bid-b"))

        // bid-b is loaded again but expires after 5 s; the next show takes bid-a.
        dart.idle(6_000)
        dart.received.clear()
        assertEquals(listOf(true), host("show${format}Ad", id, "p"))
        assertEquals("bid-a", shownUnit())
    }

    @Test
    fun aBanditInterstitialShowsTheBestUnexpiredAd() = checkBandit("Interstitial")

    @Test
    fun aBanditRewardedShowsTheBestUnexpiredAd() = checkBandit("Rewarded")

    @Test
    fun aBanditWithNoSourceReportsTheFailure() {
        initialize()
        noFill("bid-a"); noFill("bid-b"); noFill("bid-c")
        val id = bandit("Interstitial", 5)
        host("loadInterstitialAd", id)
        // With every unit set to no fill, the only event Dart gets is a load failure.
        assertEquals(listOf("FusionAdsPlatformAdLoadFailed"), events())
    }
}
