/*
 * Robolectric tests of the plugin's calls outside the ad formats. They cover initialize's errors
 * and its first-call setup of platforms, user id, segments and UID2 token, the small utility
 * calls, and refusal without an attached activity.
 */
package app.ads2

import ads.fusion.strategy.AdSessionState
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import guru.ads.fusion.engine.AdPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

@RunWith(RobolectricTestRunner::class)
class FusionAdsFlutterPluginTest : FusionAdsTestBase() {
    @Test
    fun initializeSetsUpEachPlatformOnceAndAnswersAgainAtOnce() {
        val create = """{"strategy":0,"config":{"ad_platform":"MAX","ad_unit_id":"u"}}"""
        // Before initialize, create answers with an error code as the first reply element instead
        // of an engine id.
        assertEquals("SDK_NOT_INITIALIZED", host("createInterstitialAd", create)[0])
        assertEquals("INVALID_ADS_PROFILE", host("initialize", "{not json")[0])
        // A profile that does not parse and a blank one are both rejected the same way.
        assertEquals("INVALID_ADS_PROFILE", host("initialize", " ")[0])

        assertEquals(listOf(null), initialize("""{"ad_platforms":["MAX","IronSource"],"max_sdk_key":"KEY","user_id":"u1",
            "uid2_token":"tok","segments":{"segments":[{"k":1,"v":[2]}]}}"""))
        val sdk = plugin.fusionAdsSdk!!
        assertEquals(setOf(AdPlatform.MAX, AdPlatform.IronSource), sdk.engineRegistry.adapters.keys)
        val max = AppLovinSdk.getInstance(Host.app)
        assertEquals("u1", max.settings.userIdentifier)
        assertEquals(listOf(1 to listOf(2)), max.initializationConfiguration.segmentCollection.segments.map { it.key to it.values })
        assertEquals("tok", AdSessionState.uid2Token)

        // A second initialize succeeds but does not re-apply its settings: the SDK keeps KEY from
        // the first call.
        assertEquals(listOf(null), initialize("""{"ad_platforms":["MAX"],"max_sdk_key":"OTHER"}"""))
        assertEquals("KEY", max.initializationConfiguration.sdkKey)
        // Once initialized, create answers with a Long engine id.
        assertTrue(host("createInterstitialAd", create)[0] is Long)
    }

    @Test
    fun theSmallCallsAnswer() {
        initialize()
        assertEquals(listOf(null), host("updateUid2Token", "tok2"))
        assertEquals("tok2", AdSessionState.uid2Token)
        assertEquals(listOf(false), host("isTablet"))
        assertEquals(listOf(null), host("openDebugger", "MAX"))
        assertEquals(listOf(null), host("afterAcceptPrivacy"))
        // afterAcceptPrivacy leaves MAX with user consent set.
        assertTrue(AppLovinPrivacySettings.hasUserConsent(Host.app))

        val id = engine("Interstitial", "inter")
        // After the caches are cleared, the interstitial engine reports OBTAIN_FAILED instead of
        // idle.
        assertEquals(listOf(null), host("clearEngineCaches"))
        assertEquals("OBTAIN_FAILED", host("getStateFromInterstitialAd", id)[0])
    }

    @Test
    fun callsWithoutAnActivityAreRefused() {
        initialize()
        // With no activity attached, creating a banner is refused with NO_ACTIVITY.
        Host.engine.detachFromActivity()
        assertEquals("NO_ACTIVITY", host("createBannerAd", """{"strategy":0,"config":{"ad_platform":"MAX","ad_unit_id":"b"}}""")[0])
    }
}
