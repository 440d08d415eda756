package guru.ads.fusion.core

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Serializable because AdsProfile holds it; an empty list means no segments.
 */
@Keep
data class SegmentCollectionWrapper(
    @c("segments") val segments: List<SegmentWrapper>
) : Serializable
