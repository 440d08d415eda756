/*
 * Connects LevelPlay to the shared network interface. initialize registers the impression router
 * with IronSource, then starts LevelPlay with the profile's app key and reports completion whether
 * the init succeeds or fails. Each create method builds a LevelPlay adapter and hands it the same
 * router, so impression-level revenue can reach the right ad object.
 */
package ads.levelplay

import android.app.Activity
import android.content.Context

import ads.fusion.banner.AdUnit
import ads.fusion.callback.AdCallback
import ads.fusion.instance.AdInstance
import ads.fusion.source.AdSource
import ads.fusion.strategy.AdConfig2
import ads.fusion.strategy.AdNetworkBase
import ads.fusion.wrapper.BaseAdWrapper

import com.ironsource.mediationsdk.IronSource
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest

import guru.ads.fusion.core.AdsProfile
import guru.ads.fusion.engine.AdPlatform

import logging.AdLogger

/**
 * The IronSource platform, through LevelPlay: it initializes with the profile's app key and makes
 * the LevelPlay ad objects, whose impression-level revenue one router hands to the right ad.
 */
class LevelPlayAdsSdk(val context: Context) : AdNetworkBase() {
    /**
     * There is one router per SDK object, and every ad this object creates shares it.
     */
    private val impressionDataRouter = ImpressionDataRouter()

    override fun getPlatform() = AdPlatform.IronSource

    override fun initialize(adsProfile: AdsProfile, onCompleted: AdCallback) {
        // The router is registered before LevelPlay starts, so it is already listening once ads
        // begin to show.
        IronSource.addImpressionDataListener(impressionDataRouter)
        // A missing app key is replaced by an empty string and passed to LevelPlay anyway.
        val request = LevelPlayInitRequest.Builder(adsProfile.ironSourceAppKey ?: "").build()
        LevelPlay.init(context, request, object : LevelPlayInitListener {
            override fun onInitSuccess(configuration: LevelPlayConfiguration) {
                AdLogger.info(TAG, "LevelPlay initialized")
                onCompleted.onCompleted()
            }

            override fun onInitFailed(error: LevelPlayInitError) {
                AdLogger.error(TAG, "LevelPlay init failed: ${error.errorCode} ${error.errorMessage}")
                // A failed init still completes, so callers waiting on onCompleted carry on. They
                // cannot tell success from failure through this callback.
                onCompleted.onCompleted()
            }
        })
    }

    override fun createBannerAd(activity: Activity, adConfig: AdConfig2): AdUnit =
        BannerAdAdapter(activity, adConfig, impressionDataRouter)

    override fun createInterstitialAd(adConfig: AdConfig2): AdSource =
        InterstitialAdAdapter(context, adConfig, impressionDataRouter)

    override fun createMRecAd(activity: Activity, adConfig: AdConfig2): BaseAdWrapper =
        LevelPlayMrecAd(activity, adConfig, impressionDataRouter)

    override fun createRewardedAd(adConfig: AdConfig2): AdInstance =
        LevelPlayRewardedAdWrapper(context, adConfig, impressionDataRouter)

    companion object {
        private const val TAG = "LevelPlayAdsSdk"
    }
}
