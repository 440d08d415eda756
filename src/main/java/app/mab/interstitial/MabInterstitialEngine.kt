/*
 * Runs an interstitial ad slot as a four-state machine (idle, loading, loaded, showing) over a
 * shared pool of bidders, each built from an aggregator config and ad unit by createBidder. Public
 * calls and bidder callbacks all arrive as messages, so every state change and every pool update
 * happens in message order on the machine's handler. Loading starts from idle, moves to loaded as
 * soon as one bidder has an ad, and showing picks the best unexpired cached candidate. After a
 * show ends, the machine goes to the next cached candidate, keeps loading, or restarts from idle
 * depending on pool status.
 */
package app.mab.interstitial

import ads.fusion.strategy.AdConfig2 as AdConfig
import ads.fusion.strategy.AdLoadFailure
import ads.strategy.AdStrategy
import android.content.Context
import android.os.Message
import app.bidding.BidderPool
import guru.ads.fusion.engine.AdEvent
import guru.ads.fusion.engine.AdObtainer
import guru.ads.fusion.engine.DisplayParams
import guru.ads.fusion.engine.EmptyAdEvent
import guru.ads.fusion.engine.ErrorMessage
import guru.ads.fusion.engine.LoadErrorMessage
import guru.ads.fusion.engine.NoSourceParams
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import guru.ads.fusion.engine.AdUnitSpec
import guru.ads.fusion.engine.AggregatorConfig
import guru.ads.fusion.engine.InvalidAd
import guru.ads.fusion.engine.MabInterstitialConfig
import logging.AdLogger
import kotlin.math.pow

