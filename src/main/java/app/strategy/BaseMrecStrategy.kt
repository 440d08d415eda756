/*
 * Declares the MREC strategy contract on AdEngine: accessors for five states plus load, show, hide
 * and destroy commands for subclasses. State is the base of every state object and pairs a display
 * name with an Identifier. Each state kind has an empty open base class for concrete states to
 * extend. Identifiers compare by name, so the five shared constants identify the state kinds.
 */
package app.strategy

import android.content.Context
import guru.ads.fusion.engine.AdEngine
import guru.ads.fusion.engine.AdType
import statemachine.AdLoaderInfo
import ads.fusion.wrapper.MRecPosition

abstract class BaseMrecStrategy(
    context: Context,
    id: Int,
    adType: AdType,
    adName: String
) : AdEngine(context, id, adType, adName) {

    abstract fun getActiveState(): MrecStrategy.ActiveState

    abstract fun getHiddenState(): MrecStrategy.HiddenState

    abstract fun getIdleState(): MrecStrategy.IdleState

    abstract fun getLoadingState(): MrecStrategy.LoadingState

    abstract fun getShowingState(): MrecStrategy.ShowingState

    abstract fun load()

    abstract fun show(position: MRecPosition?)

    abstract fun hide()

    abstract fun destroy()


    /**
     * name is the label returned by getName, such as "[IDLE]" in MrecStrategy, while stateId holds
     * an Identifier such as IDLE.
     */
    open class State(@JvmField val name: String, @JvmField val stateId: Identifier) :
        AdLoaderInfo() {

        override fun getName() = name

        class Identifier(val name: String) {

            /**
             * Equality and hashCode use only name, so two separate Identifier("idle") instances
             * are equal and hash alike.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Identifier) return false
                if (name != other.name) return false
                return true
            }

            override fun hashCode(): Int {
                return name.hashCode()
            }

            override fun toString(): String {
                return "Identifier(name=$name)"
            }

            companion object {

                @JvmField
                val IDLE = Identifier("idle")
                @JvmField
                val LOADING = Identifier("loading")
                @JvmField
                val ACTIVE = Identifier("active")
                @JvmField
                val SHOWING = Identifier("showing")
                @JvmField
                val HIDDEN = Identifier("hidden")
            }
        }
    }

    open class BaseIdleState(name: String, id: State.Identifier) : State(name, id)

    open class BaseLoadingState(name: String, id: State.Identifier) : State(name, id)

    open class BaseActiveState(name: String, id: State.Identifier) : State(name, id)

    open class BaseShowingState(name: String, id: State.Identifier) : State(name, id)

    open class BaseHiddenState(name: String, id: State.Identifier) : State(name, id)
}
