/*
 * Drives one MREC ad wrapper through a message-driven state machine. The public load, show, hide
 * and destroy calls only post messages, and the wrapper's callbacks arrive as messages through
 * AdEventBridge. Idle starts a load and moves to Loading. Loading retries on a 120000 ms timeout
 * until a loaded callback moves it to Hidden. A show from Hidden moves to Showing, which waits for
 * a display callback under its own timeout. A display failure or timeout returns to Idle and
 * queues a fresh preload. Every state falls back to handleCommonMessage, where destroy tears down
 * the ad and returns to Idle.
 */
package app.strategy

import ads.fusion.strategy.AdLoadFailure
import android.app.Activity
import android.os.Message
import app.strategy.BaseMrecStrategy.State.Identifier
import guru.ads.fusion.engine.AdEvent
import guru.ads.fusion.engine.DisplayParams
import guru.ads.fusion.engine.ErrorParams
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import guru.ads.fusion.engine.InvalidAd
import ads.fusion.wrapper.MRecPosition
import ads.fusion.wrapper.BaseAdWrapper

class MrecStrategy(
    applicationContext: Activity,
    id: Int,
    @JvmField val ad: BaseAdWrapper
) : BaseMrecStrategy(
    applicationContext,
    id,
    AdType.MRec,
    ad.platform.name,
) {

    /**
     * Holds just the wrapper's platform, fixed at construction.
     */
    @JvmField
    val platforms: Set<AdPlatform> = setOf(ad.platform)

    init {
        // This runs before the state fields further down are initialized; the bridge only posts
        // messages, so no state is touched here.
        ad.listener = AdEventBridge(this)
    }

    inner class IdleState : BaseIdleState(
        name = "[IDLE]",
        id = Identifier.IDLE,
    ) {

        override fun getName(): String {
            return super.getName()
        }

        override fun onEnter(event: AdEvent?) {}

        override fun onExit() {}

        override fun handleMessage(msg: Message?): Boolean {
            return when (msg?.what) {
                // A successful load start moves to Loading to await a callback, while a false
                // return reports a failure with empty ErrorParams and stays Idle.
                EVENT_PRELOAD -> {
                    if (ad.load()) {
                        transitionTo(loadingState)
                    } else {
                        val failure = AdLoadFailure(
                            id,
                            ad.platform,
                            adType,
                            ad.adUnitId,
                            ErrorParams()
                        )
                        notifyAdLoadFailed(failure)
                    }
                    true
                }

                else -> handleCommonMessage(msg)
            }
        }
    }

    inner class LoadingState : BaseLoadingState(
        name = "[LOADING]",
        id = Identifier.LOADING
    ) {

        override fun onEnter(event: AdEvent?) {
            // The timeout is armed on entry, and onExit cancels it along with any queued reload,
            // however Loading is left.
            sendMessageDelayed(EVENT_LOAD_TIMEOUT, LOAD_TIMEOUT_MS)
        }

        override fun onExit() {
            removeMessages(EVENT_LOAD_TIMEOUT)
            removeMessages(EVENT_RELOAD)
        }

        override fun handleMessage(msg: Message?): Boolean {
            when (msg?.what) {
                EVENT_ON_AD_LOADED -> {
                    val message = msg?.obj as? AdEvent
                    val ad = message?.ad
                    // Only a callback that carries an ad leaves Loading, and its AdEvent goes
                    // along with the transition to Hidden.
                    if (ad != null) {
                        transitionTo(hiddenState, message)
                    }
                    // defer a copy of the message on the state machine's handler
                    // A copy is queued on the deferred list whether or not the ad was present.
                    val deferred = handler.obtainMessage()
                    // Message.copyFrom copies what, arg1, arg2 and obj, so the copy still carries
                    // the AdEvent.
                    deferred.copyFrom(msg)
                    handler.deferredMessages.add(deferred)
                    return true
                }

                EVENT_ON_AD_LOAD_FAILED -> {
                    val message = msg?.obj as? AdEvent
                    // When the callback has no failure info, the fallback is a generic failure
                    // with empty ErrorParams.
                    val failure = message?.loadFailedInfo ?: AdLoadFailure(
                        id,
                        ad.platform,
                        adType,
                        ad.adUnitId,
                        ErrorParams()
                    )
                    notifyAdLoadFailed(failure)
                    // Restarting the timeout here puts the next reload one full LOAD_TIMEOUT_MS
                    // after this failure, not after the original request.
                    removeMessages(EVENT_LOAD_TIMEOUT)
                    sendMessageDelayed(EVENT_LOAD_TIMEOUT, LOAD_TIMEOUT_MS)
                    return true
                }

                EVENT_DESTROY -> {
                    ad.destroy()
                    transitionTo(idleState)
                    return true
                }

                EVENT_PRELOAD -> {
                    // A second preload is only logged, so a load already in flight is not started
                    // again.
                    logWarning("Already loading! Ignore load request")
                    return true
                }

                EVENT_LOAD_TIMEOUT -> {
                    // Dropping any queued reload before sending one keeps a single reload pending
                    // even if timeouts pile up.
                    removeMessages(EVENT_RELOAD)
                    sendMessage(EVENT_RELOAD)
                    return true
                }

                EVENT_RELOAD -> {
                    // A successful restart re-arms the timeout. A false return goes through
                    // EVENT_ON_AD_LOAD_FAILED, which reports the failure and re-arms the timeout
                    // itself.
                    if (ad.load()) {
                        sendMessageDelayed(EVENT_LOAD_TIMEOUT, LOAD_TIMEOUT_MS)
                    } else {
                        val failure = AdLoadFailure(
                            id,
                            ad.platform,
                            adType,
                            ad.adUnitId,
                            ErrorParams()
                        )
                        sendMessage(EVENT_ON_AD_LOAD_FAILED, AdEvent(loadFailedInfo = failure))
                    }
                    return true
                }

                else -> return handleCommonMessage(msg)
            }
        }
    }

    inner class ActiveState : BaseActiveState(
        name = "[ACTIVE]",
        id = Identifier.ACTIVE
    ) {

        override fun onEnter(event: AdEvent?) {
            // Entering requires an AdEvent with an ad; without one the state logs a warning and
            // goes straight back to Idle.
            val ad = event?.ad
            if (ad != null) {
                notifyAdLoaded(ad)
            } else {
                logWarning("Loaded state enter with invalid params")
                transitionTo(idleState)
            }
        }

        override fun onExit() {}

        override fun handleMessage(msg: Message?): Boolean {
            return when (msg?.what) {
                EVENT_DESTROY -> {
                    ad.destroy()
                    transitionTo(idleState)
                    true
                }

                // Only this state reports revenue; in every other state the event reaches
                // handleCommonMessage, which just logs it.
                EVENT_ON_PAID_EVENT -> {
                    val ad = (msg?.obj as? AdEvent)?.ad
                    if (ad != null) {
                        notifyRevenuePaid(ad)
                    } else {
                        logWarning("revenue paid event with invalid params")
                    }
                    true
                }

                else -> handleCommonMessage(msg)
            }
        }
    }

    inner class ShowingState : BaseShowingState(
        name = "[SHOWING]",
        id = Identifier.SHOWING
    ) {

        override fun onEnter(event: AdEvent?) {
            // The display timeout runs until a displayed callback or a state exit cancels it.
            sendMessageDelayed(EVENT_DISPLAY_TIMEOUT, DISPLAY_TIMEOUT_MS)
        }

        override fun onExit() {
            removeMessages(EVENT_DISPLAY_TIMEOUT)
        }

        override fun handleMessage(msg: Message?): Boolean {
            when (msg?.what) {
                EVENT_SHOW -> {
                    val position = msg?.obj as? MRecPosition
                    // A false show result is only logged, and the state stays Showing with its
                    // display timeout still running.
                    ad.show(position).takeIf { it -> !it }?.let {
                        logWarning("show return false")
                    }
                    // handleCommonMessage returns false for EVENT_SHOW, so this message is
                    // reported back as not handled.
                    return handleCommonMessage(msg)
                }

                EVENT_ON_DISPLAYED -> {
                    val ad = (msg?.obj as? AdEvent)?.ad
                    if (ad != null) {
                        notifyAdShown(ad)
                    } else {
                        logWarning("Showing state enter with invalid params")
                    }
                    // Once the ad is displayed, the timeout is cancelled and Showing lasts until
                    // hide, a failure or destroy.
                    removeMessages(EVENT_DISPLAY_TIMEOUT)
                    return true
                }

                EVENT_DISPLAY_TIMEOUT -> {
                    // The timeout has no ad from a callback, so the failure is reported against an
                    // InvalidAd built from this strategy's id.
                    val ad = InvalidAd(id, AdType.MRec)
                    notifyAdDisplayFailed(ad, DisplayParams())
                    // The state moves to Idle before the preload is posted, so Idle receives the
                    // preload and starts a fresh load.
                    transitionTo(idleState)
                    sendMessage(EVENT_PRELOAD)
                    return true
                }

                EVENT_HIDE -> {
                    // Only a successful hide moves to Hidden; on false the ad stays in Showing.
                    val res = ad.hide()
                    if (res) {
                        transitionTo(hiddenState)
                    } else {
                        logWarning("Failed to hide ad")
                    }
                    return true
                }

                EVENT_ON_DISPLAY_FAILED -> {
                    val message = msg?.obj as? AdEvent
                    val ad = message?.ad
                    if (ad != null) {
                        notifyAdDisplayFailed(ad, message?.displayError)
                    } else {
                        logWarning("Showing state EVENT_ON_DISPLAY_FAILED received")
                    }
                    // A display failure restarts the cycle like a timeout does, whether or not the
                    // callback carried an ad.
                    transitionTo(idleState)
                    sendMessage(EVENT_PRELOAD)
                    return true
                }

                // A loaded callback while showing is reported and gives the display another full
                // 120000 ms.
                EVENT_ON_AD_LOADED -> {
                    val ad = (msg?.obj as? AdEvent)?.ad
                    if (ad != null) {
                        notifyAdLoaded(ad)
                    } else {
                        logWarning("Showing state enter with invalid params")
                    }
                    removeMessages(EVENT_DISPLAY_TIMEOUT)
                    sendMessageDelayed(EVENT_DISPLAY_TIMEOUT, DISPLAY_TIMEOUT_MS)
                    return true
                }

                else -> return handleCommonMessage(msg)
            }
        }
    }

    inner class HiddenState : BaseHiddenState(
        name = "[HIDDEN]",
        id = Identifier.HIDDEN
    ) {

        override fun onEnter(event: AdEvent?) {}

        override fun onExit() {}

        override fun handleMessage(msg: Message?): Boolean {
            when (msg?.what) {
                EVENT_SHOW -> {
                    val position = msg?.obj as? MRecPosition
                    // A failed show falls back to a new load and moves to Loading only if that
                    // load starts; if both fail, the state stays Hidden.
                    val res = ad.show(position)
                    if (res) {
                        transitionTo(showingState)
                    } else if (ad.load()) {
                        transitionTo(loadingState)
                    }
                    return handleCommonMessage(msg)
                }

                else -> return handleCommonMessage(msg)
            }
        }
    }

    /**
     * These getters return the single state instances declared below.
     */
    override fun getActiveState(): ActiveState = activeState

    override fun getHiddenState(): HiddenState = hiddenState

    override fun getIdleState(): IdleState = idleState

    override fun getLoadingState(): LoadingState = loadingState

    override fun getShowingState(): ShowingState = showingState

    /**
     * Each state is created once and reused on every transition; the state objects hold no fields
     * of their own.
     */
    @JvmField
    val idleState = IdleState()

    @JvmField
    val loadingState = LoadingState()

    @JvmField
    val activeState = ActiveState()

    @JvmField
    val showingState = ShowingState()

    @JvmField
    val hiddenState = HiddenState()

    /**
     * Each command only posts a message, and whatever state is current when the message is handled
     * decides what it does.
     */
    override fun load() {
        sendMessage(EVENT_PRELOAD)
    }

    override fun show(position: MRecPosition?) {
        sendMessage(EVENT_SHOW, position)
    }

    override fun hide() {
        sendMessage(EVENT_HIDE)
    }

    override fun destroy() {
        sendMessage(EVENT_DESTROY)
    }

    /**
     * Shared fallback: destroy tears down the wrapper and returns to Idle from any state. Revenue
     * events are logged and return false, and everything else also returns false.
     */
    private fun handleCommonMessage(msg: Message?): Boolean {
        when (msg?.what) {
            EVENT_DESTROY -> {
                ad.destroy()
                transitionTo(idleState)
                return true
            }

            EVENT_ON_PAID_EVENT -> {
                logWarning("revenue paid event unhandled!")
            }
        }
        return false
    }

    companion object {
        /**
         * Commands posted by the public API use codes 1 to 5, relayed callbacks use 100 to 107,
         * and the two timeouts use 108 and 109.
         */
        internal const val EVENT_PRELOAD = 1
        internal const val EVENT_SHOW = 2
        internal const val EVENT_HIDE = 3
        internal const val EVENT_DESTROY = 4
        internal const val EVENT_RELOAD = 5
        internal const val EVENT_ON_AD_LOADED = 100
        internal const val EVENT_ON_AD_LOAD_FAILED = 101
        internal const val EVENT_ON_DISPLAY_FAILED = 103
        internal const val EVENT_ON_DISPLAYED = 104
        internal const val EVENT_ON_PAID_EVENT = 107
        internal const val EVENT_LOAD_TIMEOUT = 108
        internal const val EVENT_DISPLAY_TIMEOUT = 109
        /**
         * Both timeouts are 120000 ms, which is two minutes.
         */
        internal const val LOAD_TIMEOUT_MS = 120000L
        internal const val DISPLAY_TIMEOUT_MS = 120000L
    }
}
