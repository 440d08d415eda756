/*
 * Adapts a LevelPlay interstitial to the AdSource contract. load runs LoadTask, which creates a
 * new LevelPlay ad with this adapter as its listener and re-registers the adapter with the
 * impression router. show runs ShowTask against the stored ad, and destroy runs
 * InterstitialUlpTask. Each of these catches any Throwable, logs it and reports false. LevelPlay
 * callbacks and routed impression data are wrapped with this adapter's adId and the Interstitial
 * type and forwarded to the notify methods, and a closed ad is reported as hidden.
 */
package ads.levelplay

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import ads.fusion.strategy.AdConfig2
import ads.fusion.source.AdResponseData
import ads.fusion.source.AdSource
import ads.fusion.strategy.AdLoadFailure
import logging.AdLogger

class InterstitialAdAdapter(
    val context: Context,
    val adConfig: AdConfig2,
    val impressionRegistrar: ImpressionDataRouter
) : AdSource(adConfig.adId, adConfig.adUnitId, AdPlatform.IronSource),
    LevelPlayInterstitialAdListener,
    ImpressionDataListener {
    /**
     * LoadTask sets this after calling loadAd. ShowTask reads it and shows the ad only when it is
     * non-null and ready.
     */
    var interstitialAd: LevelPlayInterstitialAd? = null

    override fun destroy(): Boolean {
        return try {
            InterstitialUlpTask(this).invoke()
            true
        } catch (e: Throwable) {
            logError("load ULP Interstitial ad failed", e)
            false
        }
    }

    /**
     * Loads an interstitial ad.
     */

    override fun load(): Boolean {
        // Each call replaces any earlier ad with a new one, so a second load before show drops the
        // reference to the first.
        return try {
            LoadTask(this, 0).invoke()
            true
        } catch (e: Throwable) {
            logError("load ULP Interstitial ad failed", e)
            false
        }
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        notifyLoaded(AdEvent2(adId, AdType.Interstitial, adInfo))
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        // The SDK's code and message are logged here before the failure is forwarded.
        logError("onAdLoadFailed, code=${error.errorCode}, message=${error.errorMessage}", null)
        val adError = AdErrorWrapper(error)
        notifyLoadFailed(AdLoadFailure(adId, AdPlatform.IronSource, AdType.Interstitial, error.adUnitId ?: "", adError))
    }

    override fun onAdDisplayFailed(
        error: LevelPlayAdError,
        adInfo: LevelPlayAdInfo
    ) {
        logError("onAdDisplayFailed, code=${error.errorCode}, message=${error.errorMessage}", null)
        val adError = AdErrorWrapper(error)
        notifyDisplayFailed(AdEvent2(adId, AdType.Interstitial, adInfo), adError)
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        notifyDisplayed(AdEvent2(adId, AdType.Interstitial, adInfo))
    }

    override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
        super.onAdInfoChanged(adInfo)
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        notifyClicked(AdEvent2(adId, AdType.Interstitial, adInfo))
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        notifyHidden(AdEvent2(adId, AdType.Interstitial, adInfo))
    }

    /**
     * Shows the loaded interstitial ad. If no ad is loaded, nothing will happen.
     */
    override fun show(activity: Activity, b1: AdResponseData?): Boolean {
        // Returns ShowTask's own result, so false covers both an ad that is not ready and a thrown
        // error.
        return try {
            ShowTask(this, activity, b1).invoke()
        } catch (e: Throwable) {
            logError("load ULP Interstitial ad failed", e)
            false
        }
    }

    override fun onImpressionSuccess(impressionData: ImpressionData?) {
        // The log line is written before the null check, so null data is still logged, with a null
        // unit id.
        val message = "onImpressionSuccess ${impressionData?.mediationAdUnitId}"
        AdLogger.info("InterstitialAd", "${logPrefix()} $message")
        impressionData ?: return
        notifyRevenuePaid(ImpressionEvent(adId, AdType.Interstitial, impressionData))
    }
}
