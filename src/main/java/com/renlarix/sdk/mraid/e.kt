package com.renlarix.sdk.mraid

import android.view.View

import ads.levelplay.BannerAdAdapter

/**
 * Kind 1: hides the adapter's LevelPlay banner and pauses its refresh.
 * Kind 3: GuruActivity's unused lazy; it yields the activity it was made for.
 */
class e(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind != 1) return target
        val view = (target as BannerAdAdapter).bannerView ?: return false
        view.pauseAutoRefresh()
        view.visibility = View.GONE
        return true
    }
}
