package ads.fusion.strategy

/**
 * Process-wide mutable holder; sessionId stays null until something assigns it.
 */
object AdSessionState {
    var sessionId: String? = null
}
