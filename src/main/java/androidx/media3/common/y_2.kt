/*
 * Keeps a delayed task on the host activity's main handler in step with the system bars. Whenever
 * the status bars or the navigation bars are visible, any pending run of the task is removed and
 * the task is posted again, so the countdown restarts on each insets change. When both bars are
 * hidden, the pending task is cancelled. Kind 2 drives MainActivity's hideUiTask after 1500 ms,
 * and every other kind drives NewGuruActivity's timeoutRunnable after 1000 ms.
 */
package androidx.media3.common

import android.util.Log
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.guru.system.NewGuruActivity

import math.puzzle.games.crossmath.number.puzzles.free.MainActivity

/** The hosts' insets listeners: kind 2 for MainActivity, any other kind for NewGuruActivity. */
class y_2(
    val target: Any?,
    val kind: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            2 -> {
                val statusBarsVisible = insets.isVisible(WindowInsetsCompat.Type.statusBars())
                if (statusBarsVisible || insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                    Log.d("MainActivity", "status bar or navigationBar changed")
                    val handler = (target as MainActivity).mainHandler
                    val uiRunnable = (target as MainActivity).hideUiTask
                    // Removing before posting keeps at most one pending copy of the task from this
                    // listener, so rapid insets changes push the deadline back rather than
                    // stacking runs.
                    handler.removeCallbacks(uiRunnable)
                    handler.postDelayed(uiRunnable, 1500L)
                } else {
                    Log.d("MainActivity", "status bar or navigationBar not changed")
                    (target as MainActivity).mainHandler.removeCallbacks((target as MainActivity).hideUiTask)
                }
                return ViewCompat.onApplyWindowInsets(v, insets)
            }
            else -> {
                val statusBarsVisible = insets.isVisible(WindowInsetsCompat.Type.statusBars())
                if (statusBarsVisible || insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                    val handler = (target as NewGuruActivity).mainHandler
                    val actionRunnable = (target as NewGuruActivity).timeoutRunnable
                    handler.removeCallbacks(actionRunnable)
                    handler.postDelayed(actionRunnable, 1000L)
                } else {
                    (target as NewGuruActivity).mainHandler.removeCallbacks((target as NewGuruActivity).timeoutRunnable)
                }
                return ViewCompat.onApplyWindowInsets(v, insets)
            }
        }
    }
}
