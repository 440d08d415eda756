/*
 * Event that FusionAdListener sends when a user is rewarded: the ad map plus an optional reward
 * map.
 */
package app.ads2


data class FusionAdsPlatformUserRewarded(
    val ad: FusionAdData,
    val reward: FusionRewardData?,
) : FusionAdsPlatformEvent()
