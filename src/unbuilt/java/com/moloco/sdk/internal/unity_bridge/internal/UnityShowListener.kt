/*
 * Forwards the four interstitial show events to the Unity show callback. Each event is posted to
 * the handler, so the callback runs on that handler's thread instead of the thread the SDK reports
 * from. Ads and errors pass through unchanged, and posted callbacks run in the order the events
 * arrive.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

internal class UnityShowListener(
    private val handler: Handler,
    private val showCallback: MolocoUnityShowCallback
) : InterstitialAdShowListener {
    override fun onAdClicked(molocoAd: MolocoAd) {
        handler.post {
            showCallback.onClicked(molocoAd)
        }
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        handler.post {
            showCallback.onHidden(molocoAd)
        }
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        handler.post {
            showCallback.onShowFailed(molocoAdError)
        }
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        handler.post {
            showCallback.onShow(molocoAd)
        }
    }
}
