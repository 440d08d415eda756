package ads.levelplay

import ads.fusion.strategy.AdReward

import com.unity3d.mediation.rewarded.LevelPlayReward

/** A LevelPlay reward. */
class RewardWrapper(reward: LevelPlayReward) : AdReward(reward.name, reward.amount)
