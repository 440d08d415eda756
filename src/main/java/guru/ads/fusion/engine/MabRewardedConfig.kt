/*
 * Gson-read rewarded strategy holding a list of AggregatorConfig entries and an optional show
 * timeout.
 */
package guru.ads.fusion.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import strategy.StrategyConfig

/**
 * The timeout is a Double in seconds, so values like 1.5 are allowed.
 */
@Keep
data class MabRewardedConfig(
    @SerializedName("aggregator_configs")
    val aggregatorConfigs: List<AggregatorConfig>,
    @SerializedName("show_timeout_second")
    val showTimeoutInSecond: Double?
) : StrategyConfig, Serializable
