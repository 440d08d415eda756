package ads.levelplay

import android.app.Activity

import ads.fusion.instance.ShowOptions

/** Shows the wrapper's rewarded ad where it is ready; answers whether it did. */
class RewardedShowAction(
    private val wrapper: LevelPlayRewardedAdWrapper,
    private val activity: Activity,
    private val options: ShowOptions?,
) : () -> Any {
    override fun invoke(): Any {
        val ad = wrapper.rewardedAd?.takeIf { it.isAdReady } ?: return false
        ad.showAd(activity, options?.placement)
        return true
    }
}
