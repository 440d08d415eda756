/*
 * Holds one ad setup as an immutable value that Gson fills from the JSON keys named in each
 * @SerializedName. Java serialization can also carry it, so every nested type must be Serializable
 * too.
 */
package guru.ads.fusion.core

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import guru.ads.fusion.engine.AdPlatform
import java.io.Serializable

@Keep
data class AdsProfile(
    @SerializedName("ad_platforms") val adPlatforms: Set<AdPlatform> = emptySet(),
    @SerializedName("max_sdk_key") val maxSdkKey: String = "",
    @SerializedName("iron_source_sdk_key") val ironSourceAppKey: String? = null,
    @SerializedName("amazon_app_id") val amazonAppId: String? = null,
    @SerializedName("pubmatic_store_url") val pubmaticStoreUrl: String? = null,
    @SerializedName("uid2_token") val uid2Token: String? = null,
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("tp_creative_key") val tpCreativeKey: String = "",
    @SerializedName("debug_mode") val debugMode: Boolean = false,
    @SerializedName("segments") val segments: SegmentCollectionWrapper = SegmentCollectionWrapper(emptyList()),
    @SerializedName("max_disable_b2b_ad_unit_ids")val maxB2BDisabledAdUnitIds: List<String>? = null
) : Serializable {
}
