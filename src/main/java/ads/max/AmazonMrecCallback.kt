/*
 * Receives the Amazon bid result for an MREC and hands it to the adapter's current MAX ad view as
 * a local extra parameter, then starts the MAX load. The MAX request goes ahead on both success
 * and failure. The view is read when the callback fires, so if the adapter has none by then,
 * nothing loads.
 */
package ads.max

import android.os.SystemClock
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.ads.MaxAdView

class AmazonMrecCallback(
    private val adapter: MaxMrecAdapter,
    private val loadStartTime: Long
) : DTBAdCallback {
    override fun onFailure(adError: AdError) {
        adapter.logDebug("Amazon:Oops MRec ad load has failed: ${adError.message}")

        val mrecView: MaxAdView? = adapter.mrecView
        // On failure the error object is passed in place of a response, and the load still
        // proceeds.
        mrecView?.setLocalExtraParameter("amazon_ad_error", adError)
        mrecView?.loadAd()

        SystemClock.elapsedRealtime() - loadStartTime

    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        adapter.logDebug("Amazon MRecAd load success")

        val mrecView: MaxAdView? = adapter.mrecView
        mrecView?.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
        mrecView?.loadAd()

        SystemClock.elapsedRealtime() - loadStartTime
    }
}
