package guru.applovin.flutter

import android.app.Activity
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils

import io.flutter.plugin.common.MethodChannel

/**
 * One banner of the ad plug-in, kept in [ads] by its id. Shown, it sits in a placeholder over the
 * activity's content whose view id is the holder's id: at the top (position 0) or the bottom
 * (any other), moved in from that edge by the offset.
 */
class BannerAdHolder(id: Int, channel: MethodChannel) : AdHolder(id, channel, "BannerAd"), MaxAdViewAdListener {
    var view: MaxAdView? = null

    var uid2Token: String? = null

    var orientation = 0

    private var position = 1

    private var offsetPx = 0f

    init {
        ads.put(id, this)
    }

    /** Loads the MAX banner, with the Amazon bid where one was won. */
    fun load() {
        bid?.let { view?.setLocalExtraParameter("amazon_ad_response", it) }
        view?.loadAd()
    }

    /** Shows the banner; a null position or offset keeps the last one. */
    fun show(activity: Activity, position: Int?, offsetPx: Float?) {
        val view = view ?: return
        position?.let { this.position = it }
        offsetPx?.let { this.offsetPx = it }
        val placeholder = activity.findViewById<FrameLayout>(id) ?: FrameLayout(activity).also {
            it.id = id
            activity.addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        val height = AppLovinSdkUtils.dpToPx(activity, if (AppLovinSdkUtils.isTablet(activity)) 90 else 50)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
            if (this@BannerAdHolder.position == 0) {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                topMargin = this@BannerAdHolder.offsetPx.toInt()
            } else {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                bottomMargin = this@BannerAdHolder.offsetPx.toInt()
            }
        }
        if (view.parent == null) placeholder.addView(view, params) else view.layoutParams = params
        view.visibility = View.VISIBLE
        view.startAutoRefresh()
        state = 4
    }

    /** Destroys the banner and takes its placeholder off the activity. */
    fun dispose(activity: Activity) {
        dispose(activity, view, ads)
        view = null
    }

    /** Taken off screen, the ad stays loaded and may be shown again. */
    override fun onAdHidden(ad: MaxAd) {
        state = 3
        send("onAdHidden", ad)
    }

    override fun onAdExpanded(ad: MaxAd) = send("onAdExpanded", ad)

    override fun onAdCollapsed(ad: MaxAd) = send("onAdCollapsed", ad)

    companion object {
        val ads = SparseArray<BannerAdHolder>()
    }
}
