package ads.fusion.strategy

import android.app.Activity

import ads.fusion.banner.AdUnit
import ads.fusion.callback.AdCallback
import ads.fusion.instance.AdInstance
import ads.fusion.source.AdSource
import ads.fusion.wrapper.BaseAdWrapper

import guru.ads.fusion.core.AdsProfile
import guru.ads.fusion.engine.AdPlatform

/** An ad network: it initializes from the profile and makes the ad objects of each format. */
abstract class AdNetworkBase {
    abstract fun getPlatform(): AdPlatform

    abstract fun initialize(adsProfile: AdsProfile, onCompleted: AdCallback)

    abstract fun createBannerAd(activity: Activity, adConfig: AdConfig2): AdUnit

    abstract fun createInterstitialAd(adConfig: AdConfig2): AdSource

    abstract fun createMRecAd(activity: Activity, adConfig: AdConfig2): BaseAdWrapper

    abstract fun createRewardedAd(adConfig: AdConfig2): AdInstance
}
