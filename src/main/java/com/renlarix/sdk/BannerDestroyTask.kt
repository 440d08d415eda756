/*
 * Invoked with kind 1, tears down the adapter's banner: it clears the banner's listener,
 * unregisters the adapter from impression tracking, destroys the view, drops the reference and
 * then removes the container found by viewId from its parent. Any other kind throws.
 */
package com.renlarix.sdk

import android.view.ViewGroup
import ads.levelplay.BannerAdAdapter

/**
 * Task whose behaviour is selected by [kind]; kind 1 destroys the LevelPlay banner.
 */
class BannerDestroyTask(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        1 -> {
            val adapter = target as BannerAdAdapter
            adapter.logDebug("destroy " + adapter.bannerView)

            adapter.bannerView?.let {
                it.setBannerListener(null)
                adapter.impressionRegistrar.unregisterListener(adapter)
                it.destroy()
            }

            // The reference is cleared even when no banner existed, so the destroyed view can't be
            // reached through the adapter.
            adapter.bannerView = null

            val adContainer = adapter.activity
                .findViewById<ViewGroup>(adapter.viewId)

            if (adContainer != null) {
                adapter.logInfo("remove from activity")
                val parent = adContainer.parent as? ViewGroup
                parent?.removeView(adContainer)
            }

            true
        }

        else -> throw IllegalArgumentException("kind $kind")
    }
}
