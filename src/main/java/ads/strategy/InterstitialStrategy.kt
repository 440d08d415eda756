/*
 * Drives a single AdSource through the load and show cycle of an interstitial ad. Public load,
 * show and release calls, and every AdSource callback registered in init, are turned into message
 * codes. Each state's handleMessage decides what a code means, and anything it does not handle
 * goes to handleCommonMessage. The normal path is Idle to Loading, which has a two-minute timeout
 * and exponential backoff retries, then Loaded, then Showing, which has its own two-minute
 * timeout. Any close, display failure or show timeout returns to Idle and queues a new load, and
 * release destroys the ad source and returns to Idle from any state.
 */
package ads.strategy

import android.content.Context
import android.os.Message
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import guru.ads.fusion.engine.InvalidAd
import ads.fusion.strategy.Ad
import ads.fusion.strategy.AdError as AdDisplayError
import ads.fusion.strategy.AdListener
import ads.fusion.strategy.AdLoadFailure
import ads.fusion.strategy.AdReward
import ads.fusion.source.AdSource
import guru.ads.fusion.engine.AdEvent
import guru.ads.fusion.engine.DisplayParams
import guru.ads.fusion.engine.EmptyAdEvent
import guru.ads.fusion.engine.ErrorMessage
import guru.ads.fusion.engine.ErrorParams
import guru.ads.fusion.engine.RetryOptions

/**
 * 插屏策略
 *
 */
