/*
 * Drives the guru_applovin_flutter method channel through DartSide against a launched
 * MainActivity. It checks the effects on the ad SDKs and on the view tree. Tests cover initialize
 * and its consent variant, a UID2 token handed to several SDKs, and each ad format by numeric id
 * through load, show, state, hide and dispose. launch runs before each test. close resets no-fill
 * on the no-fill unit, empties the ads of all four holders and tears the activity down, so ids and
 * views do not carry into the next test.
 */
package guru.applovin.flutter

import android.view.View
import android.widget.FrameLayout
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.inmobi.sdk.InMobiSdk
import com.pubmatic.sdk.common.OpenWrapSDK
import com.renlarix.sdk.RenlaRixTargetingData
import com.tradplus.ads.base.network.TPSettingManager
import io.flutter.plugin.common.FlutterException
import math.puzzle.games.crossmath.number.puzzles.free.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.DartSide
import start.Host

@RunWith(RobolectricTestRunner::class)
class GuruApplovinFlutterPluginTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var dart: DartSide

    /**
     * Every call goes to the same channel; when no arguments are given, null is sent.
     */
    private fun call(method: String, arguments: Any? = null) = dart.call("guru_applovin_flutter", method, arguments)

    /**
     * Only for error replies; any other reply fails the cast.
     */
    private fun code(reply: Any?) = (reply as FlutterException).code

    @Before
    fun launch() {
        controller = Host.launch()
        dart = DartSide(Host.engine)
    }

    @After
    fun close() {
        AppLovinSdk.setNoFill("no-fill", false)
        // The holders keep their ads from one test to the next, so each test empties them here.
        listOf(InterstitialAdHolder.ads, RewardedAdHolder.ads, BannerAdHolder.ads, MrecAdHolder.ads).forEach { it.clear() }
        controller.pause().stop().destroy()
    }

    @Test
    fun initializeSetsUpTheSdksOnceAndTheSmallCallsAnswer() {
        // Three segment entries are sent, but only the one with key 1 and values 2 and 3 ends up
        // in the segment collection.
        val segments = """{"segments":[{"k":1,"v":[2,3]},{"k":0,"v":[1]},{"k":5,"v":[]}]}"""
        assertEquals(true, call("initialize", mapOf("max_sdk_key" to "KEY", "debug_mode" to true, "user_id" to "u1",
            "amazon_appId" to "amzn", "pubmatic_store_url" to "https://play.example/app", "uid2_token" to "tok", "segments" to segments)))
        val sdk = AppLovinSdk.getInstance(Host.app)
        assertEquals("KEY", sdk.initializationConfiguration.sdkKey)
        assertEquals(listOf(1 to listOf(2, 3)), sdk.initializationConfiguration.segmentCollection.segments.map { it.key to it.values })
        assertEquals("u1", sdk.settings.userIdentifier)
        // debug_mode true turns on verbose logging, and muting is on as well.
        assertTrue(sdk.settings.isMuted && sdk.settings.isVerboseLogging)
        // initialize also sets enable_black_screen_fixes as a string extra parameter.
        assertEquals("true", sdk.settings.extraParameters["enable_black_screen_fixes"])
        assertTrue(AdRegistration.isInitialized())
        assertEquals(MRAIDPolicy.CUSTOM, AdRegistration.getMRAIDPolicy())
        assertEquals("https://play.example/app", OpenWrapSDK.getApplicationInfo().storeURL.toString())
        // Already initialized: the call is ignored and answers at once.
        assertEquals(true, call("initialize", mapOf("max_sdk_key" to "KEY")))

        // updateUid2Token stores the token in UidStore and passes it to InMobi, OpenWrap, TradPlus
        // and RenlaRix, under the uidapi.com source where a source is named; OpenWrap's entry has
        // atype 1.
        assertEquals(true, call("updateUid2Token", mapOf("uid2_token" to "tok2")))
        assertEquals("tok2", UidStore.uid2Token)
        assertEquals("tok2", InMobiSdk.getPublisherProvidedUnifiedId().getString("uidapi.com"))
        assertEquals(1, OpenWrapSDK.getExternalUserIds().single { it.source == "uidapi.com" }.atype)
        assertEquals("tok2", TPSettingManager.getInstance().userDataInfo.advertisingToken)
        assertEquals("tok2", RenlaRixTargetingData.getExtendedUserId("uidapi.com"))

        // Consent reads false until afterAcceptPrivacy is called.
        assertEquals(false, call("hasUserConsent"))
        assertEquals(true, call("afterAcceptPrivacy"))
        assertEquals(true, call("hasUserConsent"))
        assertEquals(false, call("isTablet"))
        val density = Host.app.resources.displayMetrics.density
        // Width is -1, and height is 50 scaled by density and rounded; at density 2.0 that is
        // 100.0.
        assertEquals(mapOf("width" to -1.0, "height" to Math.round(50 * density).toDouble()), call("getBannerAdSize"))
        assertEquals(true, call("setDebugMode", mapOf("debug_mode" to false)))
        assertTrue(!sdk.settings.isVerboseLogging)
        assertEquals(true, call("openDebugger"))
        assertSame(DartSide.NotImplemented, call("nothing"))

        // Once the engine is detached from the activity, calls that need it answer no_activity.
        Host.engine.detachFromActivity()
        assertEquals("no_activity", code(call("isTablet")))
    }

    @Test
    fun initializeWantsAnSdkKey() {
        // A key of a single space is rejected as maxSdkKey invalid, and a later valid key still
        // initializes.
        assertEquals("maxSdkKey invalid", code(call("initialize", mapOf("max_sdk_key" to " "))))
        assertEquals(true, call("initialize", mapOf("max_sdk_key" to "KEY")))
    }

    @Test
    fun consentGatheredInTheEeaInitializes() {
        // With debug_geography 1 and the activity running, the consent flow finishes and
        // initializes the SDK with the key.
        assertEquals(true, call("gatherConsentAndInitialize", mapOf("debug_geography" to 1, "max_sdk_key" to "KEY")))
        assertEquals("KEY", AppLovinSdk.getInstance(Host.app).initializationConfiguration.sdkKey)
    }

    @Test
    fun withoutConsentInitializeWaitsForTheTimeout() {
        // With the activity finished, the call gets no reply within DartSide's one-second wait.
        controller.get().finish()
        assertSame(DartSide.NoReply, call("gatherConsentAndInitialize", mapOf("debug_geography" to 1, "max_sdk_key" to "KEY")))
        // Nothing has arrived at 14 seconds; by 15 seconds the late reply true arrives and is
        // recorded in received, and the SDK is initialized anyway.
        dart.idle(14_000)
        assertTrue(dart.received.isEmpty())
        dart.idle(1_000)
        assertEquals(listOf("reply guru_applovin_flutter gatherConsentAndInitialize: true"), dart.received)
        assertEquals("KEY", AppLovinSdk.getInstance(Host.app).initializationConfiguration.sdkKey)
    }

    @Test
    fun interstitialLoadsShowsReportsItsStateAndIsDisposed() {
        // Load needs both id and adUnitId: a missing id gives no_hash_id, and a missing adUnitId
        // gives no_adunit_id.
        assertEquals("no_hash_id", code(call("loadInterstitialAd", mapOf("adUnitId" to "inter"))))
        assertEquals("no_adunit_id", code(call("loadInterstitialAd", mapOf("id" to 1))))
        assertEquals(true, call("loadInterstitialAd", mapOf("id" to 1, "adUnitId" to "inter")))
        assertEquals(true, call("isInterstitialAdLoaded", mapOf("id" to 1)))
        // A loaded interstitial reports state 3; after the show it reports 0, and a no-fill load
        // reports 2.
        assertEquals(3, call("getInterstitialAdState", mapOf("id" to 1)))
        assertEquals(true, call("showInterstitialAd", mapOf("id" to 1, "placement" to "p")))
        // The third word of each received line is the name of the callback sent to Dart.
        assertEquals(listOf("onAdLoaded", "onAdDisplayed", "onAdHidden"), dart.received.map { it.split(" ")[2] })
        assertEquals(0, call("getInterstitialAdState", mapOf("id" to 1)))
        // After the show the ad is no longer loaded, so a second show fails.
        assertEquals("ad_not_loaded", code(call("showInterstitialAd", mapOf("id" to 1))))
        assertEquals(true, call("disposeInterstitialAd", mapOf("id" to 1)))
        // Dispose removes the id, so later calls on it give ad_not_found.
        assertEquals("ad_not_found", code(call("getInterstitialAdState", mapOf("id" to 1))))

        AppLovinSdk.setNoFill("no-fill", true)
        // A no-fill load still answers true; the failure shows only in isInterstitialAdLoaded and
        // the state.
        assertEquals(true, call("loadInterstitialAd", mapOf("id" to 2, "adUnitId" to "no-fill")))
        assertEquals(false, call("isInterstitialAdLoaded", mapOf("id" to 2)))
        assertEquals(2, call("getInterstitialAdState", mapOf("id" to 2)))
    }

    @Test
    fun rewardedLoadsAfterItsAmazonBidShowsRewardsAndIsDisposed() {
        call("initialize", mapOf("max_sdk_key" to "KEY", "amazon_appId" to "amzn"))
        AppLovinSdk.setReward("rewarded", "coins", 5)
        // Initialize was given amazon_appId, so this load with an Amazon slot runs a bid first.
        // Idling lets it finish so the response is set as the amazon_ad_response local extra
        // parameter.
        assertEquals(true, call("loadRewardedVideoAd", mapOf("id" to 2, "adUnitId" to "rewarded", "adAmazonSlotId" to "slot")))
        dart.idle()
        assertTrue(RewardedAdHolder.ads[2].ad!!.getLocalExtraParameter("amazon_ad_response") != null)
        assertEquals(3, call("getRewardedAdState", mapOf("id" to 2)))
        assertEquals(true, call("showRewardedVideoAd", mapOf("id" to 2)))
        // The reward callback carries amount, label, id and unit.
        assertTrue(dart.received.contains("call guru_applovin_flutter onUserRewarded {amount=5, id=2, label=coins, adUnitId=rewarded}"))
        assertEquals(true, call("disposeRewardedAd", mapOf("id" to 2)))
        assertEquals("ad_not_found", code(call("getRewardedAdState", mapOf("id" to 2))))
    }

    @Test
    fun bannerShowsAtItsPositionHidesFollowsTheOrientationAndIsDisposed() {
        val activity = controller.get()
        // Showing before any load is an error.
        assertEquals("ad_not_loaded", code(call("showBannerAd", mapOf("id" to 3))))
        assertEquals(true, call("loadBannerAd", mapOf("id" to 3, "adUnitId" to "banner")))
        // Position 0 puts the banner at the top, and offset 10.0 becomes a top margin scaled by
        // density and rounded.
        assertEquals(true, call("showBannerAd", mapOf("id" to 3, "position" to 0, "offset" to 10.0)))
        val view = BannerAdHolder.ads[3].view!!
        // The banner's container is a FrameLayout whose view id is the ad id.
        assertSame(activity.findViewById<FrameLayout>(3), view.parent)
        val params = view.layoutParams as FrameLayout.LayoutParams
        assertEquals(android.view.Gravity.TOP, params.gravity and android.view.Gravity.VERTICAL_GRAVITY_MASK)
        assertEquals(Math.round(10 * activity.resources.displayMetrics.density), params.topMargin)
        // A shown banner auto-refreshes; hiding it stops the refresh.
        assertTrue(view.isAutoRefreshing)

        // After an orientation update the banner is still in the same container.
        assertEquals(true, call("updateOrientation", mapOf("orientation" to 1)))
        assertSame(activity.findViewById<FrameLayout>(3), view.parent)
        assertEquals(true, call("hideBannerAd", mapOf("id" to 3)))
        assertEquals(View.GONE, view.visibility)
        assertTrue(!view.isAutoRefreshing)

        assertEquals(true, call("disposeBannerAd", mapOf("id" to 3)))
        // Dispose removes the container from the activity, and a second dispose gives
        // ad_not_found.
        assertNull(activity.findViewById<View>(3))
        assertEquals("ad_not_found", code(call("disposeBannerAd", mapOf("id" to 3))))
    }

    @Test
    fun mrecShowsAtItsOffsetsHidesAndIsDisposed() {
        val activity = controller.get()
        assertEquals(true, call("loadMrecAd", mapOf("id" to 4, "adUnitId" to "mrec")))
        assertEquals(true, call("showMrecAd", mapOf("id" to 4, "horizontalOffset" to 8.0, "verticalOffset" to 100.0)))
        val view: MaxAdView = MrecAdHolder.ads[4].adView!!
        assertSame(activity.findViewById<FrameLayout>(4), view.parent)
        val density = activity.resources.displayMetrics.density
        val params = view.layoutParams as FrameLayout.LayoutParams
        // Both offsets are scaled by density and rounded; at density 2.0, offsets 8.0 and 100.0
        // give margins 16 and 200.
        assertEquals(listOf(Math.round(8 * density), Math.round(100 * density)), listOf(params.leftMargin, params.topMargin))
        assertEquals(true, call("hideMrecAd", mapOf("id" to 4)))
        assertEquals(View.GONE, view.visibility)
        assertEquals(true, call("disposeMrecAd", mapOf("id" to 4)))
        assertNull(activity.findViewById<View>(4))
        // Dispose also removes the ad from MrecAdHolder.
        assertNull(MrecAdHolder.ads[4])
        assertEquals("ad_not_found", code(call("disposeMrecAd", mapOf("id" to 4))))
    }
}
