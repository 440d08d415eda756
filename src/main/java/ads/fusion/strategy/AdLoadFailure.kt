package ads.fusion.strategy

import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

/** A load of engine [engineId]'s ad unit that failed, with the network's error where it gave one. */
data class AdLoadFailure(
    val engineId: Int,
    val platform: AdPlatform,
    val adType: AdType,
    val adUnitId: String,
    val error: AdError?,
)
