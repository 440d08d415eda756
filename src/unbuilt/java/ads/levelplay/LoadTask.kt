package ads.levelplay

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ogury.ad.internal.d8_2
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import guru.core.consent.gdpr.ConsentManager
import admob.InterstitialAdController
import applovin.ApplovinFlutterPlugin

/**
 * Load step chosen by kind. The owner must be the type that kind casts to.
 */
class LoadTask(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
            when (kind) {
                0 -> {
                    val adapter = owner as InterstitialAdAdapter
                    adapter.log("Loading interstitial ad for ${adapter.adConfig.adUnitId}")
                    val ad = LevelPlayInterstitialAd(adapter.adConfig.adUnitId).apply { setListener(adapter) }
                    // Unregister first so that repeated loads leave exactly one routing entry for
                    // this adapter. Without it, each reload adds another entry and impressions get
                    // reported several times.
                    adapter.impressionRegistrar.unregisterListener(adapter)
                    adapter.impressionRegistrar.registerListener(ad.adUnitId, adapter)
                    ad.loadAd()
                    // Replaces any previously loaded ad. The load result arrives later through the
                    // adapter's listener callbacks.
                    adapter.interstitialAd = ad
                    return true
                }
                1 -> {
                    // Throws NullPointerException when the plugin has no activity.
                    val activity = (owner as ApplovinFlutterPlugin).activity!!
                    return ConsentManager(activity)
                }
                2 -> {
                    val controller = owner as InterstitialAdController
                    controller.log("Loading interstitial ad for ${controller.adConfig.adUnitId}")
                    val request =
                        AdRequest.Builder()
                            .build()
                    // The load completes asynchronously in the callback. Returning true only means
                    // the request was issued.
                    InterstitialAd.load(
                        controller.context,
                        controller.adConfig.adUnitId,
                        request,
                        InterstitialAdController.InterstitialAdLoadCallback(controller)
                    )
                    return true
                }
                else -> return d8_2.g(owner as d8_2)
            }
    }
}
