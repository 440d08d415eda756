package ads.fusion.layout

/** The screen edge a banner sits on. */
enum class BannerPosition {
    top,
    bottom,
    start,
    end,
}
