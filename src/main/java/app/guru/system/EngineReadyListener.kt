package app.guru.system

/** Told when the Dart side says on "guru_sdk/system" that the engine is ready. */
interface EngineReadyListener {
    fun onEngineReady()
}
