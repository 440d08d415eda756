package guru.ads.fusion.engine

/** The ad networks an engine can run on; Fusion is the bandit engines' own, Invalid a placeholder ad's. */
enum class AdPlatform {
    MAX,
    IronSource,
    AdMob,
    Fusion,
    Invalid;

    companion object {
        /** The platform of that name, or null. */
        fun of(name: String?): AdPlatform? = values().firstOrNull { it.name == name }
    }
}
