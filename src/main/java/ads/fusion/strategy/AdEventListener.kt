/*
 * Callback receiving an event type string and an optional parameter map whose values may be null.
 */
package ads.fusion.strategy

interface AdEventListener {
    fun onEvent(type: String, params: Map<String, Any?>?)
}
