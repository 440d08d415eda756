/*
 * Loads a LevelPlay interstitial for an InterstitialAdAdapter. Kind 0 is the only kind handled,
 * and any other kind throws IllegalArgumentException.
 */
package ads.levelplay

import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd

class LoadTask(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
            when (kind) {
                0 -> {
                    val adapter = owner as InterstitialAdAdapter
                    adapter.logDebug("Loading interstitial ad for ${adapter.adConfig.adUnitId}")
                    val ad = LevelPlayInterstitialAd(adapter.adConfig.adUnitId).apply { setListener(adapter) }
                    // Unregistering first keeps one router entry per adapter. Without it, a second
                    // load would add a second pair, and each impression for that unit would reach
                    // the adapter twice.
                    adapter.impressionRegistrar.unregisterListener(adapter)
                    adapter.impressionRegistrar.registerListener(ad.adUnitId, adapter)
                    ad.loadAd()
                    adapter.interstitialAd = ad
                    return true
                }
                else -> throw IllegalArgumentException("kind $kind")
            }
    }
}
