package guru.applovin.flutter

import android.app.Activity
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

import io.flutter.plugin.common.MethodChannel

import logging.AdLogger

/**
 * What the ad holders share: the ad's [state] as the plug-in reads it (0 idle, 1 loading, 2 failed,
 * 3 loaded, 4 showing), the one Amazon bid, and the MAX events, each also sent to Dart on the
 * plug-in's channel as the listener method's name with the holder's id.
 */
abstract class AdHolder(val id: Int, private val channel: MethodChannel, private val tag: String) :
    MaxAdListener, MaxAdRevenueListener {
    var state = 0

    var needsBid = true

    var bid: DTBAdResponse? = null

    fun log(message: String) = AdLogger.info(tag, "[$id] $message")

    protected fun send(method: String, ad: MaxAd?, vararg extra: Pair<String, Any?>) {
        log(method)
        channel.invokeMethod(method, mapOf("id" to id, "adUnitId" to ad?.adUnitId, *extra))
    }

    /** Destroys a banner's or MREC's view, takes its placeholder off the activity and drops it from [ads]. */
    fun dispose(activity: Activity, view: MaxAdView?, ads: SparseArray<out AdHolder>) {
        log("dispose")
        view?.destroy()
        activity.findViewById<View>(id)?.let { (it.parent as ViewGroup).removeView(it) }
        ads.remove(id)
        state = 0
    }

    override fun onAdLoaded(ad: MaxAd) {
        state = 3
        send("onAdLoaded", ad)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        state = 2
        send("onAdLoadFailed", null, "adUnitId" to adUnitId, "code" to error.code, "message" to error.message)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        state = 4
        send("onAdDisplayed", ad)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        state = 2
        send("onAdDisplayFailed", ad, "code" to error.code, "message" to error.message)
    }

    override fun onAdHidden(ad: MaxAd) {
        state = 0
        send("onAdHidden", ad)
    }

    override fun onAdClicked(ad: MaxAd) = send("onAdClicked", ad)

    override fun onAdRevenuePaid(ad: MaxAd) = send("onAdRevenuePaid", ad, "revenue" to ad.revenue, "network" to ad.networkName)
}
