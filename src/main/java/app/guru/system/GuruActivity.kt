/*
 * Hosts the Flutter UI inside a FragmentActivity by showing a FlutterFragment built on an engine
 * cached under the package name, and forwards activity results, back presses, intents, resume,
 * permissions, memory trims and user-leave hints to that fragment. onCreate first lets the
 * application's attachedActivity slot pick one activity, which installs the channel handler and
 * starts the Dart default entrypoint. It then finds or adds the fragment, queues fallbackRunnable
 * five seconds out and passes the application's engine to the subclass's configureFlutterEngine.
 * onEngineReady posts the same runnable at once, and every focus gain reposts focusRunnable.
 */
package app.guru.system

import app.dispatch.ActionTask

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.activity.SystemChannelProvider
import androidx.annotation.NonNull
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity

import channels.MethodCallDispatcher

import com.renlarix.sdk.mraid.e

import io.bidmachine.rendering.ad.view.a_2
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.webviewflutter.v0

import java.util.concurrent.atomic.AtomicBoolean

import lazyinit.LazyFactory

import math.puzzle.games.crossmath.number.puzzles.free.R

@Suppress("unused")
abstract class GuruActivity : FragmentActivity(), EngineReadyListener {
    /**
     * Null until onCreate assigns it; the forwarding overrides force-unwrap it, so a callback
     * arriving first would throw.
     */
    var flutterFragment: FlutterFragment? = null

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Only the handler clearing in onDestroy uses it here; the handler set in onCreate goes on the
     * application's channel.
     */
    val methodChannel = LazyFactory.create(SystemChannelProvider(this, 3))

    val started = AtomicBoolean(false)

    init {
        LazyFactory.create(e(this, 3))
    }

    val focusRunnable = ActionTask(this, 19)

    final override fun onEngineReady() {
        // The delayed post from onCreate is not removed here, so fallbackRunnable can stay queued
        // for a second run.
        mainHandler.post(fallbackRunnable)
    }

    val fallbackRunnable = a_2(this, 5)

    final override fun finish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Undoes the exit-animation listener that onCreate sets on API 31 and later.
            splashScreen.clearOnExitAnimationListener()
        }

        super.finish()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        flutterFragment!!.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onBackPressed() {
        // super is not called, so back handling is left entirely to the fragment.
        flutterFragment!!.onBackPressed()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setOnExitAnimationListener(SplashExitListener())
        }

        val application = application as GuruApp

        Log.i("GuruApp", "attachedActivity")

        // Only the first activity to attach installs the call handler and starts the Dart entrypoint.
        val attachedActivity = application.attachedActivity
        do {
            // compareAndSet succeeds only while the slot is empty; if it fails because another
            // activity holds the slot, get() is non-null and the loop ends, and it retries only
            // when the slot was emptied in between.
            if (attachedActivity.compareAndSet(null, this)) {
                (application.methodChannel.value as MethodChannel)
                    .setMethodCallHandler(MethodCallDispatcher(application, 2))

                (application.flutterEngine.value as FlutterEngine).dartExecutor
                    .executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
                break
            }
        } while (attachedActivity.get() == null)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.guru_activity)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Any exception from reportFullyDrawn is swallowed.
            runCatching {
                reportFullyDrawn()
            }
        }

        // After recreation the fragment manager has restored the fragment under this tag, so a
        // second one is not added.
        flutterFragment = supportFragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT) as FlutterFragment?

        if (flutterFragment == null) {
            flutterFragment = FlutterFragment
                .withCachedEngine(packageName)
                .transparencyMode(TransparencyMode.opaque)
                .build()

            supportFragmentManager
                .beginTransaction()
                .add(R.id.flutter, flutterFragment!!, TAG_FLUTTER_FRAGMENT)
                .commit()
        }

        // Runs fallbackRunnable after 5,000 ms whether or not onEngineReady posts it sooner.
        mainHandler.postDelayed(fallbackRunnable, 5_000L)

        configureFlutterEngine((this.application as GuruApp).flutterEngine.value as FlutterEngine)

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, v0(this, 6))
    }

    final override fun onDestroy() {
        (methodChannel.value as MethodChannel).setMethodCallHandler(null)
        super.onDestroy()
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
            // Removing first keeps at most one focusRunnable pending, so focus gains in quick
            // succession lead to one run.
            handler.removeCallbacks(focusRunnable)
            handler.postDelayed(focusRunnable, 0L)
        }
    }

    abstract fun configureFlutterEngine(@NonNull flutterEngine: FlutterEngine)

    companion object {
        private const val TAG_FLUTTER_FRAGMENT = "flutter_fragment"
    }
}
