/*
 * Event type holding the ad map of an expanded banner.
 */
package app.ads2


data class FusionAdsPlatformBannerAdExpanded(
    val ad: FusionAdData,
) : FusionAdsPlatformEvent()
