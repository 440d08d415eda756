/*
 * Wraps a MAX MREC ad view as a BaseAdWrapper bound to one Activity. Load, show and hide delegate
 * to task objects from other packages, destroy runs AdCleanupTask, and MAX view callbacks become
 * notifications carrying the adId and the MRec type. The mrecView field is the state that
 * AdCleanupTask and AmazonMrecCallback read and write. Each entry point catches any Throwable,
 * logs it and returns false.
 */
package ads.max

import android.app.Activity
import android.view.View
import ads.fusion.wrapper.MRecPosition
import ads.fusion.wrapper.BaseAdWrapper
import ads.fusion.strategy.AdConfig2
import ads.fusion.strategy.AdLoadFailure
import ads.levelplay.AdTask
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.renlarix.sdk.MrecShowTask
import com.renlarix.sdk.MrecHideTask
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

class MaxMrecAdapter(
    val activity: Activity,
    val adConfig: AdConfig2
) : BaseAdWrapper(adConfig.adId, adConfig.adUnitId, AdPlatform.MAX), MaxAdViewAdListener, MaxAdRevenueListener  {

    /**
     * Generated once per adapter by View.generateViewId, so each instance gets an id that is
     * unique within this process.
     */
    val viewId = View.generateViewId()
    /**
     * Null until something assigns a view and null again after AdCleanupTask runs;
     * AmazonMrecCallback reads it when the bid result arrives.
     */
    var mrecView: MaxAdView? = null

    var positionX = 0f
    var positionY = 0f
    var uid2Token = ""


    override fun load(): Boolean {
          return try {
            val task = AdTask(this, 1)
            task.invoke()
            // The task's result is ignored, so true only means it ran without throwing; show and
            // hide follow the same pattern.
            true
        } catch (t: Throwable) {
            logError("load MAX Mrec ad error", t)
            false
        }
    }

    override fun show(bannerPosition: MRecPosition?): Boolean {
        return try {
            val task = MrecShowTask(1, bannerPosition, this)
            task.invoke()
            true
        } catch (throwable: Throwable) {
            logError("show MAX Mrec ad error", throwable)
            false
        }
    }

    override fun destroy(): Boolean {
        return try {
            val task = AdCleanupTask<MaxMrecAdapter, Boolean>(this, 0)
            // Unlike load, show and hide, this returns the cleanup task's own result.
            task.invoke()
        } catch (t: Throwable) {
            logError("destroy MAX Mrec ad error", t)
            false
        }
    }

    override fun hide(): Boolean {

            return try {
                val task = MrecHideTask(this, 1)
                task.invoke()
                true
            } catch (t: Throwable) {
                logError("hide MAX Mrec ad error", t)
                false
            }
    }

    override fun onAdClicked(ad: MaxAd) {
        notifyClicked(AdEvent(this.adId, AdType.MRec, ad))
    }

    override fun onAdCollapsed(ad: MaxAd) {
        notifyCollapsed(AdEvent(this.adId, AdType.MRec, ad))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        notifyDisplayFailed(AdEvent(this.adId, AdType.MRec, ad), AdError2(error))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        notifyDisplayed(AdEvent(this.adId, AdType.MRec, ad))
    }

    override fun onAdExpanded(ad: MaxAd) {
        notifyExpanded(AdEvent(this.adId, AdType.MRec, ad))
    }

    override fun onAdHidden(ad: MaxAd) {
        notifyHidden(AdEvent(this.adId, AdType.MRec, ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Uses the inherited platform property; the constructor passes AdPlatform.MAX to the
        // superclass.
        notifyLoadFailed(AdLoadFailure(this.adId, platform, AdType.MRec, adUnitId, AdError2(error)))
    }

    override fun onAdLoaded(ad: MaxAd) {
        notifyLoaded(AdEvent(this.adId, AdType.MRec, ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        notifyRevenuePaid(AdEvent(this.adId, AdType.MRec, ad))
    }

}
