/*
 * Receives the load outcome for one interstitial and relays it to the Unity load callback on the
 * handler's thread. Only a successful load stores the ad in the shared cache under its id,
 * replacing any earlier entry. UnityAdLoadHandler later checks that entry so it can reuse ads that
 * are already loaded.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

internal class UnityAdLoadListener(
    private val adCache: AdCache,
    private val adId: String,
    private val ad: InterstitialAd,
    private val handler: Handler,
    private val loadCallback: MolocoUnityLoadCallback,
) : AdLoad.Listener {
    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        handler.post {
            loadCallback.onLoadFailed(
                adId,
                molocoAdError
            )
        }
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        adCache.ads[adId] = ad
        handler.post {
            loadCallback.onLoadSuccess(adId)
        }
    }
}
