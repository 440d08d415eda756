/*
 * Wraps the error map that buildErrorParams builds, for display-failed events.
 */
package app.ads2

data class FusionErrorData(
    val data: Map<String, Any?>,
)
