package io.bidmachine.rendering.ad.view

import android.util.Log

import app.guru.system.GuruActivity

import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.common.MethodChannel

/**
 * Kind 3: get_observatory_uri's reply, the Dart VM service's address (null where none listens).
 * Kind 5: GuruActivity's fallback, run when the engine is ready and again 5 s after onCreate; only
 * the first run marks the activity started.
 */
class a_2(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) {
            (target as MethodChannel.Result).success(FlutterJNI.getObservatoryUri())
        } else if ((target as GuruActivity).started.compareAndSet(false, true)) {
            Log.i("GuruApp", "flutter started")
        }
    }
}
