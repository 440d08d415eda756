/*
 * Replaces the wrapper's LevelPlay rewarded ad with a new one for the same unit, moving the
 * listener and impression registration to the new ad before it loads.
 */
package com.renlarix.sdk.vast

import ads.levelplay.LevelPlayRewardedAdWrapper

import com.unity3d.mediation.rewarded.LevelPlayRewardedAd

/** Kind 1: loads the wrapper's LevelPlay rewarded ad, its impressions routed to it. */
class RewardedLoadTask(val target: Any?, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val wrapper = target as LevelPlayRewardedAdWrapper
        // The old ad stops calling back into the wrapper.
        wrapper.rewardedAd?.setListener(null)
        val ad = LevelPlayRewardedAd(wrapper.adUnitId).apply { setListener(wrapper) }
        wrapper.impressionRegistrar.unregisterListener(wrapper)
        wrapper.impressionRegistrar.registerListener(ad.adUnitId, wrapper)
        wrapper.rewardedAd = ad
        ad.loadAd()
        return true
    }
}
