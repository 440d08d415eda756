/*
 * Invoked with no argument, runs the step chosen by kind. Kind 0 delegates to RenlaRixRewardedAd.c
 * and the fallback delegates to d8_2.k. Kind 1 tears down the BannerAdAdapter banner and its
 * container, kind 2 builds and loads a fresh MaxBannerAd view, and kind 3 hides and pauses the
 * BannerHost view. Kinds 1 to 3 return true.
 */
package com.renlarix.sdk

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.ads.MaxAdView
import com.ogury.ad.internal.d8_2
import admob.BannerHost
import ads.levelplay.BannerAdAdapter
import ads.max.MaxBannerAd
import ads.fusion.strategy.AdSessionState

/**
 * Task whose behaviour is selected by [kind]: kind 1 destroys the LevelPlay banner,
 * kind 2 loads the MAX banner, kind 3 hides the AdMob banner.
 */
class s_2(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> RenlaRixRewardedAd.c(target as RenlaRixRewardedAd)

        1 -> {
            val adapter = target as BannerAdAdapter
            adapter.logDebug("destroy " + adapter.bannerView)

            adapter.bannerView?.let {
                it.setBannerListener(null)
                adapter.impressionRegistrar.unregister(adapter)
                it.destroy()
            }

            // The reference is cleared even when no banner existed, so later calls through the
            // adapter never reach the destroyed view.
            adapter.bannerView = null

            val adContainer = adapter.activity
                .findViewById<ViewGroup>(adapter.viewId)

            if (adContainer != null) {
                adapter.logInfo("remove from activity")
                val parent = adContainer.parent as? ViewGroup
                parent?.removeView(adContainer)
            }

            true
        }

        2 -> {
            val banner = target as MaxBannerAd
            banner.logDebug("load")
            // A repeat load first destroys the previous view. A failure there is only logged, so
            // the new view is still built.
            if (banner.adView != null) {
                banner.logWarn("duplicated load, destroy last")
                val destroyLast = androidx.activity.b(banner, 2)
                try {
                    destroyLast.invoke()
                } catch (e: Throwable) {
                    banner.logError("destroy MAX banner ad failed", e)
                }
            }

            val activity = banner.activity
            val view = MaxAdView(banner.adUnitId, activity)
            view.setListener(banner)
            view.setRevenueListener(banner)
            view.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            // The token is read from AdSessionState.sessionId. When it is null, neither the extra
            // parameter nor the banner's stored token is set, so any earlier stored value remains.
            val uid2Token = AdSessionState.sessionId
            if (uid2Token != null) {
                view.setExtraParameter("uid2_token", uid2Token)
                banner.uid2Token = uid2Token
            }
            // Auto-refresh is stopped before any load is issued.
            view.stopAutoRefresh()
            banner.adView = view

            val config = banner.config
            val amazonSlotId = config.amazonSlotId
            // A null, empty or blank slot id skips the bid and loads directly.
            if (!amazonSlotId.isNullOrBlank()) {
                // bid through Amazon first, the callback then loads the MAX banner
                val startTime = SystemClock.elapsedRealtime()
                val request = DTBAdRequest(
                    activity.applicationContext,
                    DTBAdNetworkInfo(DTBAdNetwork.MAX)
                )
                request.setSizes(DTBAdSize(320, 50, config.amazonSlotId))
                request.loadAd(MaxBannerAd.AmazonBannerCallback(banner, startTime))
            } else {
                banner.adView?.loadAd()
            }

            true
        }

        3 -> {
            val host = target as BannerHost
            // Visibility changes only while the host's container is in the activity, but pause
            // runs whenever a view exists.
            if (host.activity.findViewById<View>(host.viewId) != null) {
                if (host.adView!!.visibility != View.GONE) {
                    host.adView!!.visibility = View.GONE
                }
            }
            host.adView?.pause()

            true
        }

        else -> d8_2.k(target as d8_2)
    }
}
