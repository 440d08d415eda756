package ads.max

import android.app.Activity

import ads.fusion.source.AdResponseData

/** Shows the adapter's interstitial where it is ready; answers whether it did. */
class InterstitialShowTask(
    private val adapter: MaxInterstitialAdapter,
    private val activity: Activity,
    private val responseData: AdResponseData?,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val ad = adapter.interstitialAd?.takeIf { it.isReady } ?: return false
        ad.showAd(responseData?.placement)
        return true
    }
}
