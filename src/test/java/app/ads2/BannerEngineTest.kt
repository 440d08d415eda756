/*
 * Robolectric tests of a default-strategy MAX banner engine driven through the host API. They
 * check the state names from load to destroy, the gravity set for each BannerPosition, the events
 * Dart receives, and the view replaced after a failed display. They also check that orientation
 * updates reach live banners and that detaching the activity empties the banner engines.
 */
package app.ads2

import ads.banner.BannerAd
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

@RunWith(RobolectricTestRunner::class)
class BannerEngineTest : FusionAdsTestBase() {
    /**
     * single() fails the test when the screen holds no MAX ad view or more than one, so each call
     * also checks that only one banner is attached.
     */
    private fun bannerView(): MaxAdView = adViews().single()

    private fun show(id: Long, position: BannerPosition) =
        host("showBannerAd", id, BannerShowRequest("home", position, 8.0, false))

    @Test
    fun aBannerLoadsShowsAtEachEdgeReportsItsEventsHidesAndIsDestroyed() {
        initialize()
        AppLovinSdk.setRevenue("ban-a", 0.001)
        val id = engine("Banner", "ban-a")
        assertEquals(listOf("idle"), host("getStateFromBannerAd", id))
        assertEquals(listOf(true), host("loadBannerAd", id))
        // A banner that has loaded but is not yet shown reports hidden, not loaded.
        assertEquals(listOf("hidden"), host("getStateFromBannerAd", id))
        assertEquals(listOf(true), show(id, BannerPosition.top))
        assertEquals(listOf("showing"), host("getStateFromBannerAd", id))
        val view = bannerView()
        assertEquals(Gravity.CENTER_HORIZONTAL or Gravity.TOP, (view.layoutParams as FrameLayout.LayoutParams).gravity)
        view.performClick()
        dart.idle()
        // RevenuePaid appears because ban-a was given revenue above; Clicked comes from
        // performClick on the view.
        assertEquals(listOf("FusionAdsPlatformAdLoaded", "FusionAdsPlatformAdDisplayed", "FusionAdsPlatformAdRevenuePaid",
            "FusionAdsPlatformAdClicked"), events())

        // Top and bottom center the banner horizontally, start and end center it vertically; each
        // show moves the one banner view.
        for ((position, gravity) in listOf(BannerPosition.bottom to (Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM),
            BannerPosition.start to (Gravity.START or Gravity.CENTER_VERTICAL), BannerPosition.end to (Gravity.END or Gravity.CENTER_VERTICAL))) {
            assertEquals(listOf(true), show(id, position))
            assertEquals(gravity, (bannerView().layoutParams as FrameLayout.LayoutParams).gravity)
        }
        // A failed display reloads; the next show puts the new banner in place of the old one.
        val failed = bannerView()
        host("testMessage", id, 103L, "Banner")
        assertEquals(listOf(true), show(id, BannerPosition.end))
        assertNotSame(failed, bannerView())
        // Drops the events from the reload and the re-show, so only the hide's event is checked
        // next.
        events()
        assertEquals(listOf(true), host("hideBannerAd", id))
        assertEquals(listOf("hidden"), host("getStateFromBannerAd", id))
        // Hiding leaves the view attached and sets it to GONE.
        assertEquals(View.GONE, bannerView().visibility)
        assertEquals(listOf("FusionAdsPlatformAdHidden"), events())

        assertEquals(listOf(true), host("destroyBannerAd", id))
        assertEquals(listOf("idle"), host("getStateFromBannerAd", id))
        // Revenue is SDK-global, so it is cleared before other tests run.
        AppLovinSdk.setRevenue("ban-a", null)
    }

    @Test
    fun theOrientationReachesLiveBannersAndDetachingDestroysThem() {
        initialize()
        val id = engine("Banner", "ban-b")
        host("loadBannerAd", id)
        show(id, BannerPosition.bottom)
        dart.idle(100)
        // Layouts are counted from here: none happen while idle, so the one counted after
        // updateOrientation comes from the orientation reaching the banner.
        var layouts = 0
        bannerView().viewTreeObserver.addOnGlobalLayoutListener { layouts++ }
        dart.idle(100)
        assertEquals(0, layouts)
        assertEquals(listOf(null), host("updateOrientation", 2L))
        dart.idle(100)
        assertEquals(1, layouts)
        // Kept so its state can still be read after the manager drops it.
        val engine = plugin.engineManager!!.bannerEngines[id.toInt()] as BannerAd

        Host.engine.detachFromActivity()
        dart.idle()
        assertEquals(0, plugin.engineManager!!.bannerEngines.size())
        // The state's name may be wrapped in brackets, so they are trimmed and it is lowercased
        // before comparing.
        assertEquals("idle", engine.getCurrentState()!!.getName().trim('[', ']').lowercase())
    }
}
