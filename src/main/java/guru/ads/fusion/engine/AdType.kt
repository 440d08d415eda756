package guru.ads.fusion.engine

/** The ad formats an engine runs; [label] is the format's name in ad reports. */
enum class AdType(val label: String?) {
    Banner("BANNER"),
    Interstitial("INTER"),
    Rewarded("REWARDED"),
    MRec("MREC"),
}
