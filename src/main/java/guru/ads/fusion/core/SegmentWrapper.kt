/*
 * Pairs an integer key, read from JSON k, with a list of integer values, read from JSON v.
 */
package guru.ads.fusion.core

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SegmentWrapper(
    @SerializedName("k") val key: Int,
    @SerializedName("v") val values: List<Int> = emptyList()
) : Serializable
