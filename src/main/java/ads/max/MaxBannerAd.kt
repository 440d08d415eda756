/*
 * Wraps a MAX MaxAdView as an AdUnit banner. load replaces any previous ad view with a new one and
 * starts loading it. The listener callbacks forward each MAX event to the AdUnit notify methods.
 * show places the view in a full-screen FrameLayout overlay that carries a generated id. It
 * positions the banner per BannerPosition using gravity, translation and rotation, and reuses or
 * rebuilds the overlay on later calls. Without a prior load, show fails. Each public operation
 * catches Throwable, logs it and returns false.
 */
package ads.max

import android.app.Activity
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import ads.fusion.banner.AdUnit
import ads.fusion.banner.BannerParams
import ads.fusion.layout.BannerPosition
import ads.fusion.strategy.AdSessionState
import ads.fusion.strategy.AdConfig2
import ads.fusion.strategy.AdLoadFailure
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import kotlin.math.min

class MaxBannerAd(
    private val activity: Activity,
    private val adConfig: AdConfig2,
) : AdUnit(
    adId = adConfig.adId,
    adUnitId = adConfig.adUnitId,
    format = adConfig.format,
    platform = AdPlatform.MAX
), MaxAdViewAdListener, MaxAdRevenueListener {
    /**
     * Generated once per instance, so later show calls can find this banner's overlay with
     * findViewById.
     */
    private val viewId = View.generateViewId()
    /**
     * The params from the last show call, compared against the next call's params to decide
     * whether the overlay must be rebuilt.
     */
    private var params: BannerParams? = null
    private var state = 0
    /**
     * The UID2 token last pushed to the current adView. loadBannerAd resets it to "" so that each
     * new view receives the token at its next show.
     */
    private var uid2Token: String = ""

    private var adView: MaxAdView? = null

    /**
     * Only the ad view is destroyed and dropped; the overlay FrameLayout built by show stays in
     * the activity.
     */
    override fun destroy(): Boolean {
        return try {
            adView?.destroy()
            adView = null
            true
        } catch (e: Throwable) {
            logError("destroy MAX banner ad failed", e)
            false
        }
    }

    override fun hide(): Boolean {
        // The view and overlay are kept, so a later show with equal params reuses them and
        // restarts refresh.
        return try {
            adView?.visibility = View.GONE
            adView?.stopAutoRefresh()
            true
        } catch (e: Throwable) {
            logError("hide MAX banner ad failed", e)
            false
        }
    }

    override fun load(): Boolean {
        return try {
            loadBannerAd()
            true
        } catch (e: Throwable) {
            logError("load MAX banner ad failed", e)
            false
        }
    }

    /**
     * Each MAX callback wraps the ad in an AdEvent with this unit's adId and AdType.Banner and
     * forwards it to the matching AdUnit notify method.
     */
    override fun onAdClicked(ad: MaxAd) {
        notifyClicked(AdEvent(adId, AdType.Banner, ad))
    }

    override fun onAdCollapsed(ad: MaxAd) {
        notifyCollapsed(AdEvent(adId, AdType.Banner, ad))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        notifyDisplayFailed(AdEvent(adId, AdType.Banner, ad), AdError2(error))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        notifyDisplayed(AdEvent(adId, AdType.Banner, ad))
    }

    override fun onAdExpanded(ad: MaxAd) {
        notifyExpanded(AdEvent(adId, AdType.Banner, ad))
    }

    override fun onAdHidden(ad: MaxAd) {
        notifyHidden(AdEvent(adId, AdType.Banner, ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // A load failure has no MaxAd, so it is reported as an AdLoadFailure carrying the ad unit
        // id that MAX passes in.
        notifyLoadFailed(AdLoadFailure(adId, platform, AdType.Banner, adUnitId, AdError2(error)))
    }

    override fun onAdLoaded(ad: MaxAd) {
        notifyLoaded(AdEvent(adId, AdType.Banner, ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        notifyRevenuePaid(AdEvent(adId, AdType.Banner, ad))
    }

    override fun show(params: BannerParams?): Boolean {
        return try {
            logDebug("show with $params")
            // Null when no overlay has been added yet or it was removed by an earlier rebuild.
            var rootView = activity.findViewById<ViewGroup>(viewId)
            // True when the new params equal the previous ones. In that case the existing overlay
            // is reused; it is rebuilt when the params differ or it does not hold the current ad view.
            val paramsUnchanged = params == this.params
            this.params = params
            // A rebuild is also forced when load has replaced the ad view. The new MaxAdView has
            // no parent, so its parent differs from rootView.
            if (rootView != null && (!paramsUnchanged || adView == null || adView?.parent != rootView)) {
                logDebug("params changed! re-attach view!!")
                rootView.removeAllViews()
                val parent = rootView.parent
                (parent as ViewGroup).removeView(rootView)
                rootView = null
            }

            if (rootView == null) {
                val isTablet = AppLovinSdkUtils.isTablet(activity)
                // The banner is 90dp tall on tablets and 50dp otherwise, converted to pixels.
                val heightPx = AppLovinSdkUtils.dpToPx(activity, if (isTablet) 90 else 50)

                val metrics = activity.resources.displayMetrics
                // The banner width is the shorter screen side; for example, a 1080x2340 display
                // gives 1080 in either orientation.
                val mode = min(metrics.widthPixels, metrics.heightPixels)
                val root = FrameLayout(activity).apply {
                    id = viewId
                }
                val window = activity.window
                // When applyInsets is set, the system bars are hidden each time insets reach the
                // overlay, and the insets pass through unchanged.
                if (params?.applyInsets == true) {
                    val windowInsetsController = WindowInsetsControllerCompat(window, root)
                    ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                        insets
                    }
                }
                logDebug("add to activity")
                // The overlay fills the content area on top of existing content; the banner's own
                // layout params place it inside.
                activity.addContentView(root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

                logDebug("BannerAd show!!! bannerSize:${mode}x$heightPx")

                var adViewPositioning: View? = null
                val gravity = if (adView != null) {
                    adViewPositioning = adView
                    // A null params or position falls back to the bottom. In every branch, a
                    // positive offset moves the banner away from its edge and into the screen.
                    when (params?.position ?: BannerPosition.bottom) {
                        BannerPosition.top -> {
                            adView!!.translationY = params?.offset ?: 0F
                            adView!!.translationX = 0F
                            adView!!.rotation = 0F
                            Gravity.CENTER_HORIZONTAL or Gravity.TOP
                        }

                        BannerPosition.start -> {
                            // Rotation is about the view center, so the view is shifted to bring
                            // its rotated edge to the start side. With mode 1080 and heightPx 150,
                            // the shift is 75 - 540 = -465, and the visible strip then spans 0 to
                            // 150 px.
                            adView!!.translationX = (params?.offset ?: 0F) + (heightPx * 0.5F - mode * 0.5F)
                            adView!!.translationY = 0F
                            adView!!.rotation = 90F
                            Gravity.START or Gravity.CENTER_VERTICAL
                        }

                        BannerPosition.end -> {
                            // This mirrors the start case: with mode 1080 and heightPx 150, the
                            // view moves +465 px, so the rotated strip ends at the right edge.
                            adView!!.translationX = mode * 0.5F - heightPx * 0.5F - (params?.offset ?: 0F)
                            adView!!.translationY = 0F
                            adView!!.rotation = 270F
                            Gravity.END or Gravity.CENTER_VERTICAL
                        }

                        else -> {
                            adView!!.translationY = -(params?.offset ?: 0F)
                            adView!!.translationX = 0F
                            adView!!.rotation = 0F
                            Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                        }
                    }
                } else {
                    Gravity.CENTER
                }

                // add adView
                root.addView(adViewPositioning, FrameLayout.LayoutParams(mode, heightPx).apply { this.gravity = gravity })
                adView!!.visibility = View.VISIBLE
                // Refresh restarts here because hide stops it.
                adView!!.startAutoRefresh()
            } else {
                logInfo("banner view reused")
                adView!!.startAutoRefresh()
                adView!!.visibility = View.VISIBLE
            }

            val newToken = AdSessionState.uid2Token
            // The token is pushed only when it is non-empty and differs from the one last sent, so
            // each new value reaches a given ad view once.
            if (newToken != null && newToken.isNotEmpty() && newToken != uid2Token) {
                adView!!.setExtraParameter("uid2_token", newToken)
                uid2Token = newToken
                logDebug("BannerAd refresh uid2_token")
            }
            true
        } catch (e: Throwable) {
            logError("show MAX banner ad failed", e)
            false
        }
    }

    override fun updateOrientation(orientation: Int): Boolean {
        return try {
            logDebug("updateOrientation $orientation")
            // Only a relayout is requested. The banner width and height are recomputed only when
            // show rebuilds the overlay.
            adView?.requestLayout()
            true
        } catch (e: Throwable) {
            logError("updateOrientation MAX banner ad failed", e)
            false
        }
    }

    private fun loadBannerAd() {
        // The old view is detached and destroyed before it is replaced, so each instance holds at
        // most one MaxAdView at a time.
        adView?.let { old ->
            (old.parent as? ViewGroup)?.removeView(old)
            old.destroy()
        }
        uid2Token = ""
        adView = MaxAdView(adUnitId, activity).apply {
            setListener(this@MaxBannerAd)
            setRevenueListener(this@MaxBannerAd)
            setPlacement(adUnitId)
        }

        // Load the ad
        adView?.loadAd()
    }

    /**
     * Whether the Amazon bid succeeds or fails, the result is attached to the current adView under
     * its own local extra key, and the MAX load then proceeds. If adView is null, nothing happens.
     */
    class AmazonBannerCallback(private val bannerAd: MaxBannerAd, startTime: Long) : DTBAdCallback {
        override fun onFailure(adError: AdError) {
            val errorMessage = "Amazon:Oops banner ad load has failed: " + adError.message
            bannerAd.logInfo(errorMessage)
            bannerAd.adView?.apply {
                setLocalExtraParameter("amazon_ad_error", adError)
                loadAd()
            }

            SystemClock.elapsedRealtime()
        }

        override fun onSuccess(dtbAdResponse: DTBAdResponse) {
            bannerAd.logInfo("Amazon BannerAd load success")
            bannerAd.adView?.apply {
                setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                loadAd()
            }

            SystemClock.elapsedRealtime()
        }
    }
}
