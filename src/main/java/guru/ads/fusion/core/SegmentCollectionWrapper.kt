/*
 * Wraps the segment list under its own JSON key segments, so the profile's JSON nests segments
 * twice.
 */
package guru.ads.fusion.core

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SegmentCollectionWrapper(
    @SerializedName("segments") val segments: List<SegmentWrapper>
) : Serializable
