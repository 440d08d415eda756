/*
 * Adapts one ad instance into an engine bidder: accepts starts a load and arms a timeout, and the
 * instance answers through the AdListener callbacks. Most of those callbacks become numbered
 * engine messages tagged with this bidder's id. currentAd, loadedAtMillis and revenue hold the
 * loaded state that isExpired reads and destroy clears. Two per-instance tokens let the shared
 * engine handler cancel only this bidder's delayed posts.
 */
package mab.rewarded

import android.os.SystemClock
import androidx.core.os.HandlerCompat
import app.bidding.Ad2
import app.bidding.AnalyticsEvents
import app.bidding.BidRequest
import guru.ads.fusion.engine.AdUnitSpec
import guru.ads.fusion.engine.AggregatorConfig
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import logging.AdLogger
import ads.fusion.strategy.Ad
import ads.fusion.strategy.AdError as AdDisplayError
import ads.fusion.strategy.AdListener
import ads.fusion.strategy.AdLoadFailure
import ads.fusion.strategy.AdReward as AdResult
import ads.fusion.instance.AdInstance
import guru.ads.fusion.engine.AdEngine
import guru.ads.fusion.engine.AdEvent

class RewardedBidder(
    val engine: AdEngine,
    override val config: AggregatorConfig,
    val bidAd: AdInstance,
    private val adUnitSpec: AdUnitSpec,
    private val faUnitId: String,
) : Ad2, AdListener {
    /**
     * A shared counter gives each bidder a distinct id, starting at 1.
     */
    override val id: Int = idCounter.incrementAndGet()
    override val unitId: String
        get() = config.aggregatorId
    override var revenue: Double = 0.0
    /**
     * Null means nothing is loaded, and a cacheExpireInSecond of 0.0 means a loaded ad never
     * expires. Otherwise, with 30.0, an ad loaded at 10_000 ms is expired once elapsedRealtime
     * passes 40_000.
     */
    override val isExpired: Boolean?
        get() {
            return when {
                config.cacheExpireInSecond == 0.0 && loadedAtMillis != null -> {
                    false
                }

                loadedAtMillis == null -> {
                    null
                }

                else -> {
                    SystemClock.elapsedRealtime() - loadedAtMillis!! > 1000L * config.cacheExpireInSecond
                }
            }
        }

    /**
     * Registers this bidder as the instance's listener so its load and display callbacks land
     * here.
     */
    init {
        bidAd.listener = this
    }

    override fun toString(): String {
        return "RewardedBidder[$unitId(${adUnitSpec.adUnitId})]"
    }

    var loadedAtMillis: Long? = null
    var currentAd: Ad? = null
    private var loadStartMillis: Long? = null
    /**
     * Tags the pending load timeout, while expiryToken tags the pending expiry post; both are
     * passed to removeCallbacksAndMessages to cancel them.
     */
    private val loadToken = UUID.randomUUID()
    val expiryToken: UUID = UUID.randomUUID()

    override fun accepts(request: BidRequest?): Boolean {
        AnalyticsEvents.logLoad(faUnitId, engine.adType, config.aggregatorId, adUnitSpec.adUnitId, request)
        return when {
            // A false return from load leaves this bidder's state untouched, though the attempt
            // was already logged above.
            bidAd.load() -> {
                // A new load supersedes any cached ad, so its expiry post is cancelled and
                // loadedAtMillis cleared.
                engine.handler.removeCallbacksAndMessages(expiryToken)
                loadedAtMillis = null
                loadStartMillis = SystemClock.elapsedRealtime()
                // The timeout falls back to 60_000 ms when loadTimeoutInSecond is null; a setting
                // of 30 gives 30_000 ms.
                HandlerCompat.postDelayed(
                    engine.handler,
                    LoadTimeoutRunnable(this),
                    loadToken,
                    config.loadTimeoutInSecond?.let { (it * 1000L).toLong() } ?: 60_000
                )
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Both pending posts are cancelled before the instance is destroyed, so neither runs
     * afterwards.
     */
    override fun destroy() {
        AdLogger.info("RewardedBidder", "destroy")
        engine.handler.removeCallbacksAndMessages(loadToken)
        engine.handler.removeCallbacksAndMessages(expiryToken)
        revenue = 0.0
        bidAd.destroy()
        currentAd = null
        loadedAtMillis = null
        loadStartMillis = null
    }

    override fun onAdLoaded(ad: Ad) {
        // Reading and clearing loadStartMillis together means only the first result of a load is
        // timed; a repeat callback finds null and logs an error.
        val duration = loadStartMillis?.let {
            loadStartMillis = null
            SystemClock.elapsedRealtime() - it
        }
        val type = engine.adType
        if (duration == null) {
            AdLogger.error("RewardedBidder", "logLoaded but duration is null, ignored")
        } else {
            AnalyticsEvents.logLoaded(
                faUnitId,
                type,
                ad.networkName(),
                config.aggregatorId,
                bidAd.adUnitId,
                duration
            )
        }

        engine.handler.removeCallbacksAndMessages(loadToken)
        engine.handler.removeCallbacksAndMessages(expiryToken)
        currentAd = ad
        loadedAtMillis = SystemClock.elapsedRealtime()
        revenue = Ad2.RevenueCalculator.effectiveRevenue(ad, adUnitSpec.floor)
        // Message codes: 100 loaded, 101 load failed, 102 displayed, 103 display failed, 104
        // clicked, 105 hidden, 106 rewarded, 107 revenue paid.
        engine.sendMessage(100, AdEvent(ad = ad, revenueProvider = id))
        // A cacheExpireInSecond of 0.0 gives 0 and skips the post, matching isExpired's
        // never-expires case. The 50 ms margin places the post past the strict > bound that
        // isExpired checks.
        val expireDelayMillis = (1000 * config.cacheExpireInSecond).toLong()
        if (expireDelayMillis > 0) {
            HandlerCompat.postDelayed(
                engine.handler,
                ExpiryRunnable(this),
                expiryToken,
                expireDelayMillis + 50
            )
        }
    }

    override fun onAdLoadFailed(loadFailedInfo: AdLoadFailure) {
        // Failures with no error object are logged with code -100000.
        val errCode = loadFailedInfo.error?.errorCode ?: -100000
        val duration = loadStartMillis?.let {
            loadStartMillis = null
            SystemClock.elapsedRealtime() - it
        }
        if (duration == null) {
            AdLogger.error("RewardedBidder", "logLoadFailed but duration is null, ignored")
        } else {
            AnalyticsEvents.logLoadFailed(
                faUnitId,
                engine.adType,
                config.aggregatorId,
                bidAd.adUnitId,
                duration,
                errCode
            )
        }

        // Only the timeout is cancelled here, because accepts already removed any expiry post when
        // it started this load.
        loadedAtMillis = null
        engine.handler.removeCallbacksAndMessages(loadToken)
        engine.sendMessage(101, AdEvent(loadFailedInfo = loadFailedInfo, revenueProvider = id))
    }

    override fun onAdExpanded(ad: Ad) = Unit

    /**
     * Unlike the other forwarded events, this one carries the reward result and no
     * revenueProvider.
     */
    override fun onAdRewarded(ad: Ad, result: AdResult?) {
        engine.sendMessage(106, AdEvent(ad = ad, result = result))
    }

    override fun onAdDisplayFailed(ad: Ad, displayError: AdDisplayError?) {
        engine.sendMessage(103, AdEvent(ad = ad, displayError = displayError, revenueProvider = id))
    }

    override fun onAdRevenuePaid(ad: Ad) {
        engine.sendMessage(107, AdEvent(ad = ad, revenueProvider = id))
    }

    override fun onAdHidden(ad: Ad) {
        engine.sendMessage(105, AdEvent(ad = ad, revenueProvider = id))
    }

    override fun onAdClicked(ad: Ad) {
        engine.sendMessage(104, AdEvent(ad = ad, revenueProvider = id))
    }

    override fun onAdDisplayed(ad: Ad) {
        engine.sendMessage(102, AdEvent(ad = ad, revenueProvider = id))
    }

    override fun onAdCollapsed(ad: Ad) = Unit

    companion object {
        val idCounter = AtomicInteger(0)
    }
}
