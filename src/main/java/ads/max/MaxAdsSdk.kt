/*
 * Sets up the AppLovin MAX SDK from an AdsProfile, then builds MAX ad objects from AdConfig2
 * values. initialize passes optional Amazon, PubMatic and UID2 settings to the other ad SDKs,
 * builds the MAX init configuration with segments and SDK settings, and hands onCompleted to
 * SdkInitCallback. Interstitial and rewarded objects are cached in companion-level maps keyed by
 * adConfig.key(). Those caches are shared by every MaxAdsSdk instance in the process, while
 * banners and MRECs are built fresh on each call.
 */
package ads.max

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.mediation.MaxSegment
import com.applovin.mediation.MaxSegmentCollection
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.inmobi.sdk.InMobiSdk
import com.renlarix.sdk.RenlaRixTargetingData
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.common.models.POBExternalUserId
import com.tradplus.ads.base.network.TPSettingManager
import com.tradplus.ads.base.network.response.UserDataInfo
import ads.fusion.banner.AdUnit
import ads.fusion.callback.AdCallback
import ads.fusion.instance.AdInstance
import logging.AdLogger
import ads.fusion.strategy.AdSessionState
import ads.fusion.source.AdSource
import ads.fusion.strategy.AdConfig2
import ads.fusion.wrapper.BaseAdWrapper
import guru.ads.fusion.core.AdsProfile
import guru.ads.fusion.engine.AdPlatform
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

public class MaxAdsSdk(val context: Context) : ads.fusion.strategy.AdNetworkBase() {

    private val initialized = AtomicBoolean(false)
    private val uiHandler = Handler(Looper.getMainLooper())

    override fun getPlatform(): AdPlatform {
        return AdPlatform.MAX
    }

