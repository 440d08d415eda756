package ads.fusion.strategy

/** What an ad source reports to the engine that drives it. */
interface AdListener {
    fun onAdLoaded(ad: Ad)

    fun onAdLoadFailed(loadFailedInfo: AdLoadFailure)

    fun onAdDisplayed(ad: Ad)

    fun onAdDisplayFailed(ad: Ad, error: AdError?)

    fun onAdClicked(ad: Ad)

    fun onAdHidden(ad: Ad)

    fun onAdRevenuePaid(ad: Ad)

    fun onAdRewarded(ad: Ad, reward: AdReward?)

    fun onAdExpanded(ad: Ad)

    fun onAdCollapsed(ad: Ad)
}
