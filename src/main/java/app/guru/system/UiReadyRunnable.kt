package app.guru.system

import android.util.Log

/** NewGuruActivity's UI-ready action: run when the first Flutter frame shows, or after 5 s without one. */
class UiReadyRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        Log.d("MainActivity", "flutter ui ready ${(target as NewGuruActivity).localClassName}")
    }
}
