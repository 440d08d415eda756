package guru.applovin.flutter

import android.app.Activity
import android.util.SparseArray

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.ads.MaxAdView

import io.flutter.plugin.common.MethodChannel

/** One MREC of the ad plug-in, kept in [ads] by its id, with its offsets in pixels. */
class MrecAdHolder(id: Int, channel: MethodChannel) : AdHolder(id, channel, "MrecAd"), MaxAdViewAdListener {
    var adView: MaxAdView? = null

    var verticalOffset = 0f

    var horizontalOffset = 0f

    init {
        ads.put(id, this)
    }

    /** Loads the MAX MREC, with the Amazon bid where one was won. */
    fun load() {
        bid?.let { adView?.setLocalExtraParameter("amazon_ad_response", it) }
        adView?.loadAd()
    }

    /** Destroys the MREC and takes its placeholder off the activity. */
    fun dispose(activity: Activity) {
        dispose(activity, adView, ads)
        adView = null
    }

    /** Taken off screen, the ad stays loaded and may be shown again. */
    override fun onAdHidden(ad: MaxAd) {
        state = 3
        send("onAdHidden", ad)
    }

    override fun onAdExpanded(ad: MaxAd) = send("onAdExpanded", ad)

    override fun onAdCollapsed(ad: MaxAd) = send("onAdCollapsed", ad)

    companion object {
        val ads = SparseArray<MrecAdHolder>()
    }
}
