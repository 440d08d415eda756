/*
 * Runs one of two MREC operations, chosen by the kind given at construction, with target cast to
 * the type that kind expects. Kind 0 tears down a LevelPlay MREC: it detaches the banner listener,
 * drops the ad from impression routing, destroys the view and removes its container from the
 * activity's layout. Kind 1 builds a MAX MREC view for the adapter, wires the adapter as listener
 * and revenue listener, and starts a load either directly or after an Amazon bid request. Both
 * kinds return true, and any other kind throws IllegalArgumentException.
 */
package ads.levelplay

import android.view.ViewGroup
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import ads.max.AmazonMrecCallback
import ads.max.MaxMrecAdapter
import ads.fusion.strategy.AdSessionState

class AdTask(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val mrecAd = target as LevelPlayMrecAd
                // When no banner view exists nothing is done, so a repeated teardown still returns
                // true.
                mrecAd.bannerView?.let { ad ->
                    ad.setBannerListener(null)
                    // Removes every router entry whose listener is this ad, whatever ad unit id it
                    // was registered under.
                    mrecAd.impressionRegistrar.unregisterListener(mrecAd)
                    ad.destroy()
                    mrecAd.bannerView = null
                    // The container is looked up by the destroyed view's id, and a missing or
                    // parentless container is skipped.
                    val frameLayout: ViewGroup? = mrecAd.activity.findViewById<ViewGroup>(ad.id)
                    if (frameLayout != null && frameLayout.parent is ViewGroup) {
                        val parent = frameLayout.parent as ViewGroup
                        parent.removeView(frameLayout)
                    }
                }
                return true
            }
            1 -> {
                val adapter = target as MaxMrecAdapter
                val activity = adapter.activity
                val maxAdView = MaxAdView(adapter.adConfig.adUnitId, MaxAdFormat.MREC, activity)
                maxAdView.setListener(adapter)
                maxAdView.setRevenueListener(adapter)
                maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                // When the shared UID2 token is present, it goes to the view as an extra parameter
                // and is also stored on the adapter.
                val token = AdSessionState.uid2Token
                if (token != null) {
                    maxAdView.setExtraParameter("uid2_token", token)
                    adapter.uid2Token = token
                }
                // Auto refresh is stopped before the first load is issued.
                maxAdView.stopAutoRefresh()
                adapter.mrecView = maxAdView
                val adConfig = adapter.adConfig
                // Without an Amazon slot id, MAX loads directly. Otherwise a 320x250 DTB request
                // runs first, and its callback gets the load's start time from elapsedRealtime.
                if (adConfig.amazonSlotId.isNullOrBlank()) {
                    adapter.mrecView?.loadAd()
                } else {
                    val loadStartTime = android.os.SystemClock.elapsedRealtime()
                    val dtbAdRequest = DTBAdRequest(activity.applicationContext, DTBAdNetworkInfo(DTBAdNetwork.MAX))
                    dtbAdRequest.setSizes(DTBAdSize(320, 250, adConfig.amazonSlotId))
                    dtbAdRequest.loadAd(AmazonMrecCallback(adapter, loadStartTime))
                }
                return true
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
