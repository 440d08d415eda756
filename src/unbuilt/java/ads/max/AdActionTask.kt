/*
 * Runs one of several ad operations on a generic target, chosen by kind. Kind 0 detaches and
 * destroys a MAX interstitial and clears the adapter's field, kind 1 replaces and loads an AdMob
 * banner on an AdmobBannerAdapter, and any other kind passes the target to d8_2.p. Each branch
 * casts the target to the type it needs, so a kind paired with the wrong target fails with
 * ClassCastException. Results are cast to R without a check.
 */
package ads.max

import ads.admob.AdmobBannerAdapter
import androidx.media3.exoplayer.analytics.g
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.renlarix.sdk.mraid.f_2
import com.ogury.ad.internal.d8_2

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
                true as R
            }
            1 -> {
                val self = target as AdmobBannerAdapter
                self.logDebug("Loading banner ad for ${self.adConfig.adUnitId}")
                // A second load while a view exists first tears the old one down. A failure there
                // is only logged, and the new banner is still built.
                if (self.adView != null) {
                    self.logWarn("duplicated load, destroy last")
                    try {
                        val task = f_2(self, 1)
                        task.invoke()
                    } catch (t: Throwable) {
                        self.logError("destroy Admob Banner ad failed", t)
                    }
                }

                val newAdView = AdView(self.context)
                newAdView.adUnitId = self.adConfig.adUnitId
                newAdView.setAdSize(AdSize.BANNER)
                newAdView.adListener = AdmobBannerAdapter.BannerAdListener(self, newAdView)
                newAdView.onPaidEventListener = g(15, self, newAdView)
                self.adView = newAdView

                // A default request with no extras or targeting added.
                val request = AdRequest.Builder().build()
                self.adView?.loadAd(request)
                true as R
            }
            else -> {
                val self = target as d8_2
                d8_2.p(self) as R
            }
        }
    }
}
