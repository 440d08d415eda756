package start

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings
import java.util.logging.LogManager
import io.flutter.embedding.engine.FlutterEngine
import app.guru.system.GuruApp
import math.puzzle.games.crossmath.number.puzzles.free.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Android's part of the start: the manifest's content providers, then the launcher activity. */
object Host {
    val app: GuruApp get() = RuntimeEnvironment.getApplication() as GuruApp
    val engine: FlutterEngine get() = app.flutterEngine.value as FlutterEngine

    @Suppress("UNCHECKED_CAST")
    fun launch(): ActivityController<MainActivity> {
        // Java logging goes to the device's log there, not to this console.
        LogManager.getLogManager().reset()
        // The device's own screen brightness, on its 0 to 255 scale.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }
}
