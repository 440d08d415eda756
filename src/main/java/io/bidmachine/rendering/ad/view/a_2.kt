package io.bidmachine.rendering.ad.view

import android.util.Log

import app.guru.system.GuruActivity

/**
 * Kind 5: GuruActivity's fallback, run when the engine is ready and again 5 s after onCreate; only
 * the first run marks the activity started.
 */
class a_2(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        if ((target as GuruActivity).started.compareAndSet(false, true)) {
            Log.i("GuruApp", "flutter started")
        }
    }
}
