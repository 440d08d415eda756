package guru.ads.fusion.core

import androidx.annotation.Keep
import c9.c
import java.io.Serializable

/**
 * Serializable because AdsProfile holds it; an empty list means no segments.
 */
@Keep
data class SegmentCollectionWrapper(
    @c("segments") val segments: List<SegmentWrapper>
) : Serializable
