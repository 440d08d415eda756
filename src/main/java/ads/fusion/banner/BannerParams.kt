package ads.fusion.banner

import ads.fusion.layout.BannerPosition

/** Where to show a banner: the screen edge, the offset from it, and whether to keep clear of the system bars. */
data class BannerParams(
    val placement: String?,
    val position: BannerPosition?,
    val offset: Float,
    val applyInsets: Boolean?,
)
