package guru.applovin.flutter

import android.util.SparseArray

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

import io.flutter.plugin.common.MethodChannel

/** One rewarded ad of the ad plug-in, kept in [ads] by its id. */
class RewardedAdHolder(id: Int, channel: MethodChannel) : AdHolder(id, channel, "RewardedAd"), MaxRewardedAdListener {
    var ad: MaxRewardedAd? = null

    init {
        ads.put(id, this)
    }

    /** Loads the MAX ad, with the Amazon bid where one was won. */
    fun load() {
        bid?.let { ad?.setLocalExtraParameter("amazon_ad_response", it) }
        ad?.loadAd()
    }

    fun dispose(reason: String) {
        log("dispose $reason")
        ad = null
        state = 0
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) =
        send("onUserRewarded", ad, "label" to reward.label, "amount" to reward.amount)

    companion object {
        val ads = SparseArray<RewardedAdHolder>()
    }
}
