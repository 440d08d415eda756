package ads.fusion.source

/** How to show an interstitial. */
data class AdResponseData(val placement: String?)
