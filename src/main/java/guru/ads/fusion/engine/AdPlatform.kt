package guru.ads.fusion.engine

/** The ad networks an engine can run on; Fusion is the bandit engines' own, Invalid a placeholder ad's. */
enum class AdPlatform {
    MAX,
    IronSource,
    AdMob,
    Fusion,
    Invalid,
}
