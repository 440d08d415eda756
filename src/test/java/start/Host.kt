package start

import android.content.ContentProvider
import android.content.pm.PackageManager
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
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }
}
