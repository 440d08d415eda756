package app.events

import guru.ads.fusion.engine.AdEvent
import ads.fusion.strategy.Ad
import ads.fusion.strategy.AdListener as AdCallback
import ads.fusion.strategy.AdError as AdDisplayError
import ads.fusion.strategy.AdLoadFailure
import ads.fusion.strategy.AdReward as AdResult
import ads.banner.BannerAd

/**
 * Provides the event database when [target] is an [InstanceFactory],
 * and forwards ad callbacks as events when [target] is a [BannerAd].
 */
internal class AdListener(val target: Any) : AdCallback {

    /**
     * Reward, collapse and expansion callbacks post no event.
     */
    override fun onAdRewarded(ad: Ad, result: AdResult?) {
    }

    override fun onAdClicked(ad: Ad) {
        (target as BannerAd).sendMessage(105, AdEvent(ad = ad))
    }

    override fun onAdCollapsed(ad: Ad) {
    }

    override fun onAdHidden(ad: Ad) {
        (target as BannerAd).sendMessage(106, AdEvent(ad = ad))
    }

    /**
     * Posted codes: loaded 100, load failed 101, display failed 103, displayed 104, clicked 105,
     * hidden 106, revenue paid 107.
     */
    override fun onAdLoadFailed(loadFailedInfo: AdLoadFailure) {
        (target as BannerAd).sendMessage(101, AdEvent(loadFailedInfo = loadFailedInfo))
    }

    override fun onAdRevenuePaid(ad: Ad) {
        (target as BannerAd).sendMessage(107, AdEvent(ad = ad))
    }

    override fun onAdDisplayed(ad: Ad) {
        (target as BannerAd).sendMessage(104, AdEvent(ad = ad))
    }


    override fun onAdExpanded(ad: Ad) {
    }

    override fun onAdLoaded(ad: Ad) {
        (target as BannerAd).sendMessage(100, AdEvent(ad = ad))
    }

    override fun onAdDisplayFailed(ad: Ad, displayError: AdDisplayError?) {
        (target as BannerAd).sendMessage(103, AdEvent(ad = ad, displayError = displayError))
    }
}
