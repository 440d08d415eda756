/*
 * Declares the interstitial ad object that a network supplies. The engine calls load, show and
 * destroy on it, and each call answers whether the network started the work.
 */
package ads.fusion.source

import android.app.Activity

import ads.fusion.strategy.BaseAd

import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

/** A network's interstitial. Each call answers whether it was started. */
abstract class AdSource(adId: Int, adUnitId: String, platform: AdPlatform) : BaseAd(adId, adUnitId, platform) {
    override val adType = AdType.Interstitial

    abstract fun load(): Boolean

    abstract fun show(activity: Activity, responseData: AdResponseData?): Boolean

    abstract fun destroy(): Boolean
}
