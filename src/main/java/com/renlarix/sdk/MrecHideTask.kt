/*
 * Invoked with kind 1, stops the adapter's MRec auto-refresh and hides the view, but only while
 * its container is in the activity and the view isn't already gone. Other kinds throw.
 */
package com.renlarix.sdk

import android.view.View
import ads.max.MaxMrecAdapter

/** Task whose behaviour is selected by [kind]; kind 1 hides the MRec ad. */
class MrecHideTask(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        1 -> {
            val adapter = target as MaxMrecAdapter
            val container = adapter.activity.findViewById<View>(adapter.viewId)
            if (container != null && adapter.mrecView!!.visibility != View.GONE) {
                // This flag is set ahead of stopAutoRefresh on every hide that gets past the
                // check.
                adapter.mrecView!!.setExtraParameter(
                    "allow_pause_auto_refresh_immediately",
                    "true"
                )
                adapter.mrecView!!.stopAutoRefresh()
                adapter.mrecView!!.visibility = View.GONE
            }

            true
        }

        else -> throw IllegalArgumentException("kind $kind")
    }
}
