package ads.fusion.strategy

/** What a network needs to make an ad for engine [adId]. */
data class AdConfig2(
    val adId: Int,
    val adUnitId: String,
    val amazonSlotId: String?,
    val disableAutoRetries: Boolean,
    val placementId: String? = null,
    val format: String? = null,
) {
    /** The network's cache key: one ad object per engine and ad unit. */
    fun key() = "$adId:$adUnitId"
}
