package statemachine

import android.os.Message

import guru.ads.fusion.engine.AdEvent

/**
 * A state of an engine's state machine. The current state gets each message first; one that
 * returns false hands it on to its parent state.
 */
abstract class AdLoaderInfo {
    open fun getName(): String = javaClass.simpleName

    /** Entered, with the event the transition carried. */
    open fun onEnter(event: AdEvent?) {}

    open fun onExit() {}

    open fun handleMessage(msg: Message?): Boolean = false
}
