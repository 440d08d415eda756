/*
 * Defines the common shape of an interstitial ad strategy as a four-state machine (idle, loading,
 * loaded and showing) built on AdEngine. Subclasses supply one instance of each state through the
 * abstract state properties and implement load, show and release. Each state base class fixes its
 * display name and Identifier, so a subclass only adds message handling and enter/exit behaviour.
 * ShowActionParams carries what a show request needs: the activity, held weakly, and an optional
 * AdResponseData.
 */
package ads.strategy

import android.app.Activity
import android.content.Context
import guru.ads.fusion.engine.AdType
import java.lang.ref.WeakReference
import statemachine.AdLoaderInfo
import ads.fusion.source.AdResponseData
import guru.ads.fusion.engine.AdEngine

/**
 * Always registers with AdEngine as AdType.Interstitial, and passes the given strategy name
 * through unchanged.
 */
abstract class AdStrategy(
    applicationContext: Context,
    id: Int,
    strategyName: String
) : AdEngine(applicationContext, id, AdType.Interstitial, strategyName) {

    //======================================================================================================

    /**
     * show-action's params
     */
    data class ShowActionParams(
        val activityRef: WeakReference<Activity>,
        val request: AdResponseData?
    )

    //======================================================================================================

    open class StateBase(@JvmField val name: String, val stateId: Identifier) : AdLoaderInfo() {

        /**
         * Returns the bracketed label given to the constructor, such as "[IDLE]", not the
         * Identifier's name.
         */
        override fun getName(): String
            = name

        /**
         * state identifier
         */
        data class Identifier(val name: String) {
            /**
             * Identifier is a data class, so equality compares only name: Identifier("idle")
             * equals IDLE even when it is built elsewhere.
             */
            companion object {
                val IDLE = Identifier("idle")
                val LOADING = Identifier("loading")
                val LOADED = Identifier("loaded")
                val SHOWING = Identifier("showing")
            }
        }
    }

    /**
     * A concrete subclass overrides each of these four properties with its own state object; this
     * class only fixes the required base type.
     */
    abstract val idleState: IdleStateBase

    abstract val loadingState: LoadingStateBase

    abstract val loadedState: LoadedStateBase

    abstract val showingState: ShowingStateBase

    //======================================================================================================

    /**
     * Idle
     */
    open class IdleStateBase : StateBase("[IDLE]", Identifier.IDLE)

    //======================================================================================================

    /**
     * Loading
     */
    open class LoadingStateBase : StateBase("[LOADING]", Identifier.LOADING)

    //======================================================================================================

    /**
     * Loaded
     */
    open class LoadedStateBase : StateBase("[LOADED]", Identifier.LOADED)

    //======================================================================================================

    /**
     * Showing
     */
    open class ShowingStateBase : StateBase("[SHOWING]", Identifier.SHOWING)

    //======================================================================================================


    //======================================================================================================

    /**
     * release
     */
    abstract fun release()

    /**
     * load
     */
    abstract fun load()

    /**
     * show
     */
    abstract fun show(params: ShowActionParams)

}
