/*
 * Adapts a LevelPlay banner to the AdUnit lifecycle and event model. Each lifecycle call (load,
 * show, hide, destroy, orientation update) runs a task object on this adapter and turns any
 * Throwable into a logged failure and a false result. A true result therefore only means the task
 * returned without throwing. LevelPlay view callbacks and impression data are wrapped with this
 * adapter's adId and the Banner ad type, then passed to the matching notify method. The view, the
 * show parameters and a view id made once per instance are kept in fields that the tasks can read
 * and set.
 */
package ads.levelplay

import android.app.Activity
import android.view.View
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.renlarix.sdk.mraid.b
import com.renlarix.sdk.mraid.e
import com.renlarix.sdk.BannerDestroyTask
import com.renlarix.sdk.BannerShowTask
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import ads.fusion.strategy.AdConfig2
import ads.fusion.banner.BannerParams
import ads.fusion.banner.AdUnit
import ads.fusion.strategy.AdLoadFailure

class BannerAdAdapter(
    val activity: Activity,
    adConfig: AdConfig2,
    val impressionRegistrar: ImpressionDataRouter
) : AdUnit(adConfig.adId, adConfig.adUnitId, AdPlatform.IronSource), LevelPlayBannerAdViewListener,
    ImpressionDataListener {
    /**
     * Null until a task assigns a LevelPlay view to it.
     */
    var bannerView: LevelPlayBannerAdView? = null
    var ulpAd: BannerParams? = null
    /**
     * Generated once when the adapter is constructed, so the id stays the same across reloads of
     * this instance.
     */
    val viewId = View.generateViewId()
    var retryCount = 0


    override fun updateOrientation(count: Int): Boolean {
        return try {
            // The count is handed to the load task with kind 0, and true only says that the task
            // returned without throwing.
            BannerLoadTask(this, count, 0).invoke()
            true
        } catch (e: Throwable) {
            logError("load ULP Banner failed", e)
            false
        }
    }

    override fun load(): Boolean {
        return try {
            b(this, 1).invoke()
            true
        } catch (e: Throwable) {
            logError("load ULP Banner failed", e)
            false
        }
    }

    override fun hide(): Boolean {
        return try {
            e(this, 1).invoke()
            true
        } catch (e: Throwable) {
            logError("hide ULP Banner failed", e)
            false
        }
    }

    override fun destroy(): Boolean {
        return try {
            BannerDestroyTask(this, 1).invoke()
            true
        } catch (e: Throwable) {
            logError("destroy ULP Banner failed", e)
            false
        }
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        notifyLoaded(AdEvent2(adId, AdType.Banner, adInfo))
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        // The LevelPlay error is wrapped so the shared failure type can carry it.
        val adError = AdErrorWrapper(error)
        notifyLoadFailed(AdLoadFailure(adId, AdPlatform.IronSource, AdType.Banner, error.adUnitId ?: "", adError))
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        notifyDisplayed(AdEvent2(adId, AdType.Banner, adInfo))
    }

    override fun onAdDisplayFailed(
        adInfo: LevelPlayAdInfo,
        error: LevelPlayAdError
    ) {
        val adError = AdErrorWrapper(error)
        notifyDisplayFailed(AdEvent2(adId, AdType.Banner, adInfo), adError)
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        notifyClicked(AdEvent2(adId, AdType.Banner, adInfo))
    }

    override fun onAdLeftApplication(adInfo: LevelPlayAdInfo) {
        super.onAdLeftApplication(adInfo)
    }

    override fun onAdExpanded(adInfo: LevelPlayAdInfo) {
        notifyExpanded(AdEvent2(adId, AdType.Banner, adInfo))
    }

    override fun onAdCollapsed(adInfo: LevelPlayAdInfo) {
        notifyCollapsed(AdEvent2(adId, AdType.Banner, adInfo))
    }

    override fun show(ulpAd: BannerParams?): Boolean {
        return try {
            // The given parameters are passed straight to the show task, and the ulpAd field is
            // not updated here.
            BannerShowTask(1, this, ulpAd).invoke()
            true
        } catch (e: Throwable) {
            logError("show ULP Banner failed", e)
            false
        }
    }

    override fun onImpressionSuccess(data: ImpressionData?) {
        // Null impression data is dropped without any notification.
        data ?: return
        notifyRevenuePaid(ImpressionEvent(adId, AdType.Banner, data))
    }
}
