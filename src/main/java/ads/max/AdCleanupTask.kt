/*
 * Releases an MREC adapter's ad view when invoked with kind 0: listeners are detached, the view is
 * destroyed, the adapter's field is cleared, and the view found by its id is removed from its
 * parent; any other kind throws.
 */
package ads.max

import android.view.ViewGroup

internal class AdCleanupTask<P, R>(
    private val target: P,
    private val kind: Int
) : () -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R = when (kind) {
        0 -> {
            val self = target as MaxMrecAdapter
            self.mrecView?.let { view ->
                view.setListener(null)
                view.setRevenueListener(null)
                view.destroy()
                self.mrecView = null

                // Удаляем из иерархии
                val viewGroup = self.activity.findViewById<ViewGroup>(view.id)
                // The lookup returns null when no matching view is in the activity's hierarchy,
                // and then removal is skipped instead of failing.
                if (viewGroup != null && viewGroup.parent is ViewGroup) {
                    (viewGroup.parent as ViewGroup).removeView(viewGroup)
                }
            }
            true as R
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
