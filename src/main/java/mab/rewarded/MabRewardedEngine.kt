/*
 * Runs a rewarded-ad controller as a message-driven state machine over a pool of bidders, built
 * for each pair of aggregator config and ad unit. The public load, show and destroy calls only
 * post message codes. The current state (idle, loading, loaded or showing) handles each code and
 * passes any code it does not take to a shared fallback handler. Bidder load results arrive as
 * messages and update the pool in every state except idle. A success while loading moves to
 * loaded, which reports the ad. A show takes the best unexpired cached bidder and waits for a
 * close, a failure or a timeout, then offers the next cached ad, keeps loading, or restarts from
 * idle.
 */
package mab.rewarded

import android.content.Context
import android.os.Message
import ads.BaseAdController
import ads.BaseAdController.IdleStateBase
import ads.BaseAdController.LoadedStateBase
import ads.BaseAdController.LoadingStateBase
import ads.BaseAdController.ShowRequest
import ads.BaseAdController.ShowingStateBase
import app.bidding.BidderPool
import app.bidding.BidderPool.PoolStatus
import guru.ads.fusion.engine.AdEvent
import guru.ads.fusion.engine.DisplayParams
import guru.ads.fusion.engine.EmptyAdEvent
import guru.ads.fusion.engine.ErrorMessage
import guru.ads.fusion.engine.ErrorParams
import guru.ads.fusion.engine.NoSourceParams
import guru.ads.fusion.engine.RewardedObtainer
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import guru.ads.fusion.engine.AdUnitSpec
import guru.ads.fusion.engine.AggregatorConfig
import guru.ads.fusion.engine.InvalidAd
import guru.ads.fusion.engine.MabRewardedConfig
import logging.AdLogger
import ads.fusion.strategy.AdConfig2 as AdConfig
import ads.fusion.strategy.AdLoadFailure
import kotlin.math.pow

