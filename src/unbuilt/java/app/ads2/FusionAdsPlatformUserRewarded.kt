package app.ads2

import app.dispatch.ErrorReportingBridge

/**
 * reward is null when the callback supplied none.
 */
data class FusionAdsPlatformUserRewarded(
    val ad: FusionAdData,
    val reward: FusionRewardData?,
) : ErrorReportingBridge()
