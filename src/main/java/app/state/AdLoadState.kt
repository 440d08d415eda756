/*
 * Models an ad's load state as an id plus a JSON payload.
 */
package app.state

import org.json.JSONObject

sealed interface AdLoadState {

    val data: JSONObject

    val id: String

    data class Ready(override val id: String, override val data: JSONObject) : AdLoadState
}
