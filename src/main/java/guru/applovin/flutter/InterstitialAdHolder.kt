package guru.applovin.flutter

import android.util.SparseArray

import com.applovin.mediation.ads.MaxInterstitialAd

import io.flutter.plugin.common.MethodChannel

/** One interstitial of the ad plug-in, kept in [ads] by its id. */
class InterstitialAdHolder(id: Int, channel: MethodChannel) : AdHolder(id, channel, "InterstitialAd") {
    var ad: MaxInterstitialAd? = null

    init {
        ads.put(id, this)
    }

    /** Loads the MAX ad, with the Amazon bid where one was won. */
    fun load() {
        bid?.let { ad?.setLocalExtraParameter("amazon_ad_response", it) }
        ad?.loadAd()
    }

    fun dispose(reason: String) {
        log("dispose $reason")
        ad = null
        state = 0
    }

    companion object {
        val ads = SparseArray<InterstitialAdHolder>()
    }
}
