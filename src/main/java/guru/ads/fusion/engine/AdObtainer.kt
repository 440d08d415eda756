package guru.ads.fusion.engine

import ads.fusion.instance.AdInstance
import ads.fusion.source.AdSource
import ads.fusion.strategy.AdConfig2

/** The bandit interstitial's source of ads: the platform's network makes one. */
class AdObtainer(private val engineManager: EngineManager) : (AdPlatform?, AdConfig2) -> AdSource? {
    override fun invoke(platform: AdPlatform?, config: AdConfig2): AdSource? =
        engineManager.getAdapter(platform)?.createInterstitialAd(config)
}

/** The bandit rewarded engine's source of ads: the platform's network makes one. */
class RewardedObtainer(private val engineManager: EngineManager) : (AdPlatform?, AdConfig2) -> AdInstance? {
    override fun invoke(platform: AdPlatform?, config: AdConfig2): AdInstance? =
        engineManager.getAdapter(platform)?.createRewardedAd(config)
}
