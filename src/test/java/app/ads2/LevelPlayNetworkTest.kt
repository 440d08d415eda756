/*
 * Drives ads through the IronSource (LevelPlay) platform of the fusion engine, with MAX and
 * IronSource both initialized, using the host calls of the test base. levelPlay creates an ad for
 * one unit with strategy 0 and an IronSource config, initializes it and returns its id. Each test
 * then loads and shows that id and checks the event names sent to Dart. Revenue set on lp-a
 * through LevelPlay.setRevenue is cleared after every test.
 */
package app.ads2

import android.view.View
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import guru.ads.fusion.engine.AdPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LevelPlayNetworkTest : FusionAdsTestBase() {
    /**
     * Runs after each test, so the 0.03 revenue set for lp-a in the revenue test does not reach
     * later tests.
     */
    @After
    fun clearRevenue() = LevelPlay.setRevenue("lp-a", null)

    /**
     * Takes the id from the first element of the create reply. Create has to come first because
     * initialize is called with that id.
     */
    private fun levelPlay(format: String, unit: String): Long {
        val id = host("create${format}Ad", """{"strategy":0,"config":{"ad_platform":"IronSource","ad_unit_id":"$unit"}}""")[0] as Long
        host("initialize${format}Ad", id)
        return id
    }

    /**
     * Lists both platforms; the first test expects each of them to end up as an adapter key.
     */
    private fun initializeBoth() = initialize("""{"ad_platforms":["MAX","IronSource"],"max_sdk_key":"KEY","iron_source_sdk_key":"IS-KEY"}""")

    @Test
    fun eachFormatLoadsAndShowsOnLevelPlay() {
        // A single null reply means initialize returned no error.
        assertEquals(listOf(null), initializeBoth())
        assertEquals(setOf(AdPlatform.MAX, AdPlatform.IronSource), plugin.fusionAdsSdk!!.engineRegistry.adapters.keys)

        val inter = levelPlay("Interstitial", "lp-i")
        host("loadInterstitialAd", inter)
        assertEquals(listOf(true), host("showInterstitialAd", inter, "p"))
        // The second AdLoaded, after AdHidden, shows that the interstitial loads again once it
        // closes.
        assertEquals(listOf("FusionAdsPlatformAdLoaded", "FusionAdsPlatformAdDisplayed", "FusionAdsPlatformAdHidden",
            "FusionAdsPlatformAdLoaded"), events())

        val rewarded = levelPlay("Rewarded", "lp-r")
        host("loadRewardedAd", rewarded)
        assertEquals(listOf(true), host("showRewardedAd", rewarded, "bonus"))
        assertEquals(listOf("FusionAdsPlatformAdLoaded", "FusionAdsPlatformAdDisplayed", "FusionAdsPlatformUserRewarded",
            "FusionAdsPlatformAdHidden", "FusionAdsPlatformAdLoaded"), events())

        val banner = levelPlay("Banner", "lp-b")
        host("loadBannerAd", banner)
        // Hiding the banner sends no event, so only Loaded and Displayed are expected.
        assertEquals(listOf(true), host("showBannerAd", banner, BannerShowRequest("home", BannerPosition.top, 0.0, false)))
        assertEquals(listOf(true), host("hideBannerAd", banner))
        assertEquals(listOf("FusionAdsPlatformAdLoaded", "FusionAdsPlatformAdDisplayed"), events())

        // Snapshot of the banner views taken before the MRec loads, so the one new
        // LevelPlayBannerAdView found below is the MRec's.
        val bannerViews = views(LevelPlayBannerAdView::class.java)
        val mrec = levelPlay("MRec", "lp-m")
        host("loadMRecAd", mrec)
        assertEquals(listOf(true), host("showMRecAd", mrec, MRecShowRequest("end", 10.0, 20.0)))
        assertEquals(listOf(true), host("hideMRecAd", mrec))
        val mrecView = views(LevelPlayBannerAdView::class.java).single { it !in bannerViews }
        assertEquals(View.GONE, mrecView.visibility)
        // A hidden MRec must be GONE and must also stop auto-refreshing.
        assertFalse(mrecView.isAutoRefreshing)
        assertEquals(listOf("FusionAdsPlatformAdLoaded", "FusionAdsPlatformAdDisplayed"), events())
    }

    @Test
    fun impressionRevenueGoesToTheAdOfItsUnit() {
        initializeBoth()
        LevelPlay.setRevenue("lp-a", 0.03)
        val a = levelPlay("Interstitial", "lp-a")
        val b = levelPlay("Interstitial", "lp-b2")
        host("loadInterstitialAd", a)
        host("loadInterstitialAd", b)
        // Drops the load events so that only what the shows send is checked.
        dart.received.clear()
        // No revenue is set for lp-b2, so showing b must send no RevenuePaid; showing a then sends
        // exactly one, tagged with lp-a and 0.03.
        host("showInterstitialAd", b, "p")
        assertTrue(dart.received.none { it.contains("RevenuePaid") })
        host("showInterstitialAd", a, "p")
        val paid = dart.received.filter { it.contains("RevenuePaid") }
        assertEquals(1, paid.size)
        assertTrue(paid.single(), paid.single().contains("ad_unit_id=lp-a") && paid.single().contains("revenue=0.03"))
    }
}
