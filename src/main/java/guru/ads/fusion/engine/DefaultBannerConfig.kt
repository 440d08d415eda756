/*
 * Describes a banner strategy: the ad platform and unit to use, plus an optional slot id.
 */
package guru.ads.fusion.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import strategy.StrategyConfig

/**
 * Gson maps the snake_case JSON keys to fields; only adAmazonSlotId is nullable.
 */
@Keep
data class DefaultBannerConfig(
    @SerializedName("ad_platform")
    val adPlatform: String,
    @SerializedName("ad_unit_id")
    val adUnitId: String,
    @SerializedName("ad_amz_slot_id")
    val adAmazonSlotId: String?
) : StrategyConfig, Serializable
