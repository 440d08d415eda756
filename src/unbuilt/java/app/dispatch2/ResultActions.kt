/*
 * Holds optional lists of actions for failure and for success, with JSON parsing, JSON output and
 * a cached structural hash. The companion parser reads both lists from snake_case keys and toJson
 * writes them back under the same keys. computeHash sums each action's own hash and stores the
 * total.
 */
package app.dispatch2

import app.json.JsonHelpers
import app.json.JsonParsers
import org.json.JSONException
import org.json.JSONObject
import parsing.JsonSerializable
import parsing.ParsingEnvironment

class ResultActions (
    val onFailActions: List<ResultAction>? = null,
    val onSuccessActions: List<ResultAction>? = null
) : JsonSerializable {
    /**
     * Set by the first computeHash call, after which later calls return it without walking the
     * lists.
     */
    @JvmField
    var cachedHashCode: Int? = null

    fun computeHash(): Int {
        cachedHashCode?.let {
            return it
        }
        // Starts from the class hash and adds the sum of each action's hash. A null list adds 0,
        // so null and empty lists hash the same, and because a sum ignores order, reordered
        // actions give the same value.
        var result = ResultActions::class.hashCode()
        result += onFailActions?.sumOf {
            it.computeHash()
        } ?: 0
        result += onSuccessActions?.sumOf {
            it.computeHash()
        } ?: 0
        cachedHashCode = result
        return result
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val json = JSONObject()
        // Uses the same keys the companion parser reads, so the written JSON can be parsed back.
        JsonHelpers.writeList(json,"on_fail_actions", onFailActions)
        JsonHelpers.writeList(json,"on_success_actions", onSuccessActions)
        return json
    }

    companion object {
        /**
         * Both lists are read as optional, so a JSON object lacking either key gives null for that
         * list rather than an error.
         */
        @JvmField
        val parser: (ParsingEnvironment, JSONObject) -> ResultActions = { env: ParsingEnvironment, json: JSONObject ->
            ResultActions(
                JsonParsers.readOptionalList(
                    json,
                    "on_fail_actions",
                    ResultAction.parser,
                    env.logger(),
                    env
                ),
                JsonParsers.readOptionalList(
                    json,
                    "on_success_actions",
                    ResultAction.parser,
                    env.logger(),
                    env
                )
            )
        }
    }
}
