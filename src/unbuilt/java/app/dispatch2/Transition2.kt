/*
 * Models a transition as either a change-bounds step with duration, interpolator and start delay,
 * or a set of nested transitions, chosen in JSON by a type string. toJson delegates to the wrapped
 * data. computeHash fills cache fields on both the wrapper and the wrapped data, so later calls
 * stop early. The parser recurses for set items, and for any other type asks the environment's
 * component registry for a container that can build it, throwing an invalid-value error when none
 * exists.
 */
package app.dispatch2

import app.json.Converters
import app.json.JsonHelpers
import app.json.JsonParsers
import app.json.TypeHelpers
import org.json.JSONException
import org.json.JSONObject
import parsing.JsonSerializable
import parsing.ParsingEnvironment
import parsing.ParsingErrors

sealed class Transition2 : JsonSerializable {
    /**
     * Wraps a list of nested transitions parsed from the "items" key.
     */
    class SetItems(@JvmField val value: SetItemsData) : Transition2()
    class ChangeBounds(@JvmField val value: ChangeBoundsData) : Transition2()

    /**
     * The output holds exactly the keys the wrapped data writes; the wrapper adds none.
     */
    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        return when (this) {
            is ChangeBounds -> value.toJson()
            is SetItems -> value.toJson()
        }
    }

    /**
     * Caches this wrapper's hash; the wrapped data carries its own caches, which computeHash also
     * fills.
     */
    @JvmField
    var cachedHashCode: Int? = null

    fun computeHash(): Int {
        cachedHashCode?.let {
            return it
        }
        // Starts from the runtime subclass's hash, then adds the hash of the wrapped data.
        var result = this::class.hashCode()
        result += when (this) {
            is ChangeBounds -> value.cachedHashCode
                ?: (ChangeBoundsData::class.hashCode() +
                    value.duration.hashCode() +
                    value.interpolator.hashCode() +
                    value.startDelay.hashCode()).also {
                    // Stores the field sum on the data itself, so another wrapper around the same
                    // data reuses it instead of recomputing.
                    value.cachedHashCode = it
                }
            is SetItems -> value.cachedHashCode
                ?: ((value.cachedPropertiesHash
                    ?: SetItemsData::class.hashCode().also {
                        // The class-level part of a set's hash is cached apart from the full hash
                        // that also covers its items.
                        value.cachedPropertiesHash = it
                    }) + value.items.sumOf {
                    // Recurses into each nested transition, filling their caches too; an empty
                    // item list adds 0.
                    it.computeHash()
                }).also {
                    value.cachedHashCode = it
                }
        }
        cachedHashCode = result
        return result
    }

    companion object {
        /**
         * Reads the type first. For "change_bounds", a duration, interpolator or start delay that
         * is missing or fails its check falls back to its default through the elvis operators.
         * "set" parses items with this same parser and checks them with the list validator. Any
         * other type goes to the component registry, and if no ComponentContainer comes back it
         * throws an invalid-value error naming the "type" key.
         */
        @JvmField
        val parser: (ParsingEnvironment, JSONObject) -> Transition2 = { env: ParsingEnvironment, json: JSONObject ->
            val type = JsonHelpers.parseResponse(json, env.logger(), env) as String
            when (type) {
                "change_bounds" ->
                    Transition2.ChangeBounds(
                        ChangeBoundsData(
                            duration = JsonParsers.readOptionalExpression(
                                json,
                                "duration",
                                Converters.LONG_CONVERTER,
                                ChangeBoundsData.DURATION_VALIDATOR,
                                env.logger(),
                                ChangeBoundsData.DURATION_DEFAULT,
                                TypeHelpers.INTEGER
                            ) ?: ChangeBoundsData.DURATION_DEFAULT,
                            interpolator = JsonParsers.readOptionalExpression(
                                json,
                                "interpolator",
                                AnimationInterpolator.CONVERTER,
                                JsonParsers.ALWAYS_VALID,
                                env.logger(),
                                ChangeBoundsData.INTERPOLATOR_DEFAULT,
                                ChangeBoundsData.INTERPOLATOR_TYPE_HELPER
                            ) ?: ChangeBoundsData.INTERPOLATOR_DEFAULT,
                            startDelay = JsonParsers.readOptionalExpression(
                                json,
                                "start_delay",
                                Converters.LONG_CONVERTER,
                                ChangeBoundsData.START_DELAY_VALIDATOR,
                                env.logger(),
                                ChangeBoundsData.START_DELAY_DEFAULT,
                                TypeHelpers.INTEGER
                            ) ?: ChangeBoundsData.START_DELAY_DEFAULT

                        )
                    )
                "set" -> Transition2.SetItems(
                    SetItemsData(
                        JsonParsers.readList(
                            json,
                            "items",
                            Transition2.parser,
                            SetItemsData.VALIDATOR,
                            env.logger(),
                            env
                        )
                    )
                )
                else ->
                    (env.getComponents().get(
                        type,
                        json
                    ) as? ComponentContainer)?.create(
                        env,
                        json
                    ) ?: throw ParsingErrors.invalidValue(
                        json,
                        "type",
                        type
                    )
            }
        }
    }
}
