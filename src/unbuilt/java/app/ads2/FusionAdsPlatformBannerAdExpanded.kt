package app.ads2

import app.dispatch.ErrorReportingBridge

/**
 * Sent through the listener sink, which accepts only ErrorReportingBridge subtypes.
 */
data class FusionAdsPlatformBannerAdExpanded(
    val ad: FusionAdData,
) : ErrorReportingBridge()
