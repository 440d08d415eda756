package app.ads2

/** An ad made an impression. */
data class AdImpressionEvent(val ad: FusionAdData) : FusionAdsPlatformEvent()
