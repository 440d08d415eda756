/*
 * Handles the result of creating an interstitial for the Unity bridge. A creation error is
 * reported as a load failure. Otherwise an already loaded cached ad with the same id is reused, or
 * the new ad is loaded with the bid response. Every callback is posted through the handler rather
 * than called directly.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError

/**
 * @suppress
 */
internal class UnityAdLoadHandler(
    private val handler: Handler,
    private val adCache: AdCache,
    private val adId: String,
    private val bidResponse: String,
    private val loadCallback: MolocoUnityLoadCallback,
) : (InterstitialAd?, MolocoAdError.AdCreateError?) -> Unit {

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override operator fun invoke(ad: InterstitialAd?, adCreateError: MolocoAdError.AdCreateError?) {
        if (adCreateError != null) {
            handler.post {
                loadCallback.onLoadFailed(adId, adCreateError)
            }
        } else {
            // A null error is taken to mean a non-null ad, and a null ad here throws a cast
            // exception.
            ad as InterstitialAd

            // Reuse the cached ad if it is already loaded, otherwise destroy it.
            adCache.ads[adId]?.let { cachedAd ->
                if (cachedAd.isLoaded) {
                    ad.destroy()
                    handler.post {
                        loadCallback.onLoadSuccess(adId)
                    }
                    return
                } else {
                    cachedAd.destroy()
                }
            }

            // Load ad
            val adLoadListener = UnityAdLoadListener(
                adCache = adCache,
                adId = adId,
                ad = ad,
                handler = handler,
                loadCallback = loadCallback
            )

            // On success the listener caches this ad under adId, replacing the stale entry
            // destroyed above.
            ad.load(bidResponse, adLoadListener)
        }
    }
}
