package app.dispatch

import android.app.Activity

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The hosts' focus action (kind 19): lays the activity out under the system bars and hides them. */
class ActionTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int
): Runnable {
    override fun run() {
        val window = (target as Activity).window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, window.decorView)?.apply {
            // A swipe shows the bars only for a while.
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
