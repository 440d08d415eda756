/*
 * Wraps one ad source for the bandit interstitial and turns its callbacks into engine messages
 * tagged with this bidder's id. accepts starts a load and posts a timeout under loadToken.
 * onAdLoaded cancels it, keeps the ad and its revenue, sends 100 and may post expiry message 110
 * under expiryToken, while a failure or timeout sends 101. Display, click, hide and revenue
 * callbacks go out as 102 to 107, and destroy removes both posts.
 */
package app.mab.interstitial

import android.os.SystemClock

import ads.fusion.source.AdSource
import ads.fusion.strategy.Ad
import ads.fusion.strategy.AdError
import ads.fusion.strategy.AdListener
import ads.fusion.strategy.AdLoadFailure
import ads.fusion.strategy.AdReward

import androidx.core.os.HandlerCompat

import app.bidding.Ad2
import app.bidding.AnalyticsEvents
import app.bidding.BidRequest

import guru.ads.fusion.engine.AdEngine
import guru.ads.fusion.engine.AdEvent
import guru.ads.fusion.engine.AdUnitSpec
import guru.ads.fusion.engine.AggregatorConfig
import guru.ads.fusion.engine.RetryOptions

import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * One ad unit of an aggregator in the bandit interstitial: it loads its ad source, times the load,
 * keeps the loaded ad until it expires, logs the fa_* analytics and posts the source's events to
 * the engine, tagged with its id.
 */
class MabBidder(
    val engine: AdEngine,
    override val config: AggregatorConfig,
    val bidAd: AdSource,
    private val adUnitSpec: AdUnitSpec,
    private val faUnitId: String,
) : Ad2, AdListener {
    /**
     * Drawn from a counter shared by all bidders and starting at 1. BidderPool finds bidders by
     * it, and each event carries it as revenueProvider.
     */
    override val id: Int = idCounter.incrementAndGet()

    /**
     * So BidderPool caches at most one loaded bidder per aggregator.
     */
    override val unitId: String
        get() = config.aggregatorId

    override var revenue: Double = 0.0

    var currentAd: Ad? = null

    private var loadedAtMillis: Long? = null

    private var loadStartMillis: Long? = null

    private val loadToken = UUID.randomUUID()

    val expiryToken: UUID = UUID.randomUUID()

    /**
     * Null before a load or after a failure. With a zero cacheExpireInSecond a loaded ad never
     * expires; otherwise a limit of 30 s turns true after 30 000 ms.
     */
    override val isExpired: Boolean?
        get() = when {
            config.cacheExpireInSecond == 0.0 && loadedAtMillis != null -> false
            loadedAtMillis == null -> null
            else -> SystemClock.elapsedRealtime() - loadedAtMillis!! > 1000L * config.cacheExpireInSecond
        }

    init {
        bidAd.listener = this
    }

    /**
     * Returns false, changing nothing, when the source won't start. Otherwise it resets the load
     * state and posts a timeout that destroys the source and reports a failure, after
     * loadTimeoutInSecond (2.5 gives 2500 ms) or after 60 s when that is unset.
     */
    override fun accepts(request: BidRequest?): Boolean {
        AnalyticsEvents.logLoad(faUnitId, engine.adType, config.aggregatorId, adUnitSpec.adUnitId, request)
        if (!bidAd.load()) return false
        engine.handler.removeCallbacksAndMessages(expiryToken)
        loadedAtMillis = null
        loadStartMillis = SystemClock.elapsedRealtime()
        HandlerCompat.postDelayed(engine.handler, {
            bidAd.destroy()
            onAdLoadFailed(AdLoadFailure(bidAd.adId, bidAd.platform, engine.adType, bidAd.adUnitId, RetryOptions()))
        }, loadToken, config.loadTimeoutInSecond?.let { (it * 1000L).toLong() } ?: 60_000)
        return true
    }

    /**
     * Removing both posts keeps a timeout or an expiry from firing after destroy.
     */
    override fun destroy() {
        engine.handler.removeCallbacksAndMessages(loadToken)
        engine.handler.removeCallbacksAndMessages(expiryToken)
        revenue = 0.0
        bidAd.destroy()
        currentAd = null
        loadedAtMillis = null
        loadStartMillis = null
    }

    /**
     * Clears the start, so a load logs at most one duration, and a load that ends after its
     * timeout logs none.
     */
    private fun duration() = loadStartMillis?.let { SystemClock.elapsedRealtime() - it }.also { loadStartMillis = null }

    override fun onAdLoaded(ad: Ad) {
        duration()?.let { AnalyticsEvents.logLoaded(faUnitId, engine.adType, ad.networkName(), config.aggregatorId, bidAd.adUnitId, it) }
        engine.handler.removeCallbacksAndMessages(loadToken)
        currentAd = ad
        loadedAtMillis = SystemClock.elapsedRealtime()
        revenue = Ad2.RevenueCalculator.effectiveRevenue(ad, adUnitSpec.floor)
        engine.sendMessage(100, AdEvent(ad = ad, revenueProvider = id))
        // Posted 50 ms past the limit so that isExpired already reads true by then; 30 s posts at
        // 30 050 ms, and a zero limit posts nothing.
        val expireDelayMillis = (1000 * config.cacheExpireInSecond).toLong()
        if (expireDelayMillis > 0) {
            HandlerCompat.postDelayed(engine.handler, { engine.sendMessage(110) }, expiryToken, expireDelayMillis + 50)
        }
    }

    override fun onAdLoadFailed(loadFailedInfo: AdLoadFailure) {
        duration()?.let {
            // When the failure has no error, -100000 is logged as the code.
            AnalyticsEvents.logLoadFailed(faUnitId, engine.adType, config.aggregatorId, bidAd.adUnitId, it,
                loadFailedInfo.error?.errorCode ?: -100000)
        }
        loadedAtMillis = null
        engine.handler.removeCallbacksAndMessages(loadToken)
        engine.sendMessage(101, AdEvent(loadFailedInfo = loadFailedInfo, revenueProvider = id))
    }

    override fun onAdDisplayed(ad: Ad) = engine.sendMessage(102, AdEvent(ad = ad, revenueProvider = id))

    override fun onAdDisplayFailed(ad: Ad, error: AdError?) =
        engine.sendMessage(103, AdEvent(ad = ad, displayError = error, revenueProvider = id))

    override fun onAdClicked(ad: Ad) = engine.sendMessage(104, AdEvent(ad = ad, revenueProvider = id))

    override fun onAdHidden(ad: Ad) = engine.sendMessage(105, AdEvent(ad = ad, revenueProvider = id))

    override fun onAdRevenuePaid(ad: Ad) = engine.sendMessage(107, AdEvent(ad = ad, revenueProvider = id))

    /**
     * Rewards, expands and collapses are not forwarded to the engine.
     */
    override fun onAdRewarded(ad: Ad, reward: AdReward?) = Unit

    override fun onAdExpanded(ad: Ad) = Unit

    override fun onAdCollapsed(ad: Ad) = Unit

    override fun toString() = "MabBidder[$unitId(${adUnitSpec.adUnitId})]"

    companion object {
        val idCounter = AtomicInteger(0)
    }
}
