package app.guru.system

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import ads.levelplay.DeferredAction
import ads.levelplay.DeferredTask

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache

import java.util.concurrent.atomic.AtomicReference

/**
 * Owns the one Flutter engine, cached under the package name for GuruActivity's fragment, and the
 * "guru_sdk/system" channel on it. The first GuruActivity to attach takes [attachedActivity] and
 * gives it up when it is destroyed.
 */
class GuruApp : Application() {
    val attachedActivity = AtomicReference<Activity?>(null)

    // Plug-ins are registered by the activity in configureFlutterEngine, not by the engine.
    val flutterEngine: Lazy<Any> = lazy(DeferredTask(this, 4))

    val methodChannel: Lazy<Any> = lazy(DeferredAction(this, 3))

    override fun onCreate() {
        super.onCreate()
        Log.i("GuruApp", "onCreate")
        FlutterEngineCache.getInstance().put(packageName, flutterEngine.value as FlutterEngine)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                attachedActivity.compareAndSet(activity, null)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
