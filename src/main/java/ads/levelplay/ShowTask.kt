/*
 * Shows a loaded LevelPlay interstitial and reports whether showAd was called, so false means no
 * show was attempted.
 */
package ads.levelplay

import android.app.Activity
import ads.fusion.source.AdResponseData
import ads.fusion.source.AdSource
import logging.AdLogger

class ShowTask(
    private val kind: Int,
    private val ad: AdSource,
    private val options: AdResponseData?,
    private val activity: Activity
) : () -> Boolean {

    /**
     * Fixes kind to 0, the only kind invoke handles. Note that its parameter order differs from
     * the primary constructor's.
     */
    constructor(ad: InterstitialAdAdapter, activity: Activity, options: AdResponseData?) : this(0, ad, options, activity)
    override operator fun invoke(): Boolean {
            when (kind) {
                0 -> {
                    val adapter = ad as InterstitialAdAdapter
                    val levelPlayAd = adapter.interstitialAd
                    var result = false
                    // Readiness is checked first, so an unloaded or unready ad yields false
                    // instead of a show attempt. The placement is null when no options are given.
                    if (levelPlayAd != null && levelPlayAd.isAdReady()) {
                        levelPlayAd.showAd(activity, options?.placement)
                        result = true
                    }
                    adapter.logDebug("show result: $result")
                    return result
                }

                else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
