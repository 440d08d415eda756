package guru.ads.fusion.core

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * One key with its integer values; values default to an empty list.
 */
@Keep
data class SegmentWrapper(
    @c("k") val key: Int,
    @c("v") val values: List<Int> = emptyList()
) : Serializable
