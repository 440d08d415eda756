/*
 * Attaches and shows a loaded MRec banner in the owner's activity at a requested position. New
 * coordinates update the owner's stored margins. When they change while a container is on screen,
 * that container is torn down and rebuilt with the new margins; otherwise the existing one is
 * reused. Either path ends with the banner visible and auto refresh resumed, and then any new
 * session uid2 token is copied onto the owner.
 */
package ads.levelplay

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinSdkUtils
import ads.fusion.strategy.AdSessionState
import ads.fusion.wrapper.BaseAdWrapper
import ads.fusion.wrapper.MRecPosition

class BannerAttachAction private constructor(
    val kind: Int,
    val params: MRecPosition?,
    val owner: BaseAdWrapper,
) : () -> Any {

    /**
     * This is the only public entry point; it fixes kind 0 and types the owner as LevelPlayMrecAd,
     * so the cast in invoke holds.
     */
    constructor(params: MRecPosition?, owner: LevelPlayMrecAd) : this(0, params, owner)

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val marginLeft = params?.x
                val marginTop = params?.y
                val self = owner as LevelPlayMrecAd
                val parentView = self.activity.findViewById<ViewGroup?>(self.viewId)
                var position_has_changed = false
                // A null coordinate keeps the stored margin. For example, with a stored top of 0,
                // a y of 120 sets 120 and flags a change, while a y of 0 changes nothing.
                if (marginTop != null && marginTop != self.marginTop) {
                    self.marginTop = marginTop
                    position_has_changed = true
                }
                if (marginLeft != null && marginLeft != self.marginLeft) {
                    self.marginLeft = marginLeft
                    position_has_changed = true
                }
                val parentView2 =
                    if (position_has_changed &&
                        parentView != null
                    ) {
                        self.logDebug("params changed! re-attach view!!")
                        // Emptying the old container first frees the banner view from its parent,
                        // since Android refuses to add a view that already has one.
                        parentView.removeAllViews()
                        val parent = parentView.parent
                        (parent as ViewGroup).removeView(parentView)
                        null
                    } else {
                        parentView
                    }
                if (parentView2 == null) {
                    val activity = self.activity
                    val frameLayout = FrameLayout(activity)
                    frameLayout.id = self.viewId
                    // 300x250 dp converted for screen density, for example 600x500 px at density
                    // 2.
                    val mrecWidth = AppLovinSdkUtils.dpToPx(activity, 300)
                    val mrecHeight = AppLovinSdkUtils.dpToPx(activity, 250)
                    val adView = self.bannerView
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            mrecWidth,
                            mrecHeight,
                        )
                    layoutParams.gravity = Gravity.TOP or Gravity.START
                    // Float margins are truncated, so 120.7 becomes a 120 px margin.
                    val left = self.marginLeft.toInt()
                    val top = self.marginTop.toInt()
                    layoutParams.setMargins(left, top, 0, 0)
                    frameLayout.addView(adView, layoutParams)
                    activity.addContentView(
                        frameLayout,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        ),
                    )
                    // Auto refresh is resumed after the view is shown, undoing the pause set at load.
                    requireNotNull(self.bannerView).setVisibility(View.VISIBLE)
                    requireNotNull(self.bannerView).resumeAutoRefresh()
                } else {
                    // The container is already present and the margins are unchanged, so the
                    // banner is only woken up again.
                    requireNotNull(self.bannerView).resumeAutoRefresh()
                    requireNotNull(self.bannerView).setVisibility(View.VISIBLE)
                }
                // uid2_token 变化时更新并记录
                val uid2Token = AdSessionState.uid2Token
                // Only the stored copy and the log change; nothing is passed to the banner view
                // here.
                if (uid2Token != null && uid2Token.length > 0 && uid2Token != self.uid2_token) {
                    self.uid2_token = uid2Token
                    self.logDebug("MRec refresh uid2_token ${self.uid2_token}")
                }
                true
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
}
