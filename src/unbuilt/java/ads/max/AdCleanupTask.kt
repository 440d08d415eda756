package ads.max

import android.view.ViewGroup
import com.ogury.ad.internal.d8_2
import com.ogury.ad.internal.s6_2

/**
 * Runs one of several actions chosen by kind. The target must match the type that kind expects, or
 * the cast throws.
 */
internal class AdCleanupTask<P, R>(
    private val target: P,
    private val kind: Int
) : () -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R = when (kind) {
        0 -> {
            val self = target as MaxMrecAdapter
            // Listeners are cleared before destroy so no callbacks follow teardown. With no view
            // nothing happens, and the result is still true.
            self.mrecView?.let { view ->
                view.setListener(null)
                view.setRevenueListener(null)
                view.destroy()

                // Удаляем из иерархии
                val viewGroup = self.activity.findViewById<ViewGroup>(view.id)
                // The lookup returns null when no such view is in the activity.
                if (viewGroup != null && viewGroup.parent is ViewGroup) {
                    (viewGroup.parent as ViewGroup).removeView(viewGroup)
                }
            }
            true as R
        }
        1 -> {
            val self = target as d8_2
            d8_2.l(self) as R
        }
        else -> {
            val self = target as s6_2
            s6_2.a(self) as R
        }
    }
}
