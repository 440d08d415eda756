package ads.fusion.instance

/** How to show a rewarded ad. */
data class ShowOptions(val placement: String?)
