package ads.levelplay

/** Lets go of the adapter's LevelPlay interstitial: no more events, no more impressions. */
class InterstitialUlpTask(private val adapter: InterstitialAdAdapter) : () -> Boolean {
    override fun invoke(): Boolean {
        adapter.interstitialAd?.setListener(null)
        adapter.impressionRegistrar.unregisterListener(adapter)
        adapter.interstitialAd = null
        return true
    }
}
