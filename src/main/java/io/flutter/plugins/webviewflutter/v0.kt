package io.flutter.plugins.webviewflutter

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.y_2

/** Kind 6: GuruActivity's insets listener, MainActivity's re-hide of the system bars (y_2 kind 2). */
class v0(val target: Any?, val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        y_2(target, 2).onApplyWindowInsets(v, insets)
}
