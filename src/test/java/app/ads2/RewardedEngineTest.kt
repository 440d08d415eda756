/*
 * Checks a rewarded ad on the AppLovin side of the fusion engine. The first test covers its state
 * strings, from idle through loaded and back to idle after destroy, the reward payload, and the
 * order of events around a show. The second makes a show never appear, to reach the display
 * timeout, and uses a no-fill unit to check that a failed load is reported and reported again
 * after a wait. Per-unit AppLovinSdk settings are reset after each test.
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
class RewardedEngineTest : FusionAdsTestBase() {
    @After
    fun clear() {
        AppLovinSdk.setSilentShow("rew-b", false)
        AppLovinSdk.setRevenue("rew-a", null)
    }

    @Test
    fun aRewardedAdLoadsShowsRewardsItsUserAndIsDestroyed() {
        initialize()
        // A reward of 5 must come through as reward_amount=5 in the reward data; the coins label
        // is not part of that data.
        AppLovinSdk.setReward("rew-a", "coins", 5)
        AppLovinSdk.setRevenue("rew-a", 0.05)
        val id = engine("Rewarded", "rew-a")
        assertEquals(listOf("idle"), host("getStateFromRewardedAd", id))
        assertEquals(listOf(true), host("loadRewardedAd", id))
        assertEquals(listOf("FusionAdsPlatformAdLoaded"), events())
        assertEquals(listOf("loaded"), host("getStateFromRewardedAd", id))

        assertEquals(listOf(true), host("showRewardedAd", id, "bonus"))
        val rewarded = dart.received.single { it.contains("FusionAdsPlatformUserRewarded") }
        assertTrue(rewarded, rewarded.contains("reward=FusionRewardData(data={reward_amount=5})"))
        // RevenuePaid comes right after Displayed and before the reward, and the ad loads again
        // after Hidden.
        assertEquals(listOf("FusionAdsPlatformAdDisplayed", "FusionAdsPlatformAdRevenuePaid", "FusionAdsPlatformUserRewarded",
            "FusionAdsPlatformAdHidden", "FusionAdsPlatformAdLoaded"), events())

        assertEquals(listOf(true), host("destroyRewardedAd", id))
        assertEquals(listOf("idle"), host("getStateFromRewardedAd", id))
    }

    @Test
    fun aShowThatNeverAppearsTimesOutAndALoadFailureIsRetried() {
        initialize()
        val id = engine("Rewarded", "rew-b")
        host("loadRewardedAd", id)
        // Set after the load, so only the show goes silent.
        AppLovinSdk.setSilentShow("rew-b", true)
        assertEquals(listOf(true), host("showRewardedAd", id, null))
        // Drains the events so far, so the timeout event is the first one read.
        events()
        assertEquals(listOf("showing"), host("getStateFromRewardedAd", id))
        // Moves the clock on two minutes; the show timeout must fall within that time.
        dart.idle(120_000)
        assertEquals(listOf("FusionAdsPlatformAdDisplayFailed"), events().take(1))

        val failing = engine("Rewarded", "rew-c")
        noFill("rew-c")
        host("loadRewardedAd", failing)
        assertEquals(listOf("FusionAdsPlatformAdLoadFailed"), events())
        // After 10 seconds a second AdLoadFailed shows that the load was retried and failed again.
        dart.idle(10_000)
        assertEquals(listOf("FusionAdsPlatformAdLoadFailed"), events())
    }
}
