/*
 * Wraps a MAX interstitial ad as an AdSource. Load builds a fresh MaxInterstitialAd with this
 * adapter as both ad and revenue listener, show and destroy delegate to task objects, and MAX
 * callbacks become AdEvent or AdLoadFailure notifications tagged with the adapter's adId and the
 * Interstitial type. The interstitialAd field is shared with AdActionTask, which clears it on
 * destroy. Each public entry point catches any Throwable, logs it and returns false, so callers
 * see failure as a boolean rather than an exception.
 */
package ads.max

import android.app.Activity
import android.content.Context
import ads.fusion.strategy.AdConfig2
import ads.fusion.strategy.AdLoadFailure
import ads.fusion.strategy.AdSessionState
import ads.fusion.source.AdResponseData
import ads.fusion.source.AdSource
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

class MaxInterstitialAdapter(
    val applicationContext: Context,
    val adConfig: AdConfig2
) : AdSource(adConfig.adId, adConfig.adUnitId, AdPlatform.MAX), MaxAdListener, MaxAdRevenueListener {

    /**
     * Holds at most one ad: it is replaced on every load and set to null by AdActionTask kind 0.
     */
    var interstitialAd: MaxInterstitialAd? = null

    override fun load(): Boolean {
        logDebug("request Load")
        return try {
            // Releases any previous ad first, with its listeners detached, so it cannot report to
            // this adapter. A repeat load therefore discards an ad that was already loaded.
            destroy()
            val ad = MaxInterstitialAd(adConfig.adUnitId, applicationContext)
            this.interstitialAd = ad

            ad.setListener(this)
            ad.setRevenueListener(this)

            // The token is attached only when the shared session state holds one; otherwise no
            // uid2_token parameter is sent.
            AdSessionState.uid2Token?.let {
                ad.setExtraParameter("uid2_token", it)
            }
            // Extra parameters take string values, so the flag is sent as the text true or false.
            ad.setExtraParameter("disable_auto_retries", if (adConfig.disableAutoRetries) "true" else "false")
            logDebug("load interstitial ad ${adConfig.adUnitId}")
            interstitialAd?.loadAd()
            // True means the request was issued, not that an ad loaded; the outcome arrives later
            // through onAdLoaded or onAdLoadFailed.
            true
        } catch (t: Throwable) {
            logError("load MAX interstitial ad error", t)
            false
        }
    }

    override fun show(
        activity: Activity,
        responseData: AdResponseData?
    ): Boolean {
        return try {
            val task = InterstitialShowTask(this, activity, responseData)
            task.invoke()
        } catch (t: Throwable) {
            logError("show MAX interstitial ad failed", t)
            false
        }
    }

    override fun destroy(): Boolean {
        return try {
            val task = AdActionTask<MaxInterstitialAdapter, Boolean>(this, 0)
            task.invoke()
        } catch (t: Throwable) {
            logError("destroy MAX interstitial ad failed", t)
            false
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        logDebug("onAdLoaded")
        notifyLoaded(AdEvent(this.adId, AdType.Interstitial, ad))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        notifyDisplayed(AdEvent(this.adId, AdType.Interstitial, ad))
    }

    override fun onAdHidden(ad: MaxAd) {
        notifyHidden(AdEvent(this.adId, AdType.Interstitial, ad))
    }

    override fun onAdClicked(ad: MaxAd) {
        notifyClicked(AdEvent(this.adId, AdType.Interstitial, ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // The throwable is null because the failure arrives as a MaxError, not as an exception.
        logError("onAdLoadFailed, code=${error.code}, message=${error.message}", null)
        notifyLoadFailed(AdLoadFailure(this.adId, AdPlatform.MAX, AdType.Interstitial, adUnitId, AdError2(error)))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        logError("onAdDisplayFailed, code=${error.code}, message=${error.message}", null)
        notifyDisplayFailed(AdEvent(this.adId, AdType.Interstitial, ad), AdError2(error))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        notifyRevenuePaid(AdEvent(this.adId, AdType.Interstitial, ad))
    }
}
