/*
 * Invoked with kind 1, puts the adapter's banner on screen inside a full-screen FrameLayout that
 * is added to the activity under the adapter's viewId. The request params are compared with the
 * ones stored on the adapter. When they differ, the existing container is torn down and rebuilt;
 * otherwise it is reused and the banner only resumes refreshing and becomes visible. A new
 * container sizes the banner 90 dp tall on tablets and 50 dp otherwise, as wide as the screen's
 * shorter side, and places it by gravity, translation and rotation. Other kinds throw.
 */
package com.renlarix.sdk

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import ads.fusion.banner.BannerParams
import com.applovin.sdk.AppLovinSdkUtils
import ads.fusion.layout.BannerPosition
import app.dispatch.TaggedDispatcher
import kotlin.math.min
import ads.levelplay.BannerAdAdapter

/** Task whose behaviour is selected by [kind]; kind 1 shows the LevelPlay banner. */
class BannerShowTask(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        1 -> {
            val adapter = target as BannerAdAdapter
            val activity = adapter.activity
            val adContainer = activity.findViewById<ViewGroup>(adapter.viewId)
            // The params may be null. They are stored on the adapter before anything else, so the
            // next call compares against this request.
            val latestRequestParams = argument as BannerParams?
            val isParamsUnChanged = latestRequestParams == adapter.ulpAd
            adapter.ulpAd = latestRequestParams

            val reusableAdContainer =
                if (adContainer != null && !isParamsUnChanged) {
                    adapter.logDebug("params changed! re-attach view!!")
                    // The banner is detached first so it has no parent when it is added to the new
                    // container, since a view can have only one parent.
                    adContainer.removeAllViews()
                    (adContainer.parent as ViewGroup).removeView(adContainer)
                    null
                } else {
                    adContainer
                }

            if (reusableAdContainer == null) {
                val isTablet: Boolean = AppLovinSdkUtils.isTablet(activity)
                val heightDp = if (isTablet) 90 else 50
                val heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp)
                val metrics = activity.resources.displayMetrics
                // Taking the shorter side keeps the portrait width in either orientation, e.g.
                // 1080x2400 gives 1080.
                val widthPixels: Int = min(metrics.widthPixels, metrics.heightPixels)

                val adContainerNew = FrameLayout(activity)
                adContainerNew.id = adapter.viewId

                // The insets listener is installed only when the params ask for it; null params
                // skip it.
                if (latestRequestParams?.applyInsets == true) {
                    val windowInsetsController =
                        WindowInsetsControllerCompat(
                            activity.window,
                            adContainerNew
                        )
                    ViewCompat.setOnApplyWindowInsetsListener(
                        adContainerNew,
                        TaggedDispatcher(windowInsetsController, 18)
                    )
                }

                // The container fills the content area, so the banner's gravity inside it decides
                // where it appears.
                activity.addContentView(
                    adContainerNew,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                )

                adapter.logDebug("BannerAd show!!! bannerSize:${widthPixels}x$heightPx")

                val bannerView = adapter.bannerView

                val params =
                    FrameLayout.LayoutParams(widthPixels, heightPx).apply {
                        gravity =
                            if (bannerView == null) {
                                Gravity.CENTER
                            } else {
                                // ordinal 0 pins to the top edge, 2 and 3 rotate the banner
                                // onto the start and end edges, anything else pins to the bottom
                                when ((latestRequestParams?.position ?: BannerPosition.bottom).ordinal) {
                                    0 -> {
                                        bannerView.setTranslationY(latestRequestParams?.offset ?: 0f)
                                        bannerView.setTranslationX(0f)
                                        bannerView.setRotation(0f)
                                        Gravity.TOP or Gravity.CENTER
                                    }

                                    2 -> {
                                        // Rotation turns about the view's centre, so the rotated
                                        // strip sits heightPx wide around the unrotated centre.
                                        // Shifting by heightPx/2 - widthPixels/2 moves it to the
                                        // start edge: widths 1080 and 150 give -465, which puts
                                        // the strip at 0..150 before the offset is added.
                                        bannerView.setTranslationX(
                                            (latestRequestParams?.offset ?: 0f) +
                                                    ((heightPx * 0.5f) - (widthPixels * 0.5f))
                                        )
                                        bannerView.setTranslationY(0f)
                                        bannerView.setRotation(90f)
                                        Gravity.START or Gravity.CENTER_VERTICAL
                                    }

                                    3 -> {
                                        // This mirrors the start case: 540 - 75 = 465 pushes the
                                        // strip flush with the end edge. The offset is subtracted,
                                        // so a positive value moves it inward.
                                        bannerView.setTranslationX(
                                            (widthPixels * 0.5f) - (heightPx * 0.5f) -
                                                    (latestRequestParams?.offset ?: 0f)
                                        )
                                        bannerView.setTranslationY(0f)
                                        bannerView.setRotation(270f)
                                        Gravity.END or Gravity.CENTER_VERTICAL
                                    }

                                    else -> {
                                        // The offset is negated so a positive value lifts the
                                        // banner off the bottom edge.
                                        bannerView.setTranslationY(-(latestRequestParams?.offset ?: 0f))
                                        bannerView.setTranslationX(0f)
                                        bannerView.setRotation(0f)
                                        Gravity.BOTTOM or Gravity.CENTER
                                    }
                                }
                            }
                    }

                adContainerNew.addView(bannerView, params)
                // The adapter must already hold a banner; a null one throws here.
                adapter.bannerView!!.visibility = View.VISIBLE
                adapter.bannerView!!.resumeAutoRefresh()
            } else {
                // In a reused container the banner keeps its last size, gravity and transforms.
                adapter.bannerView!!.resumeAutoRefresh()
                adapter.bannerView!!.visibility = View.VISIBLE
            }

            true
        }

        else -> throw IllegalArgumentException("kind $kind")
    }
}
