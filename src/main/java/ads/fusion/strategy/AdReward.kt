package ads.fusion.strategy

/** What a rewarded ad gave its user. */
open class AdReward(val label: String?, val amount: Int)
