package guru.ads.fusion.engine

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message

import ads.fusion.strategy.Ad
import ads.fusion.strategy.AdEngineListener
import ads.fusion.strategy.AdError
import ads.fusion.strategy.AdLoadFailure

import logging.AdLogger

import statemachine.AdLoaderInfo

/**
 * The base of every ad engine: a hierarchical state machine driven by messages on the main
 * thread. A message goes to the current state, then up its parents until one handles it; a
 * transition asked for meanwhile runs after that, exiting up to the common parent and entering down
 * to the target, and then the messages deferred in [handler] run first. The notify helpers tell
 * [eventListener].
 */
abstract class AdEngine(val context: Context, val id: Int, val adType: AdType, val name: String) {
    var eventListener: AdEngineListener? = null

    /** Set once the plug-in has given the engine its states and started it. */
    var ready = false

    val stateMachine = StateMachine()

    val handler = EngineHandler()

    private var current: AdLoaderInfo? = null

    private var pending: Pair<AdLoaderInfo, AdEvent?>? = null

    inner class StateMachine {
        internal val parents = HashMap<AdLoaderInfo, AdLoaderInfo?>()

        var initialState: AdLoaderInfo? = null

        fun addState(state: AdLoaderInfo, parent: AdLoaderInfo? = null) {
            parents[state] = parent
        }
    }

    inner class EngineHandler : Handler(Looper.getMainLooper()) {
        /** Messages a state put off; they run again first after the next transition. */
        val deferredMessages = ArrayList<Message>()

        override fun handleMessage(msg: Message) = dispatch(msg)
    }

    fun addState(state: AdLoaderInfo) = stateMachine.addState(state)

    /** Enters the initial state and its parents. */
    fun start() {
        val initial = stateMachine.initialState ?: throw IllegalStateException("no initial state")
        pending = initial to null
        performTransition()
    }

    fun getCurrentState(): AdLoaderInfo? = current

    fun sendMessage(what: Int) = sendMessage(what, null)

    fun sendMessage(what: Int, obj: Any?) {
        handler.sendMessage(handler.obtainMessage(what, obj))
    }

    fun sendMessageDelayed(what: Int, delayMillis: Long) {
        handler.sendMessageDelayed(handler.obtainMessage(what), delayMillis)
    }

    fun removeMessages(what: Int) = handler.removeMessages(what)

    fun transitionTo(state: AdLoaderInfo, event: AdEvent? = null) {
        pending = state to event
    }

    private fun path(state: AdLoaderInfo?): List<AdLoaderInfo> =
        generateSequence(state) { stateMachine.parents[it] }.toList().asReversed()

    private fun dispatch(msg: Message) {
        val state = current ?: return log("message ${msg.what} before start")
        var handler: AdLoaderInfo? = state
        while (handler != null && !handler.handleMessage(msg)) handler = stateMachine.parents[handler]
        if (handler == null) log("unhandled message ${msg.what} in ${state.getName()}")
        performTransition()
    }

    private fun performTransition() {
        var moved = false
        while (true) {
            val (target, event) = pending ?: break
            pending = null
            val from = path(current)
            val to = path(target)
            val common = from.lastOrNull { it in to }
            from.asReversed().takeWhile { it !== common }.forEach { it.onExit() }
            current = target
            to.dropWhile { common != null && it !== common }.filter { it !== common }.forEach { it.onEnter(event) }
            moved = true
        }
        if (moved && handler.deferredMessages.isNotEmpty()) {
            handler.deferredMessages.asReversed().forEach { handler.sendMessageAtFrontOfQueue(it) }
            handler.deferredMessages.clear()
        }
    }

    fun log(message: String) = AdLogger.debug("AdEngine", "[$name-$adType-$id] $message")

    fun logWarning(message: String) = AdLogger.warn("AdEngine", "[$name-$adType-$id] $message")

    fun notifyAdLoaded(ad: Ad) {
        eventListener?.onAdLoaded(ad)
    }

    fun notifyAdLoadFailed(failure: AdLoadFailure) {
        eventListener?.onAdLoadFailed(failure)
    }

    fun notifyAdShown(ad: Ad) {
        eventListener?.onAdDisplayed(ad)
    }

    fun notifyAdDisplayFailed(ad: Ad, error: AdError?) {
        eventListener?.onAdDisplayFailed(ad, error)
    }

    fun notifyAdClicked(ad: Ad) {
        eventListener?.onAdClicked(ad)
    }

    fun notifyAdClosed(ad: Ad) {
        eventListener?.onAdHidden(ad)
    }

    fun notifyRevenuePaid(ad: Ad) {
        eventListener?.onAdRevenuePaid(ad)
    }

    /** Test hook: runs the ad-source event [code] through the state machine with a stand-in ad. */
    fun relayEvent(code: Int) {
        sendMessage(code, AdEvent(ad = InvalidAd(id, adType), loadFailedInfo = AdLoadFailure(id, AdPlatform.Invalid, adType, "", ErrorMessage("relayed"))))
    }

    /** Test hook: tells the listener the engine callback [code] (100 loaded ... 107 revenue) with a stand-in ad. */
    fun relayCallback(code: Int) {
        val ad = InvalidAd(id, adType)
        when (code) {
            100 -> notifyAdLoaded(ad)
            101 -> notifyAdLoadFailed(AdLoadFailure(id, AdPlatform.Invalid, adType, "", ErrorMessage("relayed")))
            102 -> notifyAdShown(ad)
            103 -> notifyAdDisplayFailed(ad, ErrorMessage("relayed"))
            104 -> notifyAdClicked(ad)
            105 -> notifyAdClosed(ad)
            107 -> notifyRevenuePaid(ad)
            else -> log("no callback for $code")
        }
    }
}
