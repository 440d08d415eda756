package ads.levelplay

import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinSdkUtils
import ads.fusion.strategy.AdSessionState
import sf.AdViewBannerAd
import wf.BaseAdWrapper
import wf.BannerPosition

/**
 * Attaches or re-shows an MREC for one of two owners. Kind 0 serves LevelPlayMrecAd and kind 1
 * serves AdViewBannerAd, and the constructor used fixes which.
 */
class BannerAttachAction private constructor(
    val kind: Int,
    val params: BannerPosition?,
    val owner: BaseAdWrapper,
) : () -> Any {
    constructor(owner: AdViewBannerAd, params: BannerPosition?) : this(1, params, owner)

    constructor(params: BannerPosition?, owner: LevelPlayMrecAd) : this(0, params, owner)

    /**
     * Always yields true. Any failure surfaces as an exception, which the caller's try/catch turns
     * into false.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val marginLeft = params?.marginLeft
                val marginTop = params?.marginTop
                val self = owner as LevelPlayMrecAd
                val parentView = self.activity.findViewById<ViewGroup?>(self.viewId)
                var position_has_changed = false
                // A null margin in params keeps the stored one, so showAd(null) reuses the last
                // position.
                if (marginTop != null && marginTop != self.marginTop) {
                    self.marginTop = marginTop
                    position_has_changed = true
                }
                if (marginLeft != null && marginLeft != self.marginLeft) {
                    self.marginLeft = marginLeft
                    position_has_changed = true
                }
                // Margins are fixed when the container is built, so a moved ad needs the old
                // container torn down and a new one built. Removal casts the parent to ViewGroup
                // and throws if the container has no parent.
                val parentView2 =
                    if (position_has_changed &&
                        parentView != null
                    ) {
                        self.log("params changed! re-attach view!!")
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
                    // This is 300x250 dp in pixels; at density 2.0 it is 600x500.
                    val mrecWidth = AppLovinSdkUtils.dpToPx(activity, 300)
                    val mrecHeight = AppLovinSdkUtils.dpToPx(activity, 250)
                    val adView = self.bannerView
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            mrecWidth,
                            mrecHeight,
                        )
                    layoutParams.gravity = 8388659
                    // Margins are used as pixels and truncated, so 12.7 becomes 12.
                    val left = self.marginLeft.toInt()
                    val top = self.marginTop.toInt()
                    layoutParams.setMargins(left, top, 0, 0)
                    frameLayout.addView(adView, layoutParams)
                    // A match-parent layer over the content lets the margins place the ad anywhere
                    // on screen.
                    activity.addContentView(
                        frameLayout,
                        ViewGroup.LayoutParams(
                            -1,
                            -1,
                        ),
                    )
                    val it7 = self.bannerView
                    // 0 is View.VISIBLE. Auto refresh is then resumed, undoing the pause set at
                    // load.
                    requireNotNull(it7).setVisibility(0)
                    val it8 = self.bannerView
                    requireNotNull(it8).resumeAutoRefresh()
                } else {
                    val it7 = self.bannerView
                    requireNotNull(it7).resumeAutoRefresh()
                    val it8 = self.bannerView
                    requireNotNull(it8).setVisibility(0)
                }
                // uid2_token 变化时更新并记录
                val uid2Token = AdSessionState.uid2Token
                // Only a non-empty token that differs is stored; an unset or empty session token
                // keeps the old one.
                if (uid2Token != null && uid2Token.length > 0 && uid2Token != self.uid2_token) {
                    self.uid2_token = uid2Token
                    self.log("MRec refresh uid2_token ${self.uid2_token}")
                }
                true
            }
            else -> {
                val self = owner as AdViewBannerAd
                val activity = self.activity
                val parentView = activity.findViewById<ViewGroup?>(self.viewId)
                // The whole position is compared by equality, so any change, including to or from
                // null, forces a re-attach.
                val hasPreviousHeight = self.position == params
                self.position = params
                val parentView2 =
                    if (!hasPreviousHeight &&
                        parentView != null
                    ) {
                        self.log("Parameters changed! Re-attaching view!")
                        parentView.removeAllViews()
                        val parent = parentView.parent
                        (parent as ViewGroup).removeView(parentView)
                        null
                    } else {
                        parentView
                    }
                if (parentView2 == null) {
                    val activity2 = self.activity
                    val frameLayout = FrameLayout(activity2)
                    frameLayout.id = self.viewId
                    // This is the same 300x250 dp size, taken from the display density; toInt
                    // truncates.
                    val mrecWidth = (300 * activity2.resources.displayMetrics.density).toInt()
                    val mrecHeight = (250 * activity2.resources.displayMetrics.density).toInt()
                    val adView = self.adView
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            mrecWidth,
                            mrecHeight,
                        )
                    layoutParams.gravity = 8388659
                    val it6 = self.position
                    // A null position attaches with zero margins.
                    val left = (it6?.marginLeft ?: 0.0f).toInt()
                    val top = (it6?.marginTop ?: 0.0f).toInt()
                    layoutParams.setMargins(left, top, 0, 0)
                    frameLayout.addView(adView, layoutParams)
                    activity2.addContentView(
                        frameLayout,
                        ViewGroup.LayoutParams(
                            -1,
                            -1,
                        ),
                    )
                    val it9 = self.adView
                    // Unlike the LevelPlay branch, there is no auto refresh to resume here.
                    requireNotNull(it9).setVisibility(0)
                } else {
                    val it6 = self.adView
                    requireNotNull(it6).setVisibility(0)
                }
                true
            }
        }
}
