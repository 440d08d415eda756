/*
 * Receives the ad events an engine reports. Unlike AdListener, it has an impression callback,
 * names the reward callback onUserRewarded, and has no collapse callback.
 */
package ads.fusion.strategy

/** What an engine reports of its ads. */
interface AdEngineListener {
    fun onAdLoaded(ad: Ad)

    fun onAdLoadFailed(loadFailedInfo: AdLoadFailure)

    fun onAdDisplayed(ad: Ad)

    fun onAdImpression(ad: Ad)

    fun onAdDisplayFailed(ad: Ad, error: AdError?)

    fun onAdClicked(ad: Ad)

    fun onAdHidden(ad: Ad)

    fun onAdRevenuePaid(ad: Ad)

    fun onUserRewarded(ad: Ad, reward: AdReward?)

    fun onAdExpanded(ad: Ad)
}
