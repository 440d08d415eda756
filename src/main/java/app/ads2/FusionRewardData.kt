/*
 * Wraps the reward map, keyed "reward_amount", that goes with a user-rewarded event.
 */
package app.ads2

data class FusionRewardData(
    val data: Map<String, Any?>,
)
