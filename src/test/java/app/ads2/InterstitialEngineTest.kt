/*
 * Robolectric tests of a default-strategy MAX interstitial engine. They check its state names and
 * events through load, show, automatic reload and destroy, the retry of a failed load after a
 * back-off, and a code relayed through testMessage.
 */
package app.ads2

import com.applovin.sdk.AppLovinSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialEngineTest : FusionAdsTestBase() {
    @Test
    fun anInterstitialLoadsShowsReloadsAndIsDestroyed() {
        initialize()
        val id = engine("Interstitial", "inter-a")
        assertEquals(listOf("idle"), host("getStateFromInterstitialAd", id))
        // Nothing is loaded yet, so the show returns false.
        assertEquals(listOf(false), host("showInterstitialAd", id, "p"))
        assertEquals(listOf(true), host("loadInterstitialAd", id))
        assertEquals(listOf("FusionAdsPlatformAdLoaded"), events())
        assertEquals(listOf("loaded"), host("getStateFromInterstitialAd", id))

        AppLovinSdk.setRevenue("inter-a", 0.02)
        // Revenue is set only for this show, so RevenuePaid follows the display.
        assertEquals(listOf(true), host("showInterstitialAd", id, "p"))
        // The final AdLoaded shows that the engine loads again by itself once the ad is hidden.
        assertEquals(listOf("FusionAdsPlatformAdDisplayed", "FusionAdsPlatformAdRevenuePaid", "FusionAdsPlatformAdHidden",
            "FusionAdsPlatformAdLoaded"), events())
        AppLovinSdk.setRevenue("inter-a", null)

        assertEquals(listOf(true), host("destroyInterstitialAd", id))
        assertEquals(listOf("idle"), host("getStateFromInterstitialAd", id))
    }

    @Test
    fun aFailedLoadIsRetriedAfterItsBackOff() {
        initialize()
        val id = engine("Interstitial", "inter-b")
        noFill("inter-b")
        host("loadInterstitialAd", id)
        assertEquals(listOf("FusionAdsPlatformAdLoadFailed"), events())
        // No event comes in the first 9 s; after no-fill is lifted, a load event arrives within
        // the next second, so the retried load has succeeded by 10 s.
        dart.idle(9_000)
        assertEquals(emptyList<String>(), events())
        noFill("inter-b", false)
        dart.idle(1_000)
        assertEquals(listOf("FusionAdsPlatformAdLoaded"), events())
    }

    @Test
    fun testMessageRelaysACodeToTheEngine() {
        initialize()
        val id = engine("Interstitial", "inter-c")
        // Code 104 is relayed to the engine, which reports it to Dart as a click.
        assertEquals(listOf(null), host("testMessage", id, 104, "Interstitial"))
        assertEquals(listOf("FusionAdsPlatformAdClicked"), events())
    }
}
