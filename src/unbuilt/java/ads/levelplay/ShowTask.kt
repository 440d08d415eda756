package ads.levelplay

import android.app.Activity
import admob.InterstitialAdController
import interstitial.AdResponseData
import interstitial.AdSource
import logging.Logger2

/**
 * kind 0 shows through an InterstitialAdAdapter, any other kind through an
 * InterstitialAdController. The secondary constructors fix kind so that it always matches the type
 * of ad.
 */
class ShowTask(
    private val kind: Int,
    private val ad: AdSource,
    private val options: AdResponseData?,
    private val activity: Activity
) : () -> Boolean {

    constructor(ad: InterstitialAdAdapter, activity: Activity, options: AdResponseData?) : this(0, ad, options, activity)

    constructor(ad: InterstitialAdController, options: AdResponseData?, activity: Activity) : this(1, ad, options, activity)
    override operator fun invoke(): Boolean {
            when (kind) {
                0 -> {
                    val adapter = ad as InterstitialAdAdapter
                    val levelPlayAd = adapter.interstitialAd
                    var result = false
                    // Shows only when an ad exists and reports ready. Otherwise it returns false
                    // and does not start a load.
                    if (levelPlayAd != null && levelPlayAd.isAdReady()) {
                        // Placement is null when no options were given.
                        levelPlayAd.showAd(activity, options?.placement)
                        result = true
                    }
                    adapter.log("show result: $result")
                    return result
                }

                else -> {
                    val controller = ad as InterstitialAdController
                    // Options are stored before the readiness check, so they are set even when
                    // nothing is shown.
                    controller.contentCallback?.showOptions = options
                    // Both a current ad and a content callback are required. Lacking either, an
                    // error is logged and false is returned.
                    return if (controller.currentAd() != null && controller.contentCallback != null) {
                        controller.log("Showing interstitial ad")
                        controller.currentAd()?.show(activity)
                        true
                    } else {
                        Logger2.error("InterstitialAd", controller.logPrefix() + " Interstitial ad not ready to show")
                        false
                    }
                }
        }
    }
}
