package com.renlarix.sdk.mraid

import ads.levelplay.BannerAdAdapter

import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.banner.LevelPlayBannerAdView

import guru.core.consent.gdpr.ConsentManager
import guru.platform.PlatformDataPlugin

/**
 * Kind 1: loads the LevelPlay banner of the adapter, its impressions routed to it.
 * Kind 2: the platform-data plug-in's consent manager, for its activity.
 */
class b(val target: Any?, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        if (kind == 2) return ConsentManager((target as PlatformDataPlugin).activity!!)
        val adapter = target as BannerAdAdapter
        adapter.bannerView?.destroy()
        val view = LevelPlayBannerAdView(adapter.activity, adapter.adUnitId).apply {
            setAdSize(LevelPlayAdSize.BANNER)
            setBannerListener(adapter)
            pauseAutoRefresh()
        }
        adapter.impressionRegistrar.unregisterListener(adapter)
        adapter.impressionRegistrar.registerListener(adapter.adUnitId, adapter)
        adapter.bannerView = view
        view.loadAd()
        return true
    }
}
