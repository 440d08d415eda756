/*
 * Wraps a MAX rewarded ad as an AdInstance. Load and destroy hand off to DeferredTask and
 * DeferredAction, show goes to ShowRewardedAdTask, and MAX rewarded callbacks become notifications
 * carrying the adId and the Rewarded type. onUserRewarded also wraps the MaxReward, so listeners
 * receive the reward alongside the event. Each entry point catches any Throwable, logs it and
 * returns false.
 */
package ads.max

import android.app.Activity
import android.content.Context
import ads.fusion.strategy.AdConfig2
import ads.fusion.strategy.AdLoadFailure
import ads.levelplay.DeferredAction
import ads.levelplay.DeferredTask
import ads.fusion.instance.AdInstance
import ads.fusion.instance.ShowOptions
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

class MaxRewardedAdapter(
    val applicationContext: Context,
    val adConfig: AdConfig2
) : AdInstance(adConfig.adId, adConfig.adUnitId, AdPlatform.MAX), MaxRewardedAdListener, MaxAdRevenueListener {

    /**
     * Starts null and is never assigned in this class; the task objects receive this adapter and
     * can reach it.
     */
    var rewardedAd: MaxRewardedAd? = null

    override fun load(): Boolean {
        return try {
            val task = DeferredTask(this, 1)
            task.invoke()
            // True means the task ran without throwing; the load outcome arrives later through
            // onAdLoaded or onAdLoadFailed.
            true
        } catch (t: Throwable) {
            logError("load Max RewardedAd failed", t)
            false
        }
    }

    override fun show(activity: Activity, showOptions: ShowOptions?): Boolean {
        return try {
            val task = ShowRewardedAdTask(this, showOptions, activity)
            // Unlike load and destroy, this returns the show task's own Boolean.
            task.invoke()
        } catch (t: Throwable) {
            logError("show MAX Rewarded Ad failed", t)
            false
        }
    }

    override fun destroy(): Boolean {
        return try {
            val task = DeferredAction(this, 1)
            task.invoke()
            true
        } catch (t: Throwable) {
            logError("destroy MAX rewarded ad failed", t)
            false
        }
    }
    override fun onAdLoaded(ad: MaxAd) {
        logInfo("onAdLoaded")
        notifyLoaded(AdEvent(this.adId, AdType.Rewarded, ad))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        notifyDisplayed(AdEvent(this.adId, AdType.Rewarded, ad))
    }

    override fun onAdHidden(ad: MaxAd) {
        notifyHidden(AdEvent(this.adId, AdType.Rewarded, ad))
    }

    override fun onAdClicked(ad: MaxAd) {
        notifyClicked(AdEvent(this.adId, AdType.Rewarded, ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        logError("onAdLoadFailed, code=${error.code}, message=${error.message}", null)
        notifyLoadFailed(AdLoadFailure(this.adId, AdPlatform.MAX, AdType.Rewarded, adUnitId, AdError2(error)))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        logError("onAdDisplayFailed, code=${error.code}, message=${error.message}", null)
        notifyDisplayFailed(AdEvent(this.adId, AdType.Rewarded, ad), AdError2(error))
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // The reward travels in an AdRewardWrapper next to the event, so a listener gets both the
        // ad and the granted reward in one call.
        notifyRewarded(AdEvent(this.adId, AdType.Rewarded, ad), AdRewardWrapper(reward))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        notifyRevenuePaid(AdEvent(this.adId, AdType.Rewarded, ad))
    }

}
