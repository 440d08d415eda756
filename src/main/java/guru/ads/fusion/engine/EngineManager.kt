/*
 * Builds the default single-unit engine for each ad format from the networks registered per
 * platform. Each create method turns the config's platform name into an AdPlatform, finds that
 * platform's network in adapters, and asks it for an ad source with an AdConfig2 of the engine id,
 * unit and Amazon slot. It then wraps that source in the format's strategy. The result is null
 * when the name matches no platform or that platform has no network yet, so adapters must be
 * filled before any engine is made.
 */
package guru.ads.fusion.engine

import android.app.Activity
import android.content.Context
import ads.banner.BannerAd
import ads.fusion.strategy.UniqueSet
import ads.strategy.InterstitialStrategy
import java.lang.ref.WeakReference
import java.util.HashMap
import logging.AdLogger
import app.strategy.MrecStrategy
import ads.fusion.strategy.AdConfig2
import ads.fusion.strategy.AdNetworkBase
import ads.AdController2 as RewardedStrategy
import guru.ads.fusion.engine.AdLifecycle

class EngineManager(
    applicationContext: Context
) {
    companion object {
        fun logError(text: String) {
            AdLogger.error("StrategyManager", text)
        }

        fun log(text: String) {
            AdLogger.debug("StrategyManager", text)
        }
    }

    @JvmField
    val context: Context = applicationContext

    @JvmField
    val adapters: HashMap<AdPlatform, AdNetworkBase> = hashMapOf()
    /**
     * Holds weak references, so an engine kept here for orientation notices is not kept alive by
     * it; clearEngineCaches empties the set.
     */
    @JvmField
    val engineAwares: UniqueSet<WeakReference<AdLifecycle>> = UniqueSet()

    fun createBanner(
        activity: Activity,
        adId: Int,
        config: DefaultBannerConfig
    ): BannerAd? = getAdapter(AdPlatform.of(config.adPlatform))?.run {
        val adSource = createBannerAd(activity, AdConfig2(adId, config.adUnitId, config.adAmazonSlotId, false))
        BannerAd(this@EngineManager, context, adId, adSource)
    }

    fun createInterstitial(adId: Int, config: DefaultInterstitialConfig): InterstitialStrategy? =
        getAdapter(AdPlatform.of(config.adPlatform))?.run {
            val adSource = createInterstitialAd(AdConfig2(adId, config.adUnitId, config.adAmazonSlotId, false))
            InterstitialStrategy(context, adId, adSource)
        }

    fun createMRec(activity: Activity, adId: Int, config: DefaultMRecConfig): MrecStrategy? =
        getAdapter(AdPlatform.of(config.adPlatform))?.run {
            val adSource = createMRecAd(activity, AdConfig2(adId, config.adUnitId, config.adAmazonSlotId, false))
            MrecStrategy(activity, adId, adSource)
        }

    fun createRewarded(adId: Int, config: DefaultRewardedConfig): RewardedStrategy? =
        getAdapter(AdPlatform.of(config.adPlatform))?.run {
            val adSource = createRewardedAd(AdConfig2(adId, config.adUnitId, config.adAmazonSlotId, false))
            RewardedStrategy(context, adId, adSource)
        }

    /**
     * Returns null for any platform with no registered network, and each create method then yields
     * null too.
     */
    fun getAdapter(adPlatform: AdPlatform?): AdNetworkBase? = adapters[adPlatform]

}
