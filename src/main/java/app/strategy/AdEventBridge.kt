/*
 * Relays ad listener callbacks to an MrecStrategy as messages, wrapping each payload in an AdEvent
 * so the strategy's current state decides what it means. Load, load failure, display, display
 * failure and revenue callbacks are forwarded. Reward, click, hide, collapse and expand callbacks
 * are dropped.
 */
package app.strategy

import ads.fusion.strategy.Ad
import ads.fusion.strategy.AdError as AdDisplayError
import ads.fusion.strategy.AdListener
import ads.fusion.strategy.AdLoadFailure
import ads.fusion.strategy.AdReward as AdResult
import app.strategy.MrecStrategy.Companion.EVENT_ON_AD_LOADED
import app.strategy.MrecStrategy.Companion.EVENT_ON_AD_LOAD_FAILED
import app.strategy.MrecStrategy.Companion.EVENT_ON_DISPLAYED
import app.strategy.MrecStrategy.Companion.EVENT_ON_DISPLAY_FAILED
import app.strategy.MrecStrategy.Companion.EVENT_ON_PAID_EVENT
import guru.ads.fusion.engine.AdEvent

/**
 * target is held as Any? but cast to MrecStrategy in every forwarding callback, so a null or other
 * type throws at the first such callback.
 */
class AdEventBridge(@JvmField val target: Any?) : AdListener {


    override fun onAdRewarded(ad: Ad, adResult: AdResult?) {}

    override fun onAdLoaded(ad: Ad) {
        (target as MrecStrategy).sendMessage(EVENT_ON_AD_LOADED, AdEvent(ad = ad))
    }

    override fun onAdLoadFailed(loadFailedInfo: AdLoadFailure) {
        (target as MrecStrategy).sendMessage(EVENT_ON_AD_LOAD_FAILED, AdEvent(loadFailedInfo = loadFailedInfo))
    }

    override fun onAdDisplayed(ad: Ad) {
        (target as MrecStrategy).sendMessage(EVENT_ON_DISPLAYED, AdEvent(ad = ad))
    }

    override fun onAdClicked(ad: Ad) {}

    override fun onAdHidden(ad: Ad) {}

    /**
     * The display error may be null and is passed on as is, next to the ad.
     */
    override fun onAdDisplayFailed(ad: Ad, error: AdDisplayError?) {
        (target as MrecStrategy).sendMessage(EVENT_ON_DISPLAY_FAILED, AdEvent(ad = ad, displayError = error))
    }

    override fun onAdCollapsed(ad: Ad) {}

    override fun onAdExpanded(ad: Ad) {}

    override fun onAdRevenuePaid(ad: Ad) {
        (target as MrecStrategy).sendMessage(EVENT_ON_PAID_EVENT, AdEvent(ad = ad))
    }

}
