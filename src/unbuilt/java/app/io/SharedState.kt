package app.io

import shared.SharedScope

/**
 * Being an object, instance is created once, on first use.
 */
object SharedState {
    // Tüm app için ortak SharedScope
    val instance = SharedScope()
}
