package ads.max

import android.app.Activity

import ads.fusion.instance.ShowOptions

/** Shows the adapter's rewarded ad where it is ready; answers whether it did. */
class ShowRewardedAdTask(
    private val adapter: MaxRewardedAdapter,
    private val showOptions: ShowOptions?,
    private val activity: Activity,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val ad = adapter.rewardedAd?.takeIf { it.isReady } ?: return false
        ad.showAd(showOptions?.placement)
        return true
    }
}