class MabInterstitialEngine(
    applicationContext: Context,
    id: Int,
    val faUnitId: String,
    val mabConfig: MabInterstitialConfig,
    val adObtainer: AdObtainer
) : AdStrategy(applicationContext, id, "Mab") {

    /**
     * Entry point for every load cycle; entering it calls clear on the pool and cancels any
     * pending show timeout.
     */
    inner class IdleState : IdleStateBase() {
        override fun onEnter(params: AdEvent?) {
            bidderPool.clear()
            removeMessages(Msg.TIMEOUT_GUARD)

        }
        override fun onExit() { }
        override fun getName(): String
            = name

        /**
         * On ACTION_LOAD with no available source, the failure is reported at once and the machine
         * stays idle; any other pool status moves to loading.
         */
        override fun handleMessage(message: Message?): Boolean {
            return when (message?.what) {
                Msg.ACTION_LOAD -> {
                    when (bidderPool.status()) {
                        BidderPool.PoolStatus.NoAvailableSource -> {
                            val msg = "No available source"
                            AdLogger.warn(this@MabInterstitialEngine.name, msg)
                            notifyAdLoadFailed(AdLoadFailure(id, AdPlatform.Fusion, adType, "mab_interstitial", NoSourceParams()))
                            true
                        }
                        else -> {
                           transitionTo(loadingState)
                            true
                        }
                    }
                }
                else -> handleCommonMessage(this@MabInterstitialEngine, message)
            }
        }
    }

    /**
     * Waits for bidder results; stays here until the first successful load or until every source
     * has failed.
     */
    inner class LoadingState : LoadingStateBase() {

        /**
         * Lives on the single LoadingState instance, so it survives trips through idle and keeps
         * growing across retries; only a successful load resets it to 0.
         */
        var retryCount = 0
        override fun onEnter(params: AdEvent?) {
        }

        override fun onExit() {
        }

        override fun handleMessage(message: Message?): Boolean {
            return when (message?.what) {
                // Goes back through idle so the ACTION_LOAD sent next is checked against pool
                // status by IdleState, not ignored by the loading branch below.
                Msg.ACTION_RETRY_LOAD -> {
                    retryCount++
                    transitionTo(idleState)
                    sendMessage(Msg.ACTION_LOAD)
                    true
                }
                Msg.EVENT_ON_LOADED -> {
                    val event = message?.obj as? AdEvent
                    val ad = event?.ad
                    if (event != null && ad != null) {
                        bidderPool.onBidderLoaded(event.revenueProvider)
                        bidderPool.status()
                        // 只要有一个加载成功，立刻跳转,LoadedState 继续加载剩下的
                        if (bidderPool.hasBidders()) {
                            retryCount = 0
                            transitionTo(loadedState, event)
                        }
                    }
                    true

                }
                // A failure only ends the cycle once the pool reports NoAvailableSource; until
                // then other bidders may still succeed.
                Msg.EVENT_ON_LOAD_FAILED -> {
                    val event = message?.obj as? AdEvent
                    if (event != null) {
                        bidderPool.onBidderFailed(event.revenueProvider)
                        if (bidderPool.status()==BidderPool.PoolStatus.NoAvailableSource) {
                            // Uses the failing bidder's own failure info when present, otherwise a
                            // generic no-source failure.
                            val failure = event.loadFailedInfo ?: AdLoadFailure(
                                id,
                                AdPlatform.Fusion,
                                adType,
                                "mab_interstitial",
                                NoSourceParams()
                            )
                            notifyAdLoadFailed(failure)
                            // Retry delay is 2^retryCount seconds clamped to 10..300, in
                            // milliseconds: retryCount 0 gives 1 → 10 s (10000 ms), 5 gives 32 s,
                            // 9 gives 512 → 300 s. Only this state handles ACTION_RETRY_LOAD; in
                            // any other state it falls through to handleCommonMessage and returns
                            // false.
                            sendMessageDelayed(Msg.ACTION_RETRY_LOAD, (2.0.pow(retryCount.toDouble())).toLong().coerceIn(10,300)*1000)
                        }
                    }
                    true
                }
                Msg.ACTION_LOAD -> {
                    log("Already loading! Ignore load request")
                    true
                }
                else -> handleCommonMessage(this@MabInterstitialEngine,message)
            }
        }
    }

    /**
     * Holds at least one cached ad ready to show while other bidders keep reporting loads and
     * failures.
     */
    inner class LoadedState : LoadedStateBase() {
        /**
         * Notifies the load only when the event carries an ad; without one, for example when
         * proceedAfterShow passes a candidate whose currentAd is null, it logs and returns to idle
         * without starting a new load.
         */
        override fun onEnter(params: AdEvent?) {
            if (params is AdEvent) {
                params.ad?.let {
                    notifyAdLoaded(it)
                    return
                }
            }

            log("Loaded state enter with invalid params")
            transitionTo(idleState)
        }

        override fun onExit() {
        }

        override fun handleMessage(message: Message?): Boolean {
            return when (message?.what) {
                Msg.ACTION_SHOW -> {
                    val showParams = message?.obj as? ShowActionParams
                    // Only an activity that is still present and neither finishing nor destroyed
                    // can be used; otherwise the show fails with an EmptyAdEvent.
                    val activity = showParams?.activityRef?.get()?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
                    if (showParams != null && activity != null) {
                        var winner: MabBidder? = null
                        // Stays null if no candidate reached bidAd.show, which picks the "NO
                        // winner" message below; false means at least one show was tried and the
                        // last one returned false.
                        var isShowReturn: Boolean? = null
                        // Take cached candidates best first until one of them is actually shown
                        while (true) {
                            // Evicts expired entries before each pick, so every loop pass sees the
                            // current cache.
                            val cache = bidderPool.cache
                            cache.evictExpired()
                            val best = cache.findMax()
                            // Removing the best entry before checking it means candidates with no
                            // ad or an expired ad are dropped from the cache, not retried; the
                            // loop ends when findMax finds nothing or the removal returns null.
                            val bidder = best?.let { cache.entries.remove(it.unitId) } ?: break
                            if (bidder.currentAd == null) {
                                continue
                            }
                            if (bidder.isExpired!!) {
                                continue
                            }
                            val shown = bidder.bidAd.show(activity, showParams.request)
                            // Once a show is attempted, the bidder's pending expiry callbacks on
                            // the handler are cancelled and its ad is cleared, whether or not the
                            // show succeeded.
                            bidder.engine.handler.removeCallbacksAndMessages(bidder.expiryToken)
                            bidder.currentAd = null
                            isShowReturn = shown
                            if (shown) {
                                winner = bidder
                                break
                            }
                        }

                        if (winner != null) {
                            bidderPool.onBidderShown(winner)
                            transitionTo(showingState)
                        }
                       else {
                            notifyAdDisplayFailed(InvalidAd(id, AdType.Interstitial), ErrorMessage(message = if (isShowReturn == null) "requestShow while NO winner in candidates" else "Show Ad returns false"))
                            // When no candidate could be shown, keep loading if the pool still has
                            // sources; otherwise restart the full cycle from idle.
                            if (bidderPool.status() != BidderPool.PoolStatus.NoAvailableSource) {
                                transitionTo(loadingState)
                            } else {
                                transitionTo(idleState)
                                sendMessage(Msg.ACTION_LOAD)
                            }
                        }
                    } else {
                        notifyAdDisplayFailed(InvalidAd(id, AdType.Interstitial), EmptyAdEvent())
                    }
                    true
                }
                // Already in loaded, so extra successful bidders only update the pool and do not
                // notify again.
                Msg.EVENT_ON_LOADED -> {
                    val event = message?.obj as? AdEvent
                    val success = event?.ad
                    if (event != null && success != null) {
                        bidderPool.onBidderLoaded(event.revenueProvider)
                        bidderPool.status()
                    }
                    true
                }
                Msg.EVENT_ON_LOAD_FAILED -> {
                    val event = message?.obj as? AdEvent
                    if (event != null) {
                        bidderPool.onBidderFailed(event.revenueProvider)
                        bidderPool.status()
                    }
                    true
                }
                // After expired entries are evicted, an empty pool sends the machine back through
                // idle with a fresh load.
                Msg.CLEAR_CACHED -> {
                    bidderPool.cache.evictExpired()
                    if (!bidderPool.hasBidders()) {
                        transitionTo(idleState)
                        sendMessage(Msg.ACTION_LOAD)
                    }
                    true
                }
                else -> handleCommonMessage(this@MabInterstitialEngine, message)
            }
        }
    }

    /**
     * Tracks one ad on screen; a timeout guard ends the show if the ad never reports display,
     * click, failure or close.
     */
    inner class ShowingState : ShowingStateBase() {
        override fun onEnter(params: AdEvent?) {
            // Guard delay is showTimeoutInSecond × 1000 ms, for example 30 → 30000 ms, or 120000
            // ms when the config leaves it null.
            sendMessageDelayed(Msg.TIMEOUT_GUARD, mabConfig.showTimeoutInSecond?.let{(it * 1000).toLong()} ?: 2*60*1000L)
        }

        override fun onExit() {
            removeMessages(Msg.TIMEOUT_GUARD)
        }

        override fun handleMessage(message: Message?): Boolean {
            return when (message?.what) {
                Msg.EVENT_DISPLAYED -> {
                    val success = (message?.obj as? AdEvent)?.ad
                    if (success != null) {
                        notifyAdShown(success)
                    } else {
                        log("Showing state enter with invalid params")
                    }
                    // Display or click proves the ad is live, so the guard is cancelled here;
                    // close or show failure still ends the state through proceedAfterShow.
                    removeMessages(Msg.TIMEOUT_GUARD)
                    true

                }
                Msg.EVENT_CLICKED -> {
                    val success = (message?.obj as? AdEvent)?.ad
                    if (success != null) {
                        notifyAdClicked(success)
                    } else {
                        log("Showing state enter with invalid params")
                    }
                    removeMessages(Msg.TIMEOUT_GUARD)
                    true
                }
                Msg.EVENT_SHOW_FAILED -> {
                    val event = message?.obj as? AdEvent
                    val success = event?.ad
                    if (event != null && success != null) {
                        notifyAdDisplayFailed(success, event.displayError)
                    } else {
                        log("Showing state enter with invalid params")
                    }
                    proceedAfterShow()
                    true
                }
                Msg.ACTION_CLOSE -> {
                    val success = (message?.obj as? AdEvent)?.ad
                    if (success != null) {
                        notifyAdClosed(success)
                    } else {
                        log("Showing state enter with invalid params")
                    }
                    proceedAfterShow()

                    true
                }
                Msg.TIMEOUT_GUARD -> {
                    // Reached only if no display or click cancelled the guard in time; it is
                    // reported as a display failure with an InvalidAd.
                    notifyAdDisplayFailed(InvalidAd(id, AdType.Interstitial), DisplayParams())
                    proceedAfterShow()
                    true
                }
                Msg.EVENT_ON_PAID -> {
                    val event = message?.obj as? AdEvent
                    val paidAd = event?.ad
                    if (paidAd != null) {
                        notifyRevenuePaid(paidAd)
                    } else {
                        log("revenue paid event with invalid params")
                    }
                    true
                }

                // Bidders may still finish loading during a show; their results go to the pool so
                // proceedAfterShow can use them.
                Msg.EVENT_ON_LOADED -> {
                    val event = message?.obj as? AdEvent
                    if (event != null) {
                        bidderPool.onBidderLoaded(event.revenueProvider)
                    }
                    true
                }
                Msg.EVENT_ON_LOAD_FAILED -> {
                    val event = message?.obj as? AdEvent
                    if (event != null) {
                        bidderPool.onBidderFailed(event.revenueProvider)
                    }
                    true
                }
                else ->
                    handleCommonMessage(this@MabInterstitialEngine,message)
            }

        }

        /**
         * Refills units, then picks the next state in priority order: the best cached candidate
         * goes to loaded, a pool with sources left goes to loading, and an empty pool restarts
         * from idle with a new load. The candidate stays in the cache here; LoadedState removes it
         * when showing.
         */
        fun proceedAfterShow(){
            bidderPool.fillUnits()
            val status = bidderPool.status()
            val next = bidderPool.cache.findMax()
            when {
                next != null -> transitionTo(loadedState, AdEvent(next.currentAd))
                status != BidderPool.PoolStatus.NoAvailableSource -> transitionTo(loadingState)
                else ->{
                    transitionTo(idleState)
                    sendMessage(Msg.ACTION_LOAD)

                }
            }

        }
        }

    /**
     * Passed to BidderPool as its factory; returns null, with no bidder created, when adObtainer
     * produces no ad source for the platform and unit.
     */
    private fun createBidder(config: AggregatorConfig, unit: AdUnitSpec): MabBidder? {
        val source = adObtainer.invoke(
            AdPlatform.of(config.adPlatform),
            AdConfig(id, unit.adUnitId, unit.adAmazonSlotId, true)
        )
        return source?.let {
            MabBidder(this, config, it, unit,faUnitId)
        }
    }

    override val idleState: IdleStateBase = IdleState()
    override val loadingState: LoadingStateBase = LoadingState()
    override val loadedState: LoadedStateBase = LoadedState()
    override val showingState: ShowingStateBase = ShowingState()
    /**
     * Shared by all four states; each state reads it only while handling messages or entering.
     */
    val bidderPool = BidderPool<MabBidder>(id, faUnitId,mabConfig.aggregatorConfigs, ::createBidder)



    /**
     * load, show and release only post messages, so callers never change state directly and the
     * current state decides what each request means.
     */
    override fun load() {

        sendMessage(Msg.ACTION_LOAD)
    }

    override fun show(param: ShowActionParams) {

        sendMessage(Msg.ACTION_SHOW,param)
    }

    override fun release() {
        sendMessage(Msg.ACTION_RELEASE)
    }


    // Fallback for messages a state does not handle itself
    private fun handleCommonMessage(engine: MabInterstitialEngine, message: Message?): Boolean {
        // Returns true for requests it answers itself (load, release, show) and false for events
        // and unknown codes, so the caller's handler sees them as unhandled.
        var ret = true
        when (message?.what) {

            // Reached from loaded and showing, where a new load is not accepted; the caller gets a
            // load failure naming the current state.
            Msg.ACTION_LOAD -> {
                engine.log("ACTION_LOAD on ${engine.getCurrentState()?.getName()}")
                val msg = "unhandled ACTION_LOAD, current state is ${engine.getCurrentState()?.getName()}"
                engine.notifyAdLoadFailed(AdLoadFailure(
                    engine.id,
                    AdPlatform.Fusion,
                    engine.adType,
                    "mab_interstitial",
                    LoadErrorMessage(message = msg))
                )
            }
            Msg.ACTION_RELEASE -> {
                engine.log("Destroy may not supported in a Mab Engine, may lead memory leakages if you are trying to destroy one.")
                // No state handles ACTION_RELEASE itself, so from any state it only returns to
                // idle, which runs IdleState's onEnter.
                engine.transitionTo(engine.idleState)
            }
            Msg.ACTION_SHOW -> {
                // Reached when a show request arrives in idle, loading or showing, so it is
                // answered with a display failure.
                engine.notifyAdDisplayFailed(InvalidAd(engine.id, AdType.Interstitial), ErrorMessage())
            }
            Msg.EVENT_ON_PAID -> {
               ret =false
               engine.log("revenue paid event unhandled!")
            }
            Msg.EVENT_ON_LOADED-> {
                engine.log("event EVENT_ON_LOADED unhandled!")
                ret =false
            }
            Msg.EVENT_ON_LOAD_FAILED -> {
                engine.log("event EVENT_ON_LOAD_FAILED unhandled!")
                ret =false
            }
            else ->ret =false
        }

        return ret
    }


    /**
     * Codes are matched against Message.what in every state, so each value must stay distinct.
     */
    private interface Msg {
        companion object {
            const val ACTION_LOAD = 1
            const val ACTION_SHOW = 2
            const val ACTION_RELEASE = 4
            const val ACTION_RETRY_LOAD = 5
            const val EVENT_DISPLAYED = 102
            const val EVENT_SHOW_FAILED = 103
            const val EVENT_ON_LOADED = 100
            const val EVENT_ON_LOAD_FAILED = 101
            const val EVENT_ON_PAID = 107
            const val EVENT_CLICKED = 104
            const val ACTION_CLOSE = 105
            const val TIMEOUT_GUARD=109
            const val CLEAR_CACHED = 110

        }
    }
}
