/*
 * Hosts the Flutter UI in a FragmentActivity through the nested GuruFlutterFragment, which runs on
 * a new engine of its own and registers the generated plugins itself. onCreate logs how long it
 * took to reach reportFullyDrawn, finds or adds that fragment, and queues uiReadyRunnable five
 * seconds out as a fallback. When the fragment shows its first frame, it cancels that runnable and
 * posts a UiReadyAction instead. Activity results, back presses, intents, resume, permissions,
 * memory trims and user-leave hints are forwarded to the fragment, and each focus gain reposts
 * timeoutRunnable.
 */
package app.guru.system

import app.ads.bidding.ActionRunnable

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.y_2

import startup.NotificationManagerInitializer

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister

import math.puzzle.games.crossmath.number.puzzles.free.R

import lazyinit.LazyFactory

@Suppress("unused")
abstract class NewGuruActivity : FragmentActivity() {
    /**
     * Null until onCreate assigns it; the forwarding overrides force-unwrap it.
     */
    var flutterFragment: FlutterFragment? = null

    val mainHandler = Handler(Looper.getMainLooper())

    val timeoutRunnable = ActionRunnable(this, 28)

    /**
     * Read by GuruFlutterFragment so it can cancel the pending fallback.
     */
    val uiReadyRunnable = UiReadyRunnable(this, 0)

    init {
        LazyFactory.create(NotificationManagerInitializer(this, 3))
    }

    final override fun finish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.clearOnExitAnimationListener()
        }

        super.finish()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        flutterFragment!!.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onBackPressed() {
        flutterFragment!!.onBackPressed()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before super.onCreate so the logged time covers layout inflation; a start of 1,000
        // ms and a later reading of 1,180 ms log 180.
        val startTime = SystemClock.elapsedRealtime()
        val sdkVersion = Build.VERSION.SDK_INT

        if (sdkVersion >= Build.VERSION_CODES.S) {
            splashScreen.setOnExitAnimationListener(SplashExitAnimator())
        }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.guru_activity)

        if (sdkVersion >= Build.VERSION_CODES.Q) {
            // Exceptions from reportFullyDrawn are dropped.
            runCatching {
                reportFullyDrawn()
            }
        }

        Log.d("MainActivity", "reportFullyDrawn ${SystemClock.elapsedRealtime() - startTime}")

        flutterFragment =
            supportFragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT) as FlutterFragment?

        if (flutterFragment == null) {
            // Builds the nested subclass with a new engine, so plugin registration happens in its
            // configureFlutterEngine rather than here.
            flutterFragment = FlutterFragment.NewEngineFragmentBuilder(GuruFlutterFragment::class.java)
                .transparencyMode(TransparencyMode.opaque)
                .build()

            supportFragmentManager
                .beginTransaction()
                .add(R.id.flutter, flutterFragment!!, TAG_FLUTTER_FRAGMENT)
                .commit()
        }

        // Fires after 5,000 ms only if onFlutterUiDisplayed has not removed it first.
        mainHandler.postDelayed(uiReadyRunnable, 5_000L)

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, y_2(this, 24))
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        flutterFragment!!.onNewIntent(intent)
    }

    final override fun onPostResume() {
        super.onPostResume()
        flutterFragment!!.onPostResume()
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        flutterFragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        flutterFragment!!.onTrimMemory(level)
    }

    final override fun onUserLeaveHint() {
        flutterFragment!!.onUserLeaveHint()
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            val handler = mainHandler
            // Removing before reposting leaves at most one timeoutRunnable pending.
            handler.removeCallbacks(timeoutRunnable)
            handler.postDelayed(timeoutRunnable, 0L)
        }
    }

    class GuruFlutterFragment : FlutterFragment() {
        override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
            super.configureFlutterEngine(flutterEngine)
            // Registers the generated plugins on the engine this fragment created.
            GeneratedPluginRegister.registerGeneratedPlugins(flutterEngine)
            Log.d("GuruFragment", "configureFlutterEngine ${activity is NewGuruActivity}")
        }

        override fun onFlutterUiDisplayed() {
            Log.d("GuruFragment", "onFlutterUiDisplayed ${activity is NewGuruActivity}")

            // The host may be null or another activity; only a NewGuruActivity gets the swap from
            // fallback to ready action.
            val any = activity

            if (any is NewGuruActivity) {
                val handler = any.mainHandler
                // Cancelling before posting keeps the 5-second fallback from running once the UI
                // is visible.
                handler.removeCallbacks(any.uiReadyRunnable)
                handler.post(net.pubnative.lite.sdk.mraid.UiReadyAction(any, 6))
            }
        }

        /**
         * Left empty, so losing the UI schedules nothing.
         */
        override fun onFlutterUiNoLongerDisplayed() {
        }
    }

    companion object {
        private const val TAG_FLUTTER_FRAGMENT = "guru_flutter_fragment"

        /** The immersive system-UI flags. */
        @Suppress("DEPRECATION")
        const val DEFAULT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