class InterstitialStrategy(
    applicationContext: Context,
    id: Int,
    val ad: AdSource
) : AdStrategy(applicationContext, id, ad.platform.name) {

    /**
     * Each callback from the ad source is re-posted as a message with its payload wrapped in
     * AdEvent, so the callbacks themselves do no state work.
     */
    init {
        //listen AdSource's events
        ad.listener = object : AdListener {
            override fun onAdLoaded(ad: Ad) {
                sendMessage(MSG_ON_AD_LOADED, AdEvent(ad = ad))
            }

            override fun onAdLoadFailed(loadFailedInfo: AdLoadFailure) {
                sendMessage(MSG_ON_AD_LOAD_FAILED, AdEvent(loadFailedInfo = loadFailedInfo))
            }

            override fun onAdDisplayed(ad: Ad) {
                sendMessage(MSG_ON_AD_SHOWN, AdEvent(ad = ad))
            }

            override fun onAdDisplayFailed(ad: Ad, error: AdDisplayError?) {
                sendMessage(MSG_ON_AD_DISPLAY_FAILED, AdEvent(ad = ad, displayError = error))
            }

            override fun onAdClicked(ad: Ad) {
                sendMessage(MSG_ON_AD_CLICKED, AdEvent(ad = ad))
            }

            override fun onAdRevenuePaid(ad: Ad) {
                sendMessage(MSG_ON_AD_PAID, AdEvent(ad = ad))
            }

            override fun onAdHidden(ad: Ad) {
                sendMessage(MSG_ON_AD_CLOSED, AdEvent(ad = ad))
            }

            // The reward, expand and collapse callbacks post no message, so no state ever sees
            // them.
            override fun onAdRewarded(ad: Ad, reward: AdReward?) {
            }

            override fun onAdExpanded(ad: Ad) {
            }

            override fun onAdCollapsed(ad: Ad) {
            }

        }
    }

    //======================================================================================================

    val platforms: Set<AdPlatform> = setOf(ad.platform)

    inner class IdleState : IdleStateBase() {
        override fun handleMessage(msg: Message?): Boolean {
            return when (msg?.what) {
                // In idle only a load request does work. If ad.load() returns false, the failure
                // is reported and the state stays idle; otherwise Loading is entered and starts
                // its own timeout.
                MSG_DO_LOAD -> {
                    if (ad.load()) {
                        transitionTo(loadingState)

                    } else {
                        notifyAdLoadFailed(AdLoadFailure(id, ad.platform, adType, ad.adUnitId, ErrorParams()))
                    }
                    true
                }

                else -> {
                    handleCommonMessage(msg)
                }
            }
        }

        override fun onEnter(params: AdEvent?) {
        }

        override fun onExit() {
        }

        override fun getName(): String
            = name

    }

    inner class LoadingState : LoadingStateBase() {

        /**
         * Number of retries since Loading was entered. It is the exponent of the backoff delay and
         * is reset on both enter and exit.
         */
        private var retryCount = 0

        override fun handleMessage(msg: Message?): Boolean {
            return when (msg?.what) {
                // A retry counts even when it fails. A failed load() posts a load-failed message,
                // which schedules the next retry with the larger exponent, while a load that
                // starts re-arms the two-minute timeout.
                MSG_RETRY_LOAD -> {
                    retryCount++
                    if (!ad.load()) {
                        val failed = AdLoadFailure(id, ad.platform, adType, ad.adUnitId, ErrorParams())
                        sendMessage(MSG_ON_AD_LOAD_FAILED, AdEvent(loadFailedInfo = failed))
                    } else {
                        sendMessageDelayed(MSG_TIMEOUT_LOADING, 2 * 60 * 1000L)
                    }
                    true
                }

                // A second load request during loading is ignored, so the ad source is not asked
                // to load twice.
                MSG_DO_LOAD -> {
                    log("Already loading! Ignore load request")
                    true
                }

                MSG_ON_AD_LOADED -> {
                    // A message without an AdEvent, or an AdEvent with no ad, is consumed but
                    // leaves the strategy in Loading until a timeout or failure arrives.
                    val adEvent = msg.obj.takeIf { it is AdEvent } as? AdEvent
                    adEvent?.ad?.apply {
                        transitionTo(loadedState, adEvent)
                    }
                    true
                }

                MSG_ON_AD_LOAD_FAILED -> {
                    val adEvent = msg.obj.takeIf { it is AdEvent } as? AdEvent
                    // When the event carries no failure info, a generic failure with RetryOptions
                    // is reported instead.
                    val failed = (adEvent?.let { adEvent.loadFailedInfo }) ?: AdLoadFailure(id, ad.platform, adType, ad.adUnitId, RetryOptions())
                    notifyAdLoadFailed(failed)
                    // The pending timeout is cancelled so that it cannot fire during the backoff
                    // wait and start a second retry.
                    removeMessages(MSG_TIMEOUT_LOADING)
                    // The delay is 2^retryCount seconds clamped to 10..300. A retryCount of 0 to 3
                    // gives 10 s (10,000 ms), 4 gives 16 s, 8 gives 256 s, and 9 or more gives 300
                    // s.
                    sendMessageDelayed(
                        MSG_RETRY_LOAD,
                        Math.pow(2.0, retryCount.toDouble()).toLong().coerceIn(10, 5 * 60) * 1000L
                    )
                    true
                }

                MSG_DO_RELEASE -> {
                    ad.destroy()
                    transitionTo(idleState)
                    true
                }

                // A load that has not finished after two minutes is reported as failed and retried
                // at once. Removing the queued retry first leaves only one retry pending.
                MSG_TIMEOUT_LOADING -> {
                    notifyAdLoadFailed(AdLoadFailure(id, ad.platform, adType, ad.adUnitId, RetryOptions()))
                    removeMessages(MSG_RETRY_LOAD)
                    sendMessage(MSG_RETRY_LOAD)
                    true
                }

                else -> {
                    handleCommonMessage(msg)
                }
            }
        }

        /**
         * Entering Loading resets the retries and arms a 120,000 ms (2 × 60 × 1000) load timeout.
         */
        override fun onEnter(params: AdEvent?) {
            retryCount = 0
            sendMessageDelayed(MSG_TIMEOUT_LOADING, 2 * 60 * 1000L)

        }

        /**
         * Both the timeout and any queued retry are cancelled on exit so that neither reaches
         * another state.
         */
        override fun onExit() {
            removeMessages(MSG_TIMEOUT_LOADING)
            removeMessages(MSG_RETRY_LOAD)
            retryCount = 0
        }
    }

    inner class LoadedState : LoadedStateBase() {
        override fun handleMessage(msg: Message?): Boolean {
            return when (msg?.what) {

                // Showing needs a live activity. A cleared weak reference, or an activity that is
                // finishing or destroyed, reports a display failure with EmptyAdEvent and stays in
                // Loaded.
                MSG_DO_SHOW -> {
                    val params = msg.obj as? ShowActionParams
                    val ctx = params?.activityRef?.get()
                    val activity =
                        ctx.takeIf { null != it && !it.isFinishing && !it.isDestroyed }
                    if (null == activity) {
                        notifyAdDisplayFailed(InvalidAd(id, AdType.Interstitial), EmptyAdEvent())
                    } else {
                        // If ad.show returns false, the failure is reported and a fresh load is
                        // started; if that load does not start either, the strategy stays in
                        // Loaded.
                        when (ad.show(activity, params?.request)) {
                            true -> {
                                transitionTo(showingState)
                            }

                            else -> {
                                notifyAdDisplayFailed(InvalidAd(id, AdType.Interstitial), ErrorMessage())

                                if (ad.load()) {
                                    transitionTo(loadingState)
                                }
                            }
                        }
                    }
                    true
                }

                MSG_DO_RELEASE -> {
                    ad.destroy()
                    transitionTo(idleState)
                    true
                }

                else -> {
                    handleCommonMessage(msg)
                }
            }
        }

        /**
         * The loaded ad arrives as the transition parameter from LoadingState and is announced
         * here. Entering without an ad falls back to Idle.
         */
        override fun onEnter(params: AdEvent?) {
            if (params is AdEvent) {
                params.ad?.apply {
                    notifyAdLoaded(this)
                    return
                }
            }

            log("Loaded state enter with invalid params")
            transitionTo(idleState)
        }

        override fun onExit() {
            //do nothing
        }
    }

    /**
     * Shown and clicked events cancel the show timeout. Close, display failure and timeout each
     * transition to Idle before posting a load: in this state a load request falls to
     * handleCommonMessage and is reported as failed, while IdleState starts a real load.
     */
    inner class ShowingState : ShowingStateBase() {
        override fun handleMessage(msg: Message?): Boolean {
            return when (msg?.what) {
                MSG_ON_AD_SHOWN -> {
                    val params = msg.obj as? AdEvent
                    val ad2 = params?.ad
                    if (ad2 != null) {
                        notifyAdShown(ad2)

                    } else {
                        log("Showing state enter with invalid params")
                    }
                    removeMessages(MSG_TIMEOUT_SHOWING)
                    true
                }

                // Revenue is reported without cancelling the timeout or changing state.
                MSG_ON_AD_PAID -> {
                    val params = msg.obj as? AdEvent
                    val ad2 = params?.ad
                    if (ad2 != null) {
                        notifyRevenuePaid(ad2)

                    } else {
                        log("revenue paid event with invalid params")
                    }

                    true
                }

                MSG_ON_AD_CLICKED -> {
                    val params = msg.obj as? AdEvent
                    val ad2 = params?.ad
                    if (ad2 != null) {
                        notifyAdClicked(ad2)

                    } else {
                        log("Showing state enter with invalid params")
                    }
                    removeMessages(MSG_TIMEOUT_SHOWING)
                    true
                }

                MSG_ON_AD_CLOSED -> {
                    val params = msg.obj as? AdEvent
                    val ad2 = params?.ad
                    if (ad2 != null) {
                        notifyAdClosed(ad2)

                    } else {
                        log("Showing state enter with invalid params")
                    }

                    transitionTo(idleState)
                    sendMessage(MSG_DO_LOAD)
                    true
                }

                MSG_ON_AD_DISPLAY_FAILED -> {
                    val params = msg.obj as? AdEvent
                    val ad2 = params?.ad
                    val error = params?.displayError
                    if (ad2 != null) {
                        notifyAdDisplayFailed(ad2, error)

                    } else {
                        log("Showing state enter with invalid params")
                    }
                    transitionTo(idleState)
                    sendMessage(MSG_DO_LOAD)
                    true
                }

                // Reached only when no shown, clicked, closed or failure event arrives within two
                // minutes. A display failure with DisplayParams is reported and the cycle restarts
                // with a new load.
                MSG_TIMEOUT_SHOWING -> {
                    notifyAdDisplayFailed(InvalidAd(id, AdType.Interstitial), DisplayParams())
                    transitionTo(idleState)
                    sendMessage(MSG_DO_LOAD)
                    true
                }

                else -> {
                    handleCommonMessage(msg)
                }
            }

        }

        /**
         * Arms the 120,000 ms show watchdog; onExit cancels it whichever path leaves the state.
         */
        override fun onEnter(params: AdEvent?) {
            sendMessageDelayed(MSG_TIMEOUT_SHOWING, 2 * 60 * 1000L)

        }

        override fun onExit() {
            removeMessages(MSG_TIMEOUT_SHOWING)
        }
    }

    /**
     * Fallback for messages a state does not handle. Load or show requests in the wrong state are
     * reported as failures rather than queued, release destroys the ad and returns to Idle, and a
     * false return marks the message as unhandled.
     */
    private fun handleCommonMessage(msg: Message?): Boolean {
        return when (msg?.what) {

            MSG_DO_LOAD -> {
                notifyAdLoadFailed(AdLoadFailure(id, ad.platform, adType, ad.adUnitId, ErrorParams()))
                true
            }

            MSG_DO_SHOW -> {
                notifyAdDisplayFailed(InvalidAd(id, AdType.Interstitial), ErrorMessage())
                true
            }

            MSG_DO_RELEASE -> {
                ad.destroy()
                transitionTo(idleState)
                true
            }

            MSG_ON_AD_PAID -> {
                log("revenue paid event unhandled!")
                false
            }

            else -> {
                //unhandled message
                false
            }
        }
    }

    /**
     * These override the abstract state properties of AdStrategy. They are initialized after the
     * init block, whose listener only posts messages and does not read them.
     */
    override val idleState = IdleState()
    override val loadingState = LoadingState()
    override val loadedState = LoadedState()
    override val showingState = ShowingState()

    //======================================================================================================

    /**
     * release
     */
    override fun release() {
        // Like load and show below, this only posts a message, and the effect depends on the state
        // that handles it. For example, a release during Loading destroys the ad, and that state's
        // onExit cancels its timeout and any pending retry.
        sendMessage(MSG_DO_RELEASE)
    }

    /**
     * load
     */
    override fun load() {
        sendMessage(MSG_DO_LOAD)
    }

    /**
     * show
     */
    override fun show(params: ShowActionParams) {
        // The params travel as msg.obj and are read back with a safe cast in LoadedState, so any
        // other object is treated as a missing activity.
        sendMessage(MSG_DO_SHOW, params)
    }

    companion object {
        // message codes handled by the strategy's states
        private const val MSG_DO_LOAD = 1
        private const val MSG_DO_SHOW = 2
        private const val MSG_DO_RELEASE = 3
        private const val MSG_RETRY_LOAD = 4
        /**
         * Codes from 100 up come from ad source callbacks or timeouts; codes below 100 come from
         * the public API and retries.
         */
        private const val MSG_ON_AD_LOADED = 100
        private const val MSG_ON_AD_LOAD_FAILED = 101
        private const val MSG_ON_AD_SHOWN = 102
        private const val MSG_ON_AD_DISPLAY_FAILED = 103
        private const val MSG_ON_AD_CLICKED = 104
        private const val MSG_ON_AD_CLOSED = 105
        private const val MSG_ON_AD_PAID = 106
        private const val MSG_TIMEOUT_LOADING = 107
        private const val MSG_TIMEOUT_SHOWING = 108
    }
}
