package ads.fusion.strategy

/**
 * Process-wide mutable holder of the uid2 token; null until something assigns it.
 */
object AdSessionState {
    var uid2Token: String? = null
}
