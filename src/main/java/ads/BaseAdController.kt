package ads

import android.app.Activity
import android.content.Context

import ads.fusion.instance.ShowOptions

import guru.ads.fusion.engine.AdEngine
import guru.ads.fusion.engine.AdType

import java.lang.ref.WeakReference

import statemachine.AdLoaderInfo

/**
 * Base of the rewarded engines: the ad type fixed to Rewarded, four states that subclasses supply,
 * and load, show and destroy turned into engine work.
 */
abstract class BaseAdController(context: Context, id: Int, strategyName: String) :
    AdEngine(context, id, AdType.Rewarded, strategyName) {

    /** The activity to show in, held weakly, and how to show. */
    data class ShowRequest(val activityRef: WeakReference<Activity>, val options: ShowOptions?)

    /** A rewarded engine's state, known to Dart by its [status]. */
    open class RewardedState(val stateName: String, val status: Status) : AdLoaderInfo() {
        override fun getName() = stateName

        data class Status(val name: String) {
            companion object {
                val IDLE = Status("idle")
                val LOADING = Status("loading")
                val LOADED = Status("loaded")
                val SHOWING = Status("showing")
            }
        }
    }

    open class IdleStateBase : RewardedState("[IDLE]", Status.IDLE)

    open class LoadingStateBase : RewardedState("[LOADING]", Status.LOADING)

    open class LoadedStateBase : RewardedState("[LOADED]", Status.LOADED)

    open class ShowingStateBase : RewardedState("[SHOWING]", Status.SHOWING)

    abstract fun getIdleState(): IdleStateBase

    abstract fun getLoadingState(): LoadingStateBase

    abstract fun getLoadedState(): LoadedStateBase

    abstract fun getShowingState(): ShowingStateBase

    abstract fun load()

    abstract fun show(request: ShowRequest)

    abstract fun destroy()
}
