/*
 * Pads the attached view by the window insets it must stay clear of, then consumes them so nothing
 * below it applies them again. Above API 30 it reads the system-bar behaviour from target, which
 * must then be a WindowInsetsControllerCompat.
 */
package app.dispatch

import android.os.Build
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Kind 18: a banner container that keeps clear of the system bars while they stay, and of the
 * display cutout always, by padding itself.
 */
class TaggedDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Above API 30, any behaviour other than show-transient-by-swipe pads for status bars,
        // navigation bars and cutout together; otherwise only the cutout counts. The &&
        // short-circuits, so target is cast only once the API check passes.
        val innerInsets =
            insets.getInsets(
                if (Build.VERSION.SDK_INT > 30 &&
                    (target as WindowInsetsControllerCompat).systemBarsBehavior != WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                ) {
                    WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()
                } else {
                    WindowInsetsCompat.Type.displayCutout()
                },
            )
        v.setPadding(
            innerInsets.left,
            innerInsets.top,
            innerInsets.right,
            innerInsets.bottom,
        )
        return WindowInsetsCompat.CONSUMED
    }
}