// Rewarded-ad MAB engine: drives the aggregator bidders through the idle, loading,
// loaded and showing states and reports the outcome to the controller's listener.
internal class MabRewardedEngine(
    applicationContext: Context,
    id: Int,
    val unitId: String,
    val mabConfig: MabRewardedConfig,
    private val adObtainer: RewardedObtainer,
) : BaseAdController(applicationContext, id, "Mab") {

    private val idleState = IdleState()
    private val loadingState = LoadingState()
    private val loadedState = LoadedState()
    private val showingState = ShowingState()
    /**
     * Holds the candidate bidders for this unit and builds each one through createBidder. It is
     * cleared on every entry to idle, and its status and cache decide every transition below.
     */
    private val candidates = BidderPool(id, unitId, mabConfig.aggregatorConfigs, ::createBidder)

    /**
     * Builds one bidder from an aggregator config and one of its ad units. It returns null when
     * the obtainer yields no ad for that platform and config, so that pair gets no bidder.
     */
    private fun createBidder(aggConfig: AggregatorConfig, adUnit: AdUnitSpec): RewardedBidder? {
        val slotId = adUnit.adAmazonSlotId
        val adPlatform = AdPlatform.of(aggConfig.adPlatform)
        val adId = adUnit.adUnitId
        val adConfig = AdConfig(id, adId, slotId, true)
        val ad = adObtainer.invoke(adPlatform, adConfig)
        return ad?.let { RewardedBidder(this, aggConfig, it, adUnit, unitId) }
    }

    /**
     * Each getter returns the same instance every time, so per-state fields such as the loading
     * retry count survive leaving and re-entering a state.
     */
    override fun getIdleState(): IdleStateBase = idleState
    override fun getLoadedState(): LoadedStateBase = loadedState
    override fun getLoadingState(): LoadingStateBase = loadingState
    override fun getShowingState(): ShowingStateBase = showingState

    // Message codes: 1 load, 2 show, 4 destroy, 5 retry load, 100 bidder loaded,
    // 101 bidder load failed, 107 revenue paid, 109 show timeout, 110 cache expiry.
    override fun destroy() {
        // Like load and show, this only posts a code. Every state here passes code 4 to the shared
        // handler, which moves to idle.
        sendMessage(4)
    }

    override fun load() {
        sendMessage(1)
    }

    override fun show(request: ShowRequest) {
        // The request travels as the message object. The loaded state reads its activity reference
        // and options, and any other state answers it with a display failure.
        sendMessage(2, request)
    }

    private inner class IdleState : IdleStateBase() {
        override fun onEnter(stateParams: AdEvent?) {
            // Entering idle drops all bidders and cancels any pending show timeout, so a later
            // load starts from an empty pool.
            candidates.clear()
            removeMessages(109)
        }

        override fun onExit() {}

        override fun getName(): String = name

        override fun handleMessage(msg: Message?): Boolean {
            when (msg?.what) {
                1 -> {
                    // A load moves to loading unless the pool reports no available source. In that
                    // case a load failure with no-source params is reported and the engine stays
                    // idle.
                    if (candidates.status() != PoolStatus.NoAvailableSource) {
                        transitionTo(loadingState)
                    } else {
                        AdLogger.warn(name, "No available source")
                        notifyAdLoadFailed(
                            AdLoadFailure(
                                id,
                                AdPlatform.Fusion,
                                adType,
                                "mab_rewarded",
                                NoSourceParams(),
                            )
                        )
                    }
                    return true
                }
            }
            // Every other code, including retry code 5 and bidder results, goes to the shared
            // handler, so bidder results that arrive while idle are logged and left unhandled.
            return handleCommonMessage(msg)
        }
    }

    private inner class LoadingState : LoadingStateBase() {
        /**
         * Counts retry rounds since the last successful load and sets the backoff exponent. It is
         * reset to zero only when a load reaches the loaded state.
         */
        var retryCount = 0

        override fun onEnter(stateParams: AdEvent?) {}

        override fun onExit() {}

        override fun handleMessage(msg: Message?): Boolean {
            when (msg?.what) {
                101 -> {
                    val event = msg.obj as? AdEvent
                    if (event != null) {
                        // The failure is recorded first, so the status check below sees the pool
                        // after this bidder dropped out. While any source remains, loading simply
                        // continues.
                        candidates.onBidderFailed(event.revenueProvider)

                        if (candidates.status() == PoolStatus.NoAvailableSource) {
                            // The bidder's own failure info is forwarded when present; otherwise a
                            // generic no-source failure is sent.
                            val failure = event.loadFailedInfo ?: AdLoadFailure(
                                id,
                                AdPlatform.Fusion,
                                adType,
                                "mab_rewarded",
                                NoSourceParams(),
                            )
                            notifyAdLoadFailed(failure)
                            // Exponential backoff, clamped to 10..300 seconds
                            val secondsToWait = 2.0.pow(retryCount).toLong()
                                .coerceIn(10, 300) * 1000
                            // Example: retryCount 0 gives 2^0 = 1, clamped up to 10, so 10000 ms.
                            // retryCount 5 gives 32000 ms. retryCount 9 gives 512, clamped to
                            // 300000 ms. If the engine leaves loading before the delay ends, the
                            // other states pass code 5 to the shared handler, which leaves it
                            // unhandled.
                            sendMessageDelayed(5, secondsToWait)
                        }
                    }
                    return true
                }

                1 -> {
                    // Duplicate loads while loading are swallowed without any failure callback.
                    log("Already loading! Ignore load request")
                    return true
                }

                5 -> {
                    // The count grows before the restart, so the next backoff doubles. Going
                    // through idle re-checks the sources and clears the pool before loading again.
                    retryCount += 1
                    transitionTo(idleState)
                    sendMessage(1)
                    return true
                }

                100 -> {
                    val event = msg.obj as? AdEvent
                    // Load results that carry no ad are consumed and ignored.
                    if (event?.ad != null) {
                        // Defer the message so the loaded state sees it again
                        val extendedMsg = handler.obtainMessage()
                        extendedMsg.copyFrom(msg)
                        handler.deferredMessages.add(extendedMsg)
                        candidates.onBidderLoaded(event.revenueProvider)
                        candidates.status()
                        // Only a pool that now holds bidders moves on. The event becomes the
                        // loaded state's entry params, and the ad it carries is the one reported.
                        if (candidates.hasBidders()) {
                            retryCount = 0
                            transitionTo(loadedState, event)
                        }
                    }

                    return true
                }
            }
            return handleCommonMessage(msg)
        }
    }

    private inner class LoadedState : LoadedStateBase() {
        override fun onEnter(stateParams: AdEvent?) {
            val ad = stateParams?.ad
            if (ad != null) {
                // This is reported on every entry, including entries from the showing state with
                // the next cached ad.
                notifyAdLoaded(ad)
            } else {
                log("Loaded state enter with invalid params")
                // Entering without an ad falls back to idle without starting a new load.
                transitionTo(idleState)
            }
        }

        override fun onExit() {}

        override fun handleMessage(msg: Message?): Boolean {
            when (msg?.what) {
                2 -> {
                    val request = msg.obj as? ShowRequest
                    // A missing request, or an activity that is gone, finishing or destroyed,
                    // fails the show at once without touching the cache.
                    val activity = request?.activityRef?.get()
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    if (activity == null) {
                        notifyAdDisplayFailed(
                            InvalidAd(id, AdType.Rewarded),
                            EmptyAdEvent(),
                        )
                        return true
                    }
                    var showResult: Boolean? = null
                    var showBidder: RewardedBidder? = null
                    // Takes cached bidders best-first and removes each from the cache whether or
                    // not it shows. This stops when a show call returns true or the cache is
                    // empty. Entries that were never loaded or have expired are dropped silently.
                    do {
                        val cache = candidates.cache
                        cache.evictExpired()
                        val c = cache.findMax()
                            ?.let { cache.entries.remove(it.unitId) }
                        if (c == null) break
                        if (c.loadedAtMillis != null && !c.isExpired!!) {
                            showResult = c.bidAd.show(activity, request!!.options)
                            // Each attempted entry has its pending expiry callback cancelled on
                            // its engine's handler and is marked as no longer loaded.
                            c.engine.handler.removeCallbacksAndMessages(c.expiryToken)
                            c.loadedAtMillis = null
                            if (showResult) {
                                showBidder = c
                                break
                            }
                        }
                    } while (true)

                    if (showBidder == null) {
                        // showResult stays null when no entry was attempted, so the message tells
                        // an empty or stale cache apart from a show call that returned false. A
                        // false result is still non-null and selects the first text.
                        val reason = showResult?.let { "Show Ad returns false" }
                            ?: "requestShow while NO winner in candidates"
                        notifyAdDisplayFailed(
                            InvalidAd(id, AdType.Rewarded),
                            ErrorMessage(reason),
                        )
                        // After a failed show, the engine keeps loading if sources remain;
                        // otherwise it restarts from idle with a fresh load.
                        if (candidates.status() != PoolStatus.NoAvailableSource) {
                            transitionTo(loadingState)
                        } else {
                            transitionTo(idleState)
                            sendMessage(1)
                        }
                    } else {
                        // The pool is told which bidder was shown before the showing state starts
                        // its timeout.
                        candidates.onBidderShown(showBidder)
                        transitionTo(showingState)
                    }

                    return true
                }

                100 -> {
                    val event = msg.obj as? AdEvent
                    if (event?.ad != null) {
                        // While an ad is already loaded, further bidder results only update the
                        // pool, and no new loaded callback is sent.
                        candidates.onBidderLoaded(event.revenueProvider)
                        candidates.status()
                    }
                    return true
                }

                101 -> {
                    val event = msg.obj as? AdEvent
                    if (event != null) {
                        candidates.onBidderFailed(event.revenueProvider)
                        candidates.status()
                    }
                    return true
                }

                // Cache-expiry tick: if eviction leaves no bidders, the engine reloads from idle;
                // otherwise it stays loaded with the remaining entries.
                110 -> {
                    candidates.cache.evictExpired()
                    if (!candidates.hasBidders()) {
                        transitionTo(idleState)
                        sendMessage(1)
                    }
                    return true
                }
            }
            return handleCommonMessage(msg)
        }
    }

    private inner class ShowingState : ShowingStateBase() {
        override fun onEnter(stateParams: AdEvent?) {
            // Show timeout in milliseconds: a configured 30 gives 30000, and no value gives
            // 120000. The Double is scaled before truncation, so 1.5 gives 1500.
            val interval = mabConfig.showTimeoutInSecond?.let { (it * 1000).toLong() } ?: 120_000L
            sendMessageDelayed(109, interval)
        }

        override fun onExit() {
            removeMessages(109)
        }

        override fun handleMessage(msg: Message?): Boolean {
            when (msg?.what) {
                109 -> {
                    // No shown, click, close or failure message arrived in time, so this is
                    // reported as a display failure with empty params before moving on.
                    notifyAdDisplayFailed(
                        InvalidAd(id, AdType.Rewarded),
                        DisplayParams(),
                    )
                    advanceAfterShow()
                    return true
                }

                // A display failure, a close (105) or the timeout ends the show through
                // advanceAfterShow. Shown (102) and click (104) only cancel the timeout, and
                // reward and revenue leave it running.
                103 -> {
                    val event = msg.obj as? AdEvent
                    val ad = event?.ad
                    if (ad != null) {
                        notifyAdDisplayFailed(ad, event.displayError)
                    } else {
                        log("Showing state enter with invalid params")
                    }
                    advanceAfterShow()
                    return true
                }

                105 -> {
                    val event = msg.obj as? AdEvent
                    val ad = event?.ad
                    if (ad != null) {
                        notifyAdClosed(ad)
                    } else {
                        log("Showing state enter with invalid params")
                    }
                    advanceAfterShow()
                    return true
                }

                102 -> {
                    val event = msg.obj as? AdEvent
                    val ad = event?.ad
                    if (ad != null) {
                        notifyAdShown(ad)
                    } else {
                        log("Showing state enter with invalid params")
                    }
                    removeMessages(109)
                    return true
                }

                104 -> {
                    val event = msg.obj as? AdEvent
                    val ad = event?.ad
                    if (ad != null) {
                        notifyAdClicked(ad)
                    } else {
                        log("Showing state enter with invalid params")
                    }
                    removeMessages(109)
                    return true
                }

                106 -> {
                    val event = msg.obj as? AdEvent
                    val ad = event?.ad
                    if (ad != null) {
                        // The reward goes straight to the listener and is skipped when none is
                        // set.
                        eventListener?.onUserRewarded(ad, event.result)
                    } else {
                        log("Showing state enter with invalid params")
                    }
                    return true
                }

                107 -> {
                    val event = msg.obj as? AdEvent
                    val ad = event?.ad
                    if (ad != null) {
                        notifyRevenuePaid(ad)
                    } else {
                        log("revenue paid event with invalid params")
                    }
                    return true
                }

                // Bidders keep loading during a show, and their results update the pool here so
                // that advanceAfterShow can pick a ready ad.
                100 -> {
                    val event = msg.obj as? AdEvent
                    if (event != null) {
                        candidates.onBidderLoaded(event.revenueProvider)
                    }
                    return true
                }

                101 -> {
                    val event = msg.obj as? AdEvent
                    if (event != null) {
                        candidates.onBidderFailed(event.revenueProvider)
                    }
                    return true
                }
            }
            return handleCommonMessage(msg)
        }

        private fun advanceAfterShow() {
            // fillUnits runs before the status read and the cache lookup, so both see the pool as
            // it is after that call.
            candidates.fillUnits()
            val status = candidates.status()
            // This only peeks at the best entry. Unlike the show path, it neither evicts expired
            // entries nor removes this one, so the entry stays cached for the show path to take.
            val next = candidates.cache.findMax()
            if (next != null) {
                transitionTo(
                    loadedState,
                    AdEvent(ad = next.currentAd),
                )
            } else {
                if (status != PoolStatus.NoAvailableSource) {
                    transitionTo(loadingState)
                } else {
                    transitionTo(idleState)
                    sendMessage(1)
                }
            }
        }
    }

    /**
     * Handles codes a state does not take. Bidder results and revenue return false to mark them
     * unhandled. Load and show are answered with failure callbacks, and destroy resets to idle.
     */
    private fun handleCommonMessage(msg: Message?): Boolean {
        when (msg?.what) {
            100 -> {
                log("event EVENT_ON_LOADED unhandled!")
                return false
            }

            101 -> {
                log("event EVENT_ON_LOAD_FAILED unhandled!")
                return false
            }

            107 -> {
                log("revenue paid event unhandled!")
                return false
            }

            1 -> {
                log("ACTION_LOAD on ${getCurrentState()?.getName()}")
                val error = ErrorParams(
                    "unhandled ACTION_LOAD, current state is ${getCurrentState()?.getName()}"
                )
                // A load reaching here means the current state did not take it, such as a load
                // while loaded or showing. The state name goes into the error text.
                notifyAdLoadFailed(
                    AdLoadFailure(
                        id,
                        AdPlatform.Fusion,
                        adType,
                        "mab_rewarded",
                        error,
                    )
                )
            }

            2 -> {
                // A show outside the loaded state fails with an empty error message.
                notifyAdDisplayFailed(
                    InvalidAd(id, AdType.Rewarded),
                    ErrorMessage()
                )
            }

            4 -> {
                log("Destroy may not supported in a Mab Engine, may lead memory leakages if you are trying to destroy one.")
                // Destroy only returns to idle, which clears the pool. Nothing else is released
                // here.
                transitionTo(idleState)
            }

            else -> return false

        }
        // Load, show and destroy count as handled; every other code returned false above.
        return true
    }
}
