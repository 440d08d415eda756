/*
 * Releases a MAX interstitial held by a MaxInterstitialAdapter when invoked with kind 0. Both
 * listeners are detached before the ad is destroyed, then the adapter's field is cleared; any
 * other kind throws IllegalArgumentException.
 */
package ads.max


internal class AdActionTask<P, R>(
    private val target: P,
    private val kind: Int
) : () -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R {
        return when (kind) {
            0 -> {
                val self = target as MaxInterstitialAdapter
                self.interstitialAd?.apply {
                    setListener(null)
                    setRevenueListener(null)
                    destroy()
                }
                self.interstitialAd = null
                // Returns true even when no ad was held, because the null-safe apply simply skips.
                true as R
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
