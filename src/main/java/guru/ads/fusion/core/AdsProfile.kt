package guru.ads.fusion.core

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c
import guru.ads.fusion.engine.AdPlatform
import java.io.Serializable

/**
 * Kept through code shrinking; Serializable, so nested segment wrappers are Serializable too. Only
 * userId, tpCreativeKey, debugMode and segments have defaults; the nullable fields must be passed.
 */
@Keep
data class AdsProfile(
    @c("ad_platforms") val adPlatforms: Set<AdPlatform> = emptySet(),
    @c("max_sdk_key") val maxSdkKey: String = "",
    @c("iron_source_sdk_key") val ironSourceAppKey: String? = null,
    @c("amazon_app_id") val amazonAppId: String? = null,
    @c("pubmatic_store_url") val pubmaticStoreUrl: String? = null,
    @c("uid2_token") val uid2Token: String? = null,
    @c("user_id") val userId: String = "",
    @c("tp_creative_key") val tpCreativeKey: String = "",
    @c("debug_mode") val debugMode: Boolean = false,
    @c("segments") val segments: SegmentCollectionWrapper = SegmentCollectionWrapper(emptyList()),
    @c("max_disable_b2b_ad_unit_ids")val maxB2BDisabledAdUnitIds: List<String>? = null
) : Serializable {
}
