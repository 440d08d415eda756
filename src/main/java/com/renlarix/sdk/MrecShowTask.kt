package com.renlarix.sdk

import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinSdkUtils
import ads.max.MaxMrecAdapter
import ads.fusion.wrapper.MRecPosition as MrecPosition
import ads.fusion.strategy.AdSessionState

/** Task whose behaviour is selected by [kind]; kind 1 shows the MRec ad. */
class MrecShowTask(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        1 -> {
            val job = target as MrecPosition?
            val bottom = job?.x
            val top = job?.y
            val mir = argument as MaxMrecAdapter
            val activity = mir.activity
            val viewId = mir.viewId
            val mrecContainerRef = activity.findViewById<ViewGroup>(viewId)
            var needInit = false
            // A new y differing from adWidth, or a new x differing from adHeight, marks the
            // container for rebuilding; null coordinates keep the stored values.
            if (top != null && top != mir.adWidth) {
                mir.adWidth = top
                needInit = true
            }

            if (bottom != null && bottom != mir.adHeight) {
                mir.adHeight = bottom
                needInit = true
            }

            val container =
                if (mrecContainerRef != null && needInit) {
                    mir.logDebug("params changed! re-attach view!!")
                    mrecContainerRef.removeAllViews()
                    (mrecContainerRef.parent as ViewGroup).removeView(mrecContainerRef)
                    null
                } else {
                    mrecContainerRef
                }

            if (container == null) {
                val frameLayout = FrameLayout(activity)
                frameLayout.id = viewId
                // The container is a fixed 300x250 dp box whatever the margins are.
                val widthPx = AppLovinSdkUtils.dpToPx(activity, 300)
                val heightPx = AppLovinSdkUtils.dpToPx(activity, 250)
                val mrecContainer = mir.mrecView
                val layoutParams = FrameLayout.LayoutParams(widthPx, heightPx)
                layoutParams.gravity = 8388659
                // adHeight becomes the start margin and adWidth the top margin.
                layoutParams.setMargins(
                    mir.adHeight.toInt(), mir.adWidth
                        .toInt(), 0, 0
                )

                frameLayout.addView(mrecContainer, layoutParams)
                activity.addContentView(
                    frameLayout,
                    ViewGroup.LayoutParams(-1, -1)
                )
                // mrecView must already exist here; a null throws.
                mir.mrecView!!.visibility = 0
                mir.mrecView!!.startAutoRefresh()
            } else {
                mir.mrecView!!.startAutoRefresh()
                mir.mrecView!!.visibility = 0
            }

            // The token is sent only when it is non-empty and differs from the last one sent, so
            // repeated shows don't set it again.
            AdSessionState.sessionId?.takeIf { it.isNotEmpty() && it != mir.adSource }
                ?.let { newUid2Token ->
                    mir.mrecView!!.setExtraParameter("uid2_token", newUid2Token)
                    mir.adSource = newUid2Token
                    mir.logDebug("MRec refresh uid2_token ${mir.adSource}")
                }

            true
        }

        else -> throw IllegalArgumentException("kind $kind")
    }
}
