package math.puzzle.games.crossmath.number.puzzles.free

import app.guru.system.GuruActivity
import app.guru.system.NewGuruActivity

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister

/** The launcher: GuruActivity on the app's cached engine, with the app's plug-ins. */
class MainActivity : GuruActivity() {
    val hideUiTask: Runnable
        get() = focusRunnable

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegister.registerGeneratedPlugins(flutterEngine)
    }

    companion object {
        /** The immersive system-UI flags, as NewGuruActivity's. */
        const val DEFAULT_FLAG = NewGuruActivity.DEFAULT_FLAGS
    }
}
