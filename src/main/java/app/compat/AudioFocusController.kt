package app.compat

/** Plays audio that gives way when another app takes the audio focus, and tells Dart of each change. */
interface AudioFocusController {
    fun handleFocusLoss()

    fun sendEvent(name: String, value: Int)
}
