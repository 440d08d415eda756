package guru.ads.fusion.engine

import com.google.gson.annotations.SerializedName

/**
 * One aggregator of a bandit engine: its platform, its ad units, how long a loaded ad may wait
 * (0 for ever), how long a load may take, and its priority among the others (null first).
 */
data class AggregatorConfig(
    @SerializedName("aggregator_id") val aggregatorId: String,
    @SerializedName("ad_platform") val adPlatform: String,
    @SerializedName("cache_expire_second") val cacheExpireInSecond: Double = 0.0,
    @SerializedName("load_timeout_second") val loadTimeoutInSecond: Double? = null,
    @SerializedName("priority") private val priority: Int? = null,
    @SerializedName("ad_units") val adUnits: List<AdUnitSpec> = emptyList(),
) {
    fun getPriority(): Int? = priority
}
