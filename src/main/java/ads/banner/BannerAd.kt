/*
 * Drives one ad unit through a message-driven state machine. The public request methods only post
 * codes: 1 load, 2 show, 3 hide, 4 destroy. The state that is current when a message arrives
 * decides what the unit does and which state comes next. Unit callbacks come back as codes in the
 * 100s, each carrying an AdEvent, through the AdListener set in init. Loading arms a two-minute
 * timeout (108) that polls the unit through 5, and showing arms a ten-minute show timeout (109).
 * Each state falls back to handleCommonMessage for codes it does not handle itself.
 */
package ads.banner

import android.content.Context
import android.os.Message
import app.events.AdListener
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import guru.ads.fusion.engine.InvalidAd
import guru.ads.fusion.engine.EngineManager
import ads.fusion.strategy.Ad
import ads.fusion.strategy.AdLoadFailure
import ads.fusion.banner.AdUnit
import ads.fusion.banner.BannerParams
import guru.ads.fusion.engine.AdEvent
import guru.ads.fusion.engine.DisplayParams
import guru.ads.fusion.engine.ErrorParams

/**
 * The unit's platform name becomes the strategy name passed to the base engine.
 */
class BannerAd(awareRegistry: EngineManager, applicationContext: Context, id: Int, private val ad: AdUnit) :
    AbstractBannerAd(awareRegistry, applicationContext, id, ad.platform.name) {
    /**
     * One instance of each state is built per engine and reused on every transition. Anything a
     * state needs per visit has to come from onEnter's AdEvent or from message payloads.
     */
    private val loadingState: LoadingState = LoadingState()
    private val hiddenState: HiddenState = HiddenState()
    private val idleState: IdleState = IdleState()
    private val activeState: ActiveState = ActiveState()
    private val showingState: ShowingState = ShowingState()

    init {
        // The listener is attached at construction, before any request can be posted, so the
        // unit's callbacks reach this engine as messages.
        ad.listener = AdListener(this)
    }

    override fun getIdleState(): IdleState {
        return idleState
    }

    override fun getLoadingState(): LoadingState {
        return loadingState
    }

    override fun getActiveState(): ActiveState {
        return activeState
    }

    override fun getShowingState(): ShowingState {
        return showingState
    }

    override fun getHiddenState(): HiddenState {
        return hiddenState
    }

    override fun requestLoad() {
        // Requests only enqueue a code, so the result depends on the state current when the code
        // is handled. For example, a load request while loading is only logged.
        sendMessage(1)
    }

    override fun requestShow(params: BannerParams?) {
        sendMessage(2, params)
    }

    /**
     * Size is written straight to the unit rather than posted as a message, so it applies in any
     * state.
     */
    override fun setSize(size: Int) {
        ad.size = size
    }

    override fun destroy() {
        sendMessage(4)
    }

    override fun hide() {
        sendMessage(3)
    }

    /**
     * Built once from the unit's platform, so the set holds exactly one element.
     */
    val platforms: Set<AdPlatform> = setOf(ad.platform)

    inner class IdleState : IdleBase("[IDLE]", StateBase.StateId.Idle) {
        // Called upon entering state
        override fun onEnter(stateInfo: AdEvent?) {
        }

        // Called when leaving state
        override fun onExit() {
        }

        // Idle acts only on load (1). Destroy goes to the common handler, which destroys the unit
        // and re-enters idle, and every other code is reported as not handled.
        override fun handleMessage(msg: Message?): Boolean {
            when (msg?.what) {
                // Load request
                1 -> {
                    // A load request moves to loading only if the unit starts loading.
                    // Otherwise a failure with default ErrorParams is reported and the state stays
                    // idle.
                    if (ad.load()) {
                        transitionTo(loadingState)
                    } else {
                        val adLoadFailure = AdLoadFailure(
                            id,
                            ad.platform,
                            adType,
                            ad.adUnitId,
                            ErrorParams()
                        )
                        notifyAdLoadFailed(adLoadFailure)
                    }
                }

                else -> return handleCommonMessage(msg)
            }
            return true
        }
    }

    inner class LoadingState : LoadingBase("[LOADING]", StateBase.StateId.Loading) {
        // Called upon entering state
        override fun onEnter(stateInfo: AdEvent?) {
            // 120000 ms is two minutes. If the unit has not reported a result by then, 108 fires
            // and turns into a poll through 5.
            sendMessageDelayed(108, 120000L)
        }

        // Called when leaving state
        override fun onExit() {
            // Both the timeout and any queued poll are removed on exit, so neither can fire after
            // loading has ended.
            removeMessages(108)
            removeMessages(5)
        }

        override fun handleMessage(msg: Message?): Boolean {
            when (msg?.what) {
                // Destroy request
                4 -> {
                    ad.destroy()
                    transitionTo(idleState)
                }

                // Load request
                1 -> {
                    log("Already loading! Ignore load request")
                }

                // Check whether the ad is still loading
                5 -> {
                    // A unit that cannot start a new load is reported as failed through 101. One that
                    // loads again re-arms the timeout, so it is polled every 2 minutes.
                    if (ad.load() == false) {
                        val adError = AdLoadFailure(
                            id,
                            ad.platform,
                            adType,
                            ad.adUnitId,
                            ErrorParams()
                        )
                        // The failure is posted as 101 rather than reported here, so it follows
                        // the same path as a failure the unit reports, and that path also re-arms
                        // the timeout.
                        sendMessage(101, AdEvent(loadFailedInfo = adError))
                    } else {
                        sendMessageDelayed(108, 120000L)
                    }
                }

                // Load timeout
                108 -> {
                    // Removing a pending 5 first keeps at most one poll queued, even if timeouts
                    // pile up.
                    removeMessages(5)
                    sendMessage(5)
                }

                // Ad loaded
                100 -> {
                    // A 100 whose AdEvent has an ad moves to hidden and passes the event along.
                    // One without an ad leaves the state as loading. In both cases the message is
                    // then deferred.
                    val event: AdEvent? = msg?.obj as? AdEvent
                    if (event?.ad != null) {
                        transitionTo(hiddenState, event)
                    }

                    // Defer the loaded message so it is handled again after the transition
                    val deferred = handler.obtainMessage()
                    // A copy is queued because Android recycles the original Message after it has
                    // been dispatched.
                    deferred.copyFrom(msg)
                    handler.deferredMessages.add(deferred)
                }

                // Ad load failed
                101 -> {
                    val event: AdEvent? = msg?.obj as? AdEvent
                    var loadFailure: AdLoadFailure? = event?.loadFailedInfo
                    // An event with no failure details still produces a report, built from the
                    // unit's id, platform and default ErrorParams.
                    if (loadFailure == null) {
                        loadFailure = AdLoadFailure(
                            id,
                            ad.platform,
                            adType,
                            ad.adUnitId,
                            ErrorParams()
                        )
                    }
                    notifyAdLoadFailed(loadFailure)
                    // Resetting 108 schedules the next poll two minutes after each failure.
                    // Loading therefore keeps retrying at that interval until a load result
                    // arrives or the engine is destroyed.
                    removeMessages(108)
                    sendMessageDelayed(108, 120000L)
                }

                else -> {
                    return handleCommonMessage(msg)
                }
            }
            return true
        }
    }

    inner class HiddenState : HiddenBase("[HIDDEN]", StateBase.StateId.Hidden) {
        override fun onEnter(stateInfo: AdEvent?) {
        }

        // Called when leaving state
        override fun onExit() {
        }

        /**
         * Unlike the other states, every message here also goes through handleCommonMessage, a
         * handled show included, and its result is what gets returned.
         */
        override fun handleMessage(msg: Message?): Boolean {
            when (msg?.what) {
                // Show request
                2 -> {
                    // A failed show moves to loading only if the unit starts loading. Otherwise
                    // the state stays hidden.
                    val bannerParams: BannerParams? = msg?.obj as? BannerParams
                    if (ad.show(bannerParams)) {
                        // Transition to showing after successful show attempt
                        transitionTo(showingState)
                    } else {
                        // If the unit cannot start loading either, the state stays hidden and
                        // nothing is reported.
                        if (ad.load()) {
                            transitionTo(loadingState)
                        }
                    }
                }
            }
            return handleCommonMessage(msg)
        }
    }

    inner class ActiveState : ActiveBase("[ACTIVE]", StateBase.StateId.Active) {
        // Called upon entering state
        override fun onEnter(stateInfo: AdEvent?) {
            // Entering requires an AdEvent that holds an ad. Otherwise the state logs the problem
            // and drops straight back to idle.
            if (stateInfo != null && stateInfo.ad != null) {
                notifyAdLoaded(stateInfo.ad)
            } else {
                log("Loaded state enter with invalid params")
                transitionTo(idleState)
            }
        }

        // Called when leaving state
        override fun onExit() {
        }

        override fun handleMessage(msg: Message?): Boolean {
            when (msg?.what) {
                // Destroy request
                4 -> {
                    ad.destroy()
                    transitionTo(idleState)
                }

                // Revenue paid
                107 -> {
                    val event: AdEvent? = msg?.obj as? AdEvent
                    if (event != null && event.ad != null) {
                        notifyRevenuePaid(event.ad)
                    } else {
                        log("revenue paid event with invalid params")
                    }
                }

                // Clicked, and hidden from the screen
                105, 106 -> {
                    // This local ad shadows the unit field. Code 105 reports a click and 106
                    // reports a close, and neither changes the state.
                    val ad: Ad? = (msg.obj as? AdEvent)?.ad
                    if (ad == null) log("event ${msg.what} with invalid params")
                    else if (msg.what == 105) notifyAdClicked(ad)
                    else notifyAdClosed(ad)
                }

                else -> {
                    return handleCommonMessage(msg)
                }
            }
            return true
        }
    }

    inner class ShowingState : ShowingBase("[SHOWING]", StateBase.StateId.Showing) {
        // Called upon entering state
        override fun onEnter(stateInfo: AdEvent?) {
            // 600000 ms is ten minutes. The timer is cleared by an impression (104) or on exit; if
            // neither happens, the display is reported failed.
            sendMessageDelayed(109, 600000L)
        }

        // Called when leaving state
        override fun onExit() {
            removeMessages(109)
        }

        override fun handleMessage(msg: Message?): Boolean {
            when (msg?.what) {
                // Show request
                2 -> {
                    val bannerParams = msg?.obj as? BannerParams
                    // A repeated show while showing only re-shows with the new params. A false
                    // result is logged and the state is kept.
                    if (ad.show(bannerParams) == false) {
                        log("banner show return false")
                    }
                }

                // Hide request
                3 -> {
                    if (ad.hide()) {
                        transitionTo(hiddenState)
                    } else {
                        log("Failed to hide ad")
                    }
                }

                // Display failed
                103 -> {
                    val event: AdEvent? = msg?.obj as? AdEvent
                    val ad: Ad? = event?.ad
                    if (event != null && ad != null) {
                        notifyAdDisplayFailed(ad, event.displayError)
                    } else {
                        log("Showing state EVENT_ON_DISPLAY_FAILED received")
                    }
                    // Whether or not the event was valid, a display failure always returns to idle
                    // and queues a load. Idle then starts a fresh load of the same unit.
                    transitionTo(idleState)
                    sendMessage(1)
                }

                // Display impression
                104 -> {
                    val event: AdEvent? = msg?.obj as? AdEvent
                    val ad: Ad? = event?.ad
                    if (ad != null) {
                        notifyAdShown(ad)
                    } else {
                        log("Showing state enter with invalid params")
                    }

                    // Once an impression arrives, the show timeout is gone, so the banner can stay
                    // in showing with no time limit.
                    removeMessages(109)
                }

                // Ad loaded
                100 -> {
                    // Notify successful load
                    val event: AdEvent? = msg?.obj as? AdEvent
                    val ad: Ad? = event?.ad
                    if (ad != null) {
                        notifyAdLoaded(ad)
                    } else {
                        log("Showing state enter with invalid params")
                    }

                    // A new load while showing is reported and restarts the ten-minute timer, so
                    // each loaded ad gets its own window for an impression.
                    removeMessages(109)
                    sendMessageDelayed(109, 600000L)
                }

                // Show timeout
                109 -> {
                    // No Ad from the unit is at hand here, so the failure is reported against an
                    // InvalidAd built from this engine's id. Recovery then follows the same steps
                    // as 103.
                    notifyAdDisplayFailed(InvalidAd(id, AdType.Banner), DisplayParams())
                    transitionTo(idleState)
                    sendMessage(1)
                }

                else -> {
                    return handleCommonMessage(msg)
                }
            }
            return true
        }

    }

    /**
     * This is the fallback shared by all states. Destroy (4) behaves the same everywhere. Revenue
     * paid (107) is only logged and reported as not handled. Any other code, or a null message,
     * returns false.
     */
    private fun handleCommonMessage(msg: Message?): Boolean {
        when (msg?.what) {
            // Destroy request
            4 -> {
                ad.destroy()
                transitionTo(idleState)
            }

            // Revenue paid; reported as not handled
            107 -> {
                log("revenue paid event unhandled!")
                return false
            }

            else -> {
                return false
            }
        }
        return true
    }
}
