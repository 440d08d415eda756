/*
 * Wraps a LevelPlay medium-rectangle banner as a BaseAdWrapper for the IronSource platform. Each
 * lifecycle call runs a single action object and turns any thrown error into a logged false, so
 * failures reach the caller as a return value. load must come before show and hide, because those
 * require bannerView, which only load sets. Banner and impression callbacks are repackaged with
 * this wrapper's adId and forwarded through the base class's notify methods.
 */
package ads.levelplay

import android.app.Activity
import android.view.View
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import ads.fusion.strategy.AdConfig2
import ads.fusion.strategy.AdLoadFailure
import ads.fusion.wrapper.BaseAdWrapper
import ads.fusion.wrapper.MRecPosition

public final class LevelPlayMrecAd(
    val activity: Activity,
    adConfig: AdConfig2,
    val impressionRegistrar: ImpressionDataRouter,
) : BaseAdWrapper(
    adConfig.adId,
    adConfig.adUnitId,
    AdPlatform.IronSource,
),
    LevelPlayBannerAdViewListener,
    ImpressionDataListener {
    /**
     * Null until load; while it is null, show and hide throw through requireNotNull.
     */
    var bannerView: LevelPlayBannerAdView? = null
    /**
     * Generated once per instance, so show and hide find the same container by id.
     */
    val viewId: Int = View.generateViewId()

    /**
     * Last applied position in pixels, compared with each new MRecPosition in show.
     */
    var marginTop: Float = 0.0f

    var marginLeft: Float = 0.0f
    /**
     * Starts empty, so the first non-empty session token counts as a change.
     */
    var uid2_token: String = ""

    public override fun load() =
        try {
            DeferredTask(this, 0).invoke()
            // True means the load request was issued; the outcome arrives through onAdLoaded or
            // onAdLoadFailed.
            true
        } catch (e: Throwable) {
            logError("load ULP Mrec ad failed", e)
            false
        }

    public override fun show(params: MRecPosition?) =
        try {
            BannerAttachAction(params, this).invoke()
            // Returns false rather than throwing when show runs before load.
            true
        } catch (e: Throwable) {
            logError("show ULP Mrec ad failed", e)
            false
        }

    public override fun destroy() =
        try {
            AdTask(this, 0).invoke()
            true
        } catch (e: Throwable) {
            logError("destroy ULP Mrec ad failed", e)
            false
        }

    public override fun hide() =
        try {
            DeferredAction(this, 0).invoke()
            true
        } catch (e: Throwable) {
            logError("hide ULP Mrec ad failed", e)
            false
        }

    // 接口回调
    public override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        val event = AdEvent2(this.adId, AdType.MRec, adInfo)
        notifyLoaded(event)
    }

    public override fun onAdLoadFailed(error: LevelPlayAdError) {
        val type = AdType.MRec
        val wrapper = AdErrorWrapper(error)
        // The failure carries this wrapper's own adUnitId.
        val failure = AdLoadFailure(this.adId, this.platform, type, this.adUnitId, wrapper)
        notifyLoadFailed(failure)
    }

    public override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        val event = AdEvent2(this.adId, AdType.MRec, adInfo)
        notifyDisplayed(event)
    }

    public override fun onAdDisplayFailed(
        adInfo: LevelPlayAdInfo,
        error: LevelPlayAdError,
    ) {
        val e = AdErrorWrapper(error)
        val event = AdEvent2(this.adId, AdType.MRec, adInfo)
        notifyDisplayFailed(event, e)
    }

    public override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        val event = AdEvent2(this.adId, AdType.MRec, adInfo)
        notifyClicked(event)
    }

    public override fun onAdLeftApplication(adInfo: LevelPlayAdInfo) {
        // Only the interface default runs; no event is forwarded.
        super.onAdLeftApplication(adInfo)
    }

    public override fun onAdExpanded(adInfo: LevelPlayAdInfo) {
        val event = AdEvent2(this.adId, AdType.MRec, adInfo)
        notifyExpanded(event)
    }

    public override fun onAdCollapsed(adInfo: LevelPlayAdInfo) {
        val event = AdEvent2(this.adId, AdType.MRec, adInfo)
        notifyCollapsed(event)
    }

    // 收益数据回调
    public override fun onImpressionSuccess(data: ImpressionData?) {
        // Null impression data is dropped without notifying.
        if (data == null) {
            return
        }
        val event = ImpressionEvent(this.adId, this.adType, data)
        notifyRevenuePaid(event)
    }
}
