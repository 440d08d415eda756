/*
 * Launches MainActivity through Host.launch and checks how it hosts Flutter. A FlutterFragment
 * tagged flutter_fragment sits inside the R.id.flutter container, on the engine cached under the
 * package name, with plugins attached and Dart running. An engineReady call on guru_sdk/system
 * sets the activity's started flag, and window focus or insets changes set the system bars
 * behavior. controller is assigned in each test and torn down in close, so every test must launch.
 */
package app.guru.system

import android.view.WindowInsetsController
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.lifecycle.AppLifecyclePlugin
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache
import math.puzzle.games.crossmath.number.puzzles.free.MainActivity
import math.puzzle.games.crossmath.number.puzzles.free.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.DartSide
import start.Host

@RunWith(RobolectricTestRunner::class)
class GuruActivityTest {
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun close() {
        // Takes the activity down through pause and stop before destroying it.
        controller.pause().stop().destroy()
    }

    @Test
    fun startsWithTheFlutterFragmentOnTheCachedEngineAndThePluginsAttached() {
        controller = Host.launch()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("flutter_fragment") as FlutterFragment
        assertEquals(R.id.flutter, (fragment.requireView().parent as android.view.View).id)
        assertSame(Host.engine, fragment.flutterEngine)
        assertSame(Host.engine, FlutterEngineCache.getInstance().get(activity.packageName))
        assertTrue(Host.engine.plugins.has(AppLifecyclePlugin::class.java))
        assertTrue(Host.engine.dartExecutor.isExecutingDart)
        // The app holds the running activity in attachedActivity.
        assertSame(activity, Host.app.attachedActivity.get())
    }

    @Test
    fun dartSaysTheEngineIsReadyOnTheSystemChannel() {
        controller = Host.launch()
        val dart = DartSide(Host.engine)
        // started stays false until Dart reports engineReady, which is answered with null.
        assertFalse(controller.get().started.get())
        assertEquals(null, dart.call("guru_sdk/system", "engineReady"))
        assertTrue(controller.get().started.get())
        // Any other method on the channel is not implemented.
        assertSame(DartSide.NotImplemented, dart.call("guru_sdk/system", "other"))
    }

    @Test
    fun theSystemBarsAreHiddenOnFocusAndAgainAfterTheyShow() {
        controller = Host.launch()
        val activity = controller.get()
        val dart = DartSide(Host.engine)
        val bars = activity.window.insetsController!!
        // Resetting to the default first means the later check proves that the focus change set
        // swipe behavior.
        bars.systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
        activity.onWindowFocusChanged(true)
        dart.idle()
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.systemBarsBehavior)

        bars.systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
        val shown = WindowInsetsCompat.Builder().setVisible(WindowInsetsCompat.Type.statusBars(), true).build()
        // Dispatching insets with the status bars visible stands for the bars being shown.
        ViewCompat.dispatchApplyWindowInsets(activity.window.decorView, shown)
        // One second after the bars show, the behavior is still the default; 500 ms later it is
        // back to swipe. So the re-hide is delayed to a point between those two times.
        dart.idle(1_000)
        assertEquals(WindowInsetsController.BEHAVIOR_DEFAULT, bars.systemBarsBehavior)
        dart.idle(500)
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.systemBarsBehavior)
    }
}
