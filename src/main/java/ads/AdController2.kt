/*
 * Drives one rewarded ad instance through idle, loading, loaded and showing states. The public
 * load, show and destroy calls, and every callback from the ad's listener, only post messages, so
 * all state changes happen while the current state handles a message. Each state handles its own
 * messages and passes the rest to handleCommonMessage, which answers start and show requests with
 * a failure and handles stop by destroying the ad. Loading arms a two-minute timeout and retries
 * with growing delays. Showing arms a two-minute display timeout, and after a close, a display
 * failure or that timeout it returns to idle and posts a start so the next ad begins loading.
 */
package ads

import android.content.Context
import android.os.Message
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import guru.ads.fusion.engine.InvalidAd
import kotlin.math.pow
import ads.fusion.strategy.Ad
import ads.fusion.strategy.AdError as AdDisplayError
import ads.fusion.strategy.AdListener
import ads.fusion.strategy.AdLoadFailure
import ads.fusion.strategy.AdReward as AdResult
import ads.fusion.instance.AdInstance
import guru.ads.fusion.engine.AdEvent
import guru.ads.fusion.engine.DisplayParams
import guru.ads.fusion.engine.EmptyAdEvent
import guru.ads.fusion.engine.ErrorMessage
import guru.ads.fusion.engine.ErrorParams
import guru.ads.fusion.engine.RetryOptions

