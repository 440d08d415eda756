/*
 * Invoked with kind 1, shows the adapter's MRec view at the pixel position stored on the adapter,
 * first updating that position from the given MrecPosition. A changed coordinate removes the
 * existing container and adds a new full-screen FrameLayout holding a 300x250 dp view placed by
 * margins; otherwise the existing container is reused. Either way auto-refresh starts and the view
 * becomes visible. A new non-empty uid2 token from the session state is passed to the view and
 * kept on the adapter. Other kinds throw.
 */
package com.renlarix.sdk

import android.view.Gravity
import android.view.View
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
            // A null position leaves both coordinates null, so the stored position is kept and an
            // existing container is reused.
            val position = target as MrecPosition?
            val x = position?.x
            val y = position?.y
            val adapter = argument as MaxMrecAdapter
            val activity = adapter.activity
            val viewId = adapter.viewId
            val mrecContainerRef = activity.findViewById<ViewGroup>(viewId)
            var needInit = false
            // A new y or x differing from the stored one marks the container for rebuilding; null
            // coordinates keep the stored values.
            if (y != null && y != adapter.positionY) {
                adapter.positionY = y
                needInit = true
            }

            if (x != null && x != adapter.positionX) {
                adapter.positionX = x
                needInit = true
            }

            val container =
                if (mrecContainerRef != null && needInit) {
                    adapter.logDebug("params changed! re-attach view!!")
                    // Detaching the MRec view first lets it join the replacement container.
                    mrecContainerRef.removeAllViews()
                    (mrecContainerRef.parent as ViewGroup).removeView(mrecContainerRef)
                    null
                } else {
                    mrecContainerRef
                }

            if (container == null) {
                val frameLayout = FrameLayout(activity)
                frameLayout.id = viewId
                val widthPx = AppLovinSdkUtils.dpToPx(activity, 300)
                val heightPx = AppLovinSdkUtils.dpToPx(activity, 250)
                val mrecContainer = adapter.mrecView
                val layoutParams = FrameLayout.LayoutParams(widthPx, heightPx)
                layoutParams.gravity = Gravity.TOP or Gravity.START
                // x becomes the start margin and y the top margin.
                layoutParams.setMargins(
                    adapter.positionX.toInt(), adapter.positionY
                        .toInt(), 0, 0
                )

                frameLayout.addView(mrecContainer, layoutParams)
                activity.addContentView(
                    frameLayout,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                adapter.mrecView!!.visibility = View.VISIBLE
                adapter.mrecView!!.startAutoRefresh()
            } else {
                adapter.mrecView!!.startAutoRefresh()
                adapter.mrecView!!.visibility = View.VISIBLE
            }

            // Only a non-empty token that differs from the adapter's last one is sent, so repeated
            // shows don't resend it.
            AdSessionState.uid2Token?.takeIf { it.isNotEmpty() && it != adapter.uid2Token }
                ?.let { newUid2Token ->
                    adapter.mrecView!!.setExtraParameter("uid2_token", newUid2Token)
                    adapter.uid2Token = newUid2Token
                    adapter.logDebug("MRec refresh uid2_token ${adapter.uid2Token}")
                }

            true
        }

        else -> throw IllegalArgumentException("kind $kind")
    }
}
