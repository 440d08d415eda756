/*
 * Defines what a banner ad engine must provide when it runs as a state machine. Subclasses supply
 * five state objects (idle, loading, active, showing, hidden) and the request methods that drive
 * them. Each nested state base extends AdLoaderInfo and carries a display name and a StateId.
 * StateId compares by name alone, and its companion holds the five identifiers that the states
 * share.
 */
package ads.banner

import android.content.Context
import guru.ads.fusion.engine.AdType
import guru.ads.fusion.engine.EngineManager
import statemachine.AdLoaderInfo
import ads.fusion.banner.BannerParams
import guru.ads.fusion.engine.AdEngine
import guru.ads.fusion.engine.AdLifecycle

/**
 * The engine registers with the base with its type fixed to AdType.Banner, and strategyName is
 * passed through unchanged.
 */
abstract class AbstractBannerAd(
    val engineRegistry: EngineManager,
    applicationContext: Context,
    id: Int,
    strategyName: String
) : AdEngine(applicationContext, id, AdType.Banner, strategyName), AdLifecycle {
    /**
     * The getters return BannerAd's inner state types, so any subclass must hand back BannerAd's
     * own state objects.
     */
    abstract fun getIdleState(): BannerAd.IdleState
    abstract fun getLoadingState(): BannerAd.LoadingState
    abstract fun getActiveState(): BannerAd.ActiveState
    abstract fun getShowingState(): BannerAd.ShowingState
    abstract fun getHiddenState(): BannerAd.HiddenState

    abstract fun destroy()

    abstract fun requestLoad()
    abstract fun requestShow(params: BannerParams?)
    abstract fun hide()

    open class StateBase(private val name: String, id: StateId) :
        AdLoaderInfo() {
        val stateId: StateId = id

        override fun getName(): String {
            return name
        }

        class StateId(val name: String) {
            /**
             * Equality and the hash depend only on name, so a new StateId("idle") equals
             * StateId.Idle and lands in the same hash bucket.
             */
            public override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StateId) return false
                val Identifier = other
                if (name != Identifier.name) return false
                return true
            }

            public override fun hashCode(): Int {
                return name.hashCode()
            }

            public override fun toString(): String {
                return "Identifier(name=$name)"
            }

            companion object {
                val Idle: StateId = StateId("idle")
                val Loading: StateId = StateId("loading")
                val Active: StateId = StateId("active")
                val Showing: StateId = StateId("showing")
                val Hidden: StateId = StateId("hidden")
            }
        }
    }

    /**
     * These five subclasses add nothing to StateBase. They only give each phase its own type.
     */
    open class ActiveBase(name: String, id: StateBase.StateId) :
        StateBase(name, id)

    open class IdleBase(name: String, id: StateBase.StateId) :
        StateBase(name, id)

    open class HiddenBase(name: String, id: StateBase.StateId) :
        StateBase(name, id)

    open class LoadingBase(name: String, id: StateBase.StateId) :
        StateBase(name, id)

    open class ShowingBase(name: String, id: StateBase.StateId) :
        StateBase(name, id)
}