class AdController2(applicationContext: Context, controllerId: Int, ad: AdInstance) :
    BaseAdController(applicationContext, controllerId, ad.platform.name) {
    /**
     * A one-element set holding the platform of the single ad instance.
     */
    val platforms = setOf<AdPlatform>(ad.platform)

    companion object {
        private const val MSG_START = 1
        private const val MSG_SHOW_REQUEST = 2
        private const val MSG_STOP = 3
        private const val MSG_RETRY = 4
        private const val MSG_AD_READY = 100
        private const val MSG_AD_LOAD_FAILED = 101
        private const val MSG_AD_IMPRESSION = 102
        private const val MSG_AD_DISPLAY_FAILED = 103
        private const val MSG_AD_CLICKED = 104
        private const val MSG_AD_CLOSED = 105
        private const val MSG_AD_DISPLAYED = 106
        private const val MSG_AD_REVENUE_PAID = 107
        private const val MSG_LOAD_TIMEOUT = 108
        private const val MSG_AD_DISPLAY_TIMEOUT = 109
        // Both timeouts are 120000 ms, two minutes.
        private const val LOAD_TIMEOUT = 120000L
        private const val AD_DISPLAY_TIMEOUT = 120000L

        // Fallback for messages a state does not handle itself; it returns true when the message
        // was consumed. A start reaching here (in the loaded or showing state) is answered with a
        // load failure, since only the idle state begins a load. A show request reaching here (in
        // idle, loading or showing) is answered with a display failure. Revenue events outside the
        // showing state only log a warning and return false.
        fun handleCommonMessage(controller: AdController2, message: Message?): Boolean {
            when (message?.what) {
                MSG_START -> controller.notifyAdLoadFailed(
                    AdLoadFailure(
                        controller.id,
                        controller.adInstance.platform,
                        AdType.Rewarded,
                        controller.adInstance.adUnitId,
                        ErrorParams()
                    )
                )
                MSG_SHOW_REQUEST -> controller.notifyAdDisplayFailed(
                    InvalidAd(controller.id, AdType.Rewarded),
                    ErrorMessage()
                )
                MSG_STOP -> {
                    controller.adInstance.destroy()
                    controller.transitionTo(controller.idleState)
                }
                MSG_AD_REVENUE_PAID -> {
                    controller.logWarning("event revenue paid unhandled!")
                    return false
                }
                else -> return false
            }
            return true
        }
    }


    val adInstance = ad

    private val idleState = IdleState()
    private val retryState = LoadingState()
    private val loadedState = LoadedState()
    private val showingState = ShowingState()

    init {
        // Ad callbacks are turned into messages so they are handled in order with the controller's
        // own requests; the expanded and collapsed callbacks are dropped. The rewarded callback is
        // posted as MSG_AD_DISPLAYED and the displayed callback as MSG_AD_IMPRESSION, and
        // ShowingState reads them under those codes.
        adInstance.listener = object : AdListener {
            override fun onAdLoaded(ad: Ad) = sendMessage(MSG_AD_READY, AdEvent(ad = ad))
            override fun onAdExpanded(ad: Ad) {}
            override fun onAdRewarded(ad: Ad, result: AdResult?) =
                sendMessage(MSG_AD_DISPLAYED, AdEvent(ad = ad, result = result))

            override fun onAdLoadFailed(loadFailedInfo: AdLoadFailure) =
                sendMessage(MSG_AD_LOAD_FAILED, AdEvent(loadFailedInfo = loadFailedInfo))

            override fun onAdDisplayFailed(ad: Ad, displayError: AdDisplayError?) =
                sendMessage(
                    MSG_AD_DISPLAY_FAILED,
                    AdEvent(ad = ad, displayError = displayError)
                )

            override fun onAdDisplayed(ad: Ad) = sendMessage(MSG_AD_IMPRESSION, AdEvent(ad = ad))
            override fun onAdClicked(ad: Ad) =
                sendMessage(MSG_AD_CLICKED, AdEvent(ad = ad))

            override fun onAdCollapsed(ad: Ad) {}

            override fun onAdHidden(ad: Ad) = sendMessage(MSG_AD_CLOSED, AdEvent(ad = ad))

            override fun onAdRevenuePaid(ad: Ad) =
                sendMessage(MSG_AD_REVENUE_PAID, AdEvent(ad = ad))
        }

    }

    override fun getIdleState(): IdleStateBase {
        return idleState
    }


    override fun getLoadedState(): LoadedStateBase {
        return loadedState
    }

    override fun getLoadingState(): LoadingStateBase {
        return retryState
    }


    override fun getShowingState(): ShowingStateBase {
        return showingState
    }

    /**
     * These three only post a message; the work is done by whichever state is current when the
     * message is handled.
     */
    override fun load() {
        sendMessage(MSG_START)
    }

    override fun show(param: ShowRequest) {
        sendMessage(MSG_SHOW_REQUEST, param)
    }

    override fun destroy() {
        sendMessage(MSG_STOP)
    }

    inner class IdleState : IdleStateBase() {

        override fun getName(): String
            = stateName

        override fun onEnter(event: AdEvent?) {

        }

        override fun onExit() {

        }


        override fun handleMessage(message: Message?): Boolean {
            return when (message?.what) {
                MSG_START -> {
                    // adInstance.load() reports whether a request was started. If it was, the
                    // loading state takes over and arms the timeout and retries; if not, the
                    // failure is reported and the controller stays idle.
                    if (adInstance.load()) {
                        transitionTo(retryState)
                    } else {
                        notifyAdLoadFailed(
                            AdLoadFailure(
                                id,
                                adInstance.platform,
                                AdType.Rewarded,
                                adInstance.adUnitId,
                                ErrorParams()
                            )
                        )
                    }
                    true
                }
                else -> {
                    handleCommonMessage(this@AdController2, message)
                }
            }
        }
    }

    inner class LoadingState : LoadingStateBase() {
        /**
         * Counts retries since entering the loading state and is the exponent of the retry
         * backoff.
         */
        var retryCount = 0

        override fun onEnter(event: AdEvent?) {
            retryCount = 0
            sendMessageDelayed(MSG_LOAD_TIMEOUT, LOAD_TIMEOUT)
        }

        /**
         * Pending timeout and retry messages are removed so they cannot fire after the load has
         * finished or been stopped.
         */
        override fun onExit() {
            removeMessages(MSG_LOAD_TIMEOUT)
            removeMessages(MSG_RETRY)
            retryCount = 0
        }


        override fun handleMessage(message: Message?): Boolean {
            when (message?.what) {
                MSG_START -> {
                    logWarning("Already loading! Ignore load request")
                }
                // No result within the timeout: the failure is reported, then any queued retry is
                // dropped before an immediate retry is posted, so only one retry is ever pending.
                MSG_LOAD_TIMEOUT -> {
                    notifyAdLoadFailed(
                        AdLoadFailure(
                            id,
                            adInstance.platform,
                            AdType.Rewarded,
                            adInstance.adUnitId,
                            RetryOptions()
                        )
                    )
                    removeMessages(MSG_RETRY)
                    sendMessage(MSG_RETRY)
                }
                // The controller moves to loaded only when the event carries an ad; otherwise the
                // message is consumed and loading continues until the timeout.
                MSG_AD_READY -> {
                    (message.obj as? AdEvent)?.ad?.let {
                        transitionTo(loadedState, message.obj as? AdEvent)
                    }
                }
                MSG_AD_LOAD_FAILED -> {
                    val loadFailure = (message.obj as? AdEvent)?.loadFailedInfo ?: AdLoadFailure(
                        id,
                        adInstance.platform,
                        AdType.Rewarded,
                        adInstance.adUnitId,
                        null
                    )
                    notifyAdLoadFailed(loadFailure)
                    removeMessages(MSG_LOAD_TIMEOUT)
                    // The delay is 2^retryCount seconds clamped to 10..300 s. For example,
                    // retryCount 0 to 3 gives 1 to 8, raised to 10 s; 4 gives 16 s; 9 gives 512,
                    // capped at 300 s. The timeout is removed first, so this retry is the only
                    // pending step.
                    sendMessageDelayed(
                        MSG_RETRY,
                        (2.0.pow(retryCount).toLong())
                            .coerceIn(10, 300)
                            .times(1000)
                    )
                }
                MSG_RETRY -> {
                    // The count is raised before loading, so each further failure waits longer. A
                    // refused load posts a load failure at once, which schedules the next retry; a
                    // started load re-arms the timeout.
                    retryCount++
                    if (!adInstance.load()) {
                        sendMessage(
                            MSG_AD_LOAD_FAILED, AdEvent(
                                loadFailedInfo = AdLoadFailure(
                                    id,
                                    adInstance.platform,
                                    AdType.Rewarded,
                                    adInstance.adUnitId,
                                    ErrorParams()
                                )
                            )
                        )
                    } else {
                        sendMessageDelayed(MSG_LOAD_TIMEOUT, LOAD_TIMEOUT)
                    }
                }
                else -> return handleCommonMessage(this@AdController2, message)
            }
            return true
        }
    }

    inner class LoadedState : LoadedStateBase() {

        /**
         * An enter event without an ad cannot be announced as loaded, so the controller falls back
         * to idle.
         */
        override fun onEnter(event: AdEvent?) {
            event?.ad?.let {
                notifyAdLoaded(it)
                return
            }
            logWarning("Loaded state enter with invalid params")
            transitionTo(idleState)
        }


        override fun onExit() {

        }

        override fun handleMessage(message: Message?): Boolean {
            return when (message?.what) {
                MSG_SHOW_REQUEST -> {
                    val showRequest = message.obj as? ShowRequest
                    // An ad is shown only on an activity that is still alive. Without one, the
                    // failure is reported and the state stays loaded, so a later show can still
                    // succeed.
                    val activity = showRequest?.activityRef?.get()?.takeIf {
                        !it.isFinishing && !it.isDestroyed
                    }
                    if (activity == null) {
                        notifyAdDisplayFailed(
                            InvalidAd(
                                id,
                                AdType.Rewarded
                            ), EmptyAdEvent()
                        )
                        return true
                    }
                    // The non-null assertion holds here, because a non-null activity could only
                    // come from a non-null showRequest.
                    if (adInstance.show(
                            activity,
                            showRequest!!.options
                        )
                    ) {
                        transitionTo(showingState)
                    } else {
                        notifyAdDisplayFailed(
                            InvalidAd(
                                id,
                                AdType.Rewarded
                            ), ErrorMessage()
                        )
                        // After a refused show, a new load is attempted. If it does not start, the
                        // controller remains in the loaded state.
                        if (adInstance.load()) {
                            transitionTo(retryState)
                        }
                    }
                    return true
                }

                // The loaded state handles stop itself, destroying the ad and going idle exactly
                // as the common handler does.
                MSG_STOP -> {
                    adInstance.destroy()
                    transitionTo(idleState)
                    true
                }
                else -> handleCommonMessage(this@AdController2, message)
            }
        }
    }

    inner class ShowingState : ShowingStateBase() {
        override fun onEnter(event: AdEvent?) {
            // The display timeout is armed on entry and removed on exit, so it only fires while
            // this state is current.
            sendMessageDelayed(MSG_AD_DISPLAY_TIMEOUT, AD_DISPLAY_TIMEOUT)
        }

        override fun onExit() {
            removeMessages(MSG_AD_DISPLAY_TIMEOUT)
        }


        override fun handleMessage(message: Message?): Boolean {
            when (message?.what) {
                MSG_AD_IMPRESSION -> {
                    (message.obj as? AdEvent)?.ad?.let {
                        notifyAdShown(it)
                    } ?: logWarning("Showing state enter with invalid params")
                    // An impression or a click shows that the ad is on screen, so the display
                    // timeout is cancelled even if the event carries no ad.
                    removeMessages(MSG_AD_DISPLAY_TIMEOUT)
                }
                MSG_AD_CLICKED -> {
                    (message.obj as? AdEvent)?.ad?.let {
                        notifyAdClicked(it)
                    } ?: logWarning("Showing state enter with invalid params")
                    removeMessages(MSG_AD_DISPLAY_TIMEOUT)
                }
                MSG_AD_CLOSED -> {
                    (message.obj as? AdEvent)?.ad?.let {
                        notifyAdClosed(it)
                    } ?: logWarning("Showing state enter with invalid params")
                    // The start message is posted after moving to idle, so the idle state handles
                    // it and begins loading the next ad.
                    transitionTo(idleState)
                    sendMessage(MSG_START)
                }
                // A failure is reported only when the event carries an ad. If the message holds no
                // event, or the event has no ad, the warning is logged instead.
                MSG_AD_DISPLAY_FAILED -> {
                    (message.obj as? AdEvent)?.let { event ->
                        event.ad?.let {
                            notifyAdDisplayFailed(it, event.displayError)
                        }
                    } ?: logWarning("Showing state EVENT_ON_DISPLAY_FAILED received")
                    transitionTo(idleState)
                    sendMessage(MSG_START)
                }
                MSG_AD_REVENUE_PAID -> {
                    ((message.obj as? AdEvent)?.ad)?.let {
                        notifyRevenuePaid(it)
                    } ?: logWarning("revenue paid event with invalid params")
                }
                // If there is no impression or click within two minutes of entering this state,
                // the display is reported as failed and a new load is started through idle.
                MSG_AD_DISPLAY_TIMEOUT -> {
                    notifyAdDisplayFailed(
                        InvalidAd(id, AdType.Rewarded),
                        DisplayParams()
                    )
                    transitionTo(idleState)
                    sendMessage(MSG_START)
                }
                MSG_AD_DISPLAYED -> {
                    val event = message.obj as? AdEvent
                    val displayedAd = event?.ad
                    if (event != null && displayedAd != null) {
                        // The reward result is handed straight to eventListener, if one is set.
                        eventListener?.onUserRewarded(displayedAd, event.result)
                    } else {
                        logWarning("Showing state enter with invalid params")
                    }
                    // the displayed event is still passed on to the common handling
                    return handleCommonMessage(
                        this@AdController2,
                        message
                    )
                }
                else -> return handleCommonMessage(
                    this@AdController2,
                    message
                )
            }
            return true
        }

    }
}
