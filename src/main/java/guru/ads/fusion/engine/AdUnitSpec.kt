package guru.ads.fusion.engine

import com.google.gson.annotations.SerializedName

/** An ad unit of an aggregator, with its Amazon slot and its floor revenue. */
data class AdUnitSpec(
    @SerializedName("ad_unit_id") val adUnitId: String,
    @SerializedName("ad_amz_slot_id") val adAmazonSlotId: String? = null,
    @SerializedName("floor") val floor: Double = 0.0,
)
