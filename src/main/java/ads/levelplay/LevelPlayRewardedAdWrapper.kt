/*
 * Wraps a LevelPlay rewarded ad as an AdInstance for the IronSource platform. load and show each
 * run one action object and turn any thrown error into a logged false. destroy detaches the ad's
 * listener and this wrapper's impression registration. Load, display, click, close and reward
 * callbacks are repackaged with this wrapper's adId and forwarded through the base class's notify
 * methods, with reward data wrapped in RewardWrapper.
 */
package ads.levelplay

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import ads.fusion.strategy.AdConfig2
import ads.fusion.strategy.AdLoadFailure
import ads.fusion.instance.AdInstance
import ads.fusion.instance.ShowOptions

public final class LevelPlayRewardedAdWrapper(
    val context: Context,
    adConfig: AdConfig2,
    val impressionRegistrar: ImpressionDataRouter,
) : AdInstance(
    adConfig.adId,
    adConfig.adUnitId,
    AdPlatform.IronSource,
),
    LevelPlayRewardedAdListener,
    ImpressionDataListener {
    /**
     * Null until set; destroy reaches it only through ?., so destroying before any ad exists skips
     * it.
     */
    var rewardedAd: LevelPlayRewardedAd? = null

    /**
     * Kept as a property, since the constructor otherwise passes only adId and adUnitId on to
     * AdInstance.
     */
    val adConfig: AdConfig2 = adConfig

    public override fun load() =
        try {
            com.renlarix.sdk.vast.RewardedLoadTask(this, 1).invoke()
            true
        } catch (e: Throwable) {
            logError("load ULP Rewarded ad failed", e)
            false
        }

    public override fun show(
        activity: Activity,
        options: ShowOptions?,
    ) =
        try {
            // A non-Boolean result makes the cast throw, which is caught and reported as false.
            RewardedShowAction(this, activity, options).invoke() as Boolean
        } catch (e: Throwable) {
            logError("show ULP Rewarded ad failed", e)
            false
        }

    /**
     * Returns true unconditionally, with no try/catch around the two detaching calls.
     */
    public override fun destroy(): Boolean {
        val ad = this.rewardedAd
        ad?.setListener(null)
        impressionRegistrar.unregisterListener(this)
        return true
    }

    // 接口回调
    public override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        val event = AdEvent2(this.adId, AdType.Rewarded, adInfo)
        notifyLoaded(event)
    }

    public override fun onAdLoadFailed(error: LevelPlayAdError) {
        // The code and message are logged here as well as forwarded.
        logError("onAdLoadFailed, code=${error.errorCode}, message=${error.errorMessage}", null)
        val platform = AdPlatform.IronSource
        val type = AdType.Rewarded
        // The unit id comes from the error, falling back to an empty string, unlike the MRec
        // wrapper, which uses its own adUnitId.
        val str = error.adUnitId ?: ""
        val wrapper = AdErrorWrapper(error)
        val failure = AdLoadFailure(this.adId, platform, type, str, wrapper)
        notifyLoadFailed(failure)
    }

    public override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        val event = AdEvent2(this.adId, AdType.Rewarded, adInfo)
        notifyDisplayed(event)
    }

    public override fun onAdDisplayFailed(
        error: LevelPlayAdError,
        adInfo: LevelPlayAdInfo,
    ) {
        logError("onAdDisplayFailed, code=${error.errorCode}, message=${error.errorMessage}", null)
        val e = AdErrorWrapper(error)
        val event = AdEvent2(this.adId, AdType.Rewarded, adInfo)
        notifyDisplayFailed(event, e)
    }

    public override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        val event = AdEvent2(this.adId, AdType.Rewarded, adInfo)
        notifyClicked(event)
    }

    /**
     * Closing the ad is reported as hidden.
     */
    public override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        val event = AdEvent2(this.adId, AdType.Rewarded, adInfo)
        notifyHidden(event)
    }

    public override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
        // Only the interface default runs; nothing is forwarded.
        super.onAdInfoChanged(adInfo)
    }

    public override fun onAdRewarded(
        reward: LevelPlayReward,
        adInfo: LevelPlayAdInfo,
    ) {
        // The reward is wrapped and sent together with the ad info event.
        val wrapper = RewardWrapper(reward)
        val event = AdEvent2(this.adId, AdType.Rewarded, adInfo)
        notifyRewarded(event, wrapper)
    }

    // 收益数据回调
    public override fun onImpressionSuccess(impressionData: ImpressionData?) {
        // Null impression data is dropped without notifying.
        if (impressionData == null) {
            return
        }
        val event = ImpressionEvent(this.adId, this.adType, impressionData)
        notifyRevenuePaid(event)
    }
}
