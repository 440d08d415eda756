package ads.max

import ads.fusion.strategy.AdReward

import com.applovin.mediation.MaxReward

/** A MAX reward. */
class AdRewardWrapper(reward: MaxReward) : AdReward(reward.label, reward.amount)