    override fun initialize(adsProfile: AdsProfile, onCompleted: AdCallback) {
        // Only the first call gets past this point. The flag is cleared again when maxSdkKey is
        // blank, so a later call with a valid key can still initialize. onCompleted is not called on
        // either early return.
        if (!initialized.compareAndSet(false, true)) {
            AdLogger.error(TAG, "call already initialized! ignore!")
            return
        }

        //检查配置
        if (adsProfile.maxSdkKey.isBlank()) {
            AdLogger.error(TAG, "maxSdkKey isNullOrBlank")
            initialized.set(false)
            return
        }

        // Runs only for a non-null, non-blank amazonAppId. It declares MRAID 1.0 to 3.0 under the
        // CUSTOM policy and ties Amazon logging to debugMode.
        adsProfile.amazonAppId?.takeIf { it.isNotBlank() }?.let {
            AdRegistration.getInstance(adsProfile.amazonAppId, context)
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
            AdRegistration.useGeoLocation(true)
            AdRegistration.enableLogging(adsProfile.debugMode)
        }
        adsProfile.pubmaticStoreUrl?.takeIf { it.isNotBlank() }?.let {
            val appInfo = POBApplicationInfo()
            // A malformed store URL is logged and swallowed here. The POBApplicationInfo is still
            // applied, just without a store URL, so a bad value does not stop MAX initialization.
            runCatching {
                appInfo.setStoreURL(URL(adsProfile.pubmaticStoreUrl))
            }.onFailure {
                AdLogger.error(TAG, "set pubmatic Store url error $it")
            }
            OpenWrapSDK.setApplicationInfo(appInfo)
        }
        
        // A null or empty token skips all of this. A non-empty token is stored in AdSessionState,
        // where MaxBannerAd.show reads it later, and is given to InMobi, PubMatic, TradPlus and
        // RenlaRix under the "uidapi.com" source.
        adsProfile.uid2Token?.let {
            if (it.isEmpty()) {
                return@let
            }
            AdSessionState.uid2Token = it
            AdLogger.info(TAG, "set uid2Token success")
            val json = JSONObject().apply {
                put("uidapi.com", it)
            }
            InMobiSdk.setPublisherProvidedUnifiedId(json)
            OpenWrapSDK.addExternalUserId(
                POBExternalUserId("uidapi.com", it).apply { atype = 1 }
            )
            TPSettingManager.getInstance().setUserDataInfo(
                UserDataInfo().apply { advertisingToken = it }
            )
            RenlaRixTargetingData.setExtendedUserId("uidapi.com", it)
        }
        
        val sdkKey = adsProfile.maxSdkKey
        val initConfigBuilder = AppLovinSdkInitializationConfiguration
            .builder(sdkKey, context).apply { setMediationProvider("max") }

        val builder = MaxSegmentCollection.builder()
        // Only segments with a positive key and at least one value are added. For example, key 3
        // with values [1, 2] is kept, while key 0, or key 5 with an empty list, is dropped.
        adsProfile.segments.segments.filter { it.key > 0 && it.values.isNotEmpty() }.forEach {
            builder.addSegment(MaxSegment(it.key, it.values))
            AdLogger.debug(TAG, "addSegment ${it.key} ${it.values}")
        }
        initConfigBuilder.setSegmentCollection(builder.build())

        val initConfig = initConfigBuilder.build()

        // These settings are applied before the initialize call below, so the SDK starts with
        // them. Muting is forced on regardless of the profile.
        val appLovinSdkSettings = AppLovinSdk.getInstance(context).settings
        appLovinSdkSettings?.apply {
            if (adsProfile.userId.isNotEmpty()) {
                setUserIdentifier(adsProfile.userId)
                AdLogger.info(TAG, "set userId${adsProfile.userId} success")
            } else {
                AdLogger.info(TAG, "userId is null")
            }
            setMuted(true)
            setVerboseLogging(adsProfile.debugMode)
            setExtraParameter("enable_black_screen_fixes", "true")
            //disable AppLovin B2B
            adsProfile.maxB2BDisabledAdUnitIds?.takeIf { it.isNotEmpty() }?.let {
                AdLogger.info(TAG, "disable_b2b_ad_unit_ids $it")
                // The IDs are sent as one comma-joined string; for example, ["a", "b"] becomes
                // "a,b".
                setExtraParameter("disable_b2b_ad_unit_ids", it.joinToString(","))
            }
        }

        // This method never calls onCompleted itself. It goes to SdkInitCallback together with a
        // fresh BooleanRef, which starts false, and this instance.
        val onAdLoadedEvent = Ref.BooleanRef()
        AppLovinSdk.getInstance(context).initialize(
            initConfig,
            SdkInitCallback(onAdLoadedEvent, onCompleted, this)
        )
    }

    //banner
    override fun createBannerAd(activity: Activity, adConfig: AdConfig2): AdUnit {
        // A new banner is built on every call, with no caching.
        return MaxBannerAd(activity, adConfig)
    }

    override fun createInterstitialAd(adConfig: AdConfig2): AdSource {
        // A second call with the same key returns the first adapter, which keeps the AdConfig2 it
        // was created with, even if other fields of the new adConfig differ.
        return interstitialAds.getOrPut(adConfig.key()) {
            MaxInterstitialAdapter(context, adConfig)
        }
    }

    override fun createMRecAd(activity: Activity, adConfig: AdConfig2): BaseAdWrapper {
        return MaxMrecAdapter(activity, adConfig)
    }

    override fun createRewardedAd(adConfig: AdConfig2): AdInstance {
    // Rewarded adapters are cached the same way, in the nativeAds map.
    return nativeAds.getOrPut(adConfig.key()) {
        MaxRewardedAdapter(context, adConfig)
    }
}

    companion object {
        private const val TAG = "MaxAdsSdk"
        /**
         * Companion-level, so the cache outlives any single MaxAdsSdk instance.
         */
        private val interstitialAds = HashMap<String, MaxInterstitialAdapter>()
        private val nativeAds = HashMap<String, AdInstance>()
        var instance: MaxAdsSdk? = null
    }
}
