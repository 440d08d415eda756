package guru.ads.fusion

import android.content.Context

import ads.fusion.strategy.AdEventListener
import ads.fusion.strategy.AdNetworkBase
import ads.fusion.strategy.AdapterRegistry
import ads.fusion.strategy.IronSourceConflictChecker
import ads.levelplay.LevelPlayAdsSdk
import ads.max.MaxAdsSdk

import guru.ads.fusion.core.AdsProfile
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.EngineManager

import java.util.concurrent.atomic.AtomicBoolean

import logging.AdLogger

/**
 * The fusion ads SDK of the application: it initializes one network per platform of the profile
 * into its [engineRegistry], and sends the ad analytics to the listener it is given.
 */
class FusionAdsSdk private constructor(val context: Context) {
    val initialized = AtomicBoolean(false)

    val engineRegistry = EngineManager(context)

    /**
     * Checks the profile's platforms, registers [analytics], and initializes each platform's
     * network; [onInitialized] runs once every network has.
     */
    fun initialize(profile: AdsProfile, analytics: AdEventListener, onInitialized: () -> Unit) {
        IronSourceConflictChecker.checkConflicts(profile.adPlatforms)
        AdapterRegistry.conflictingAdapters.add(analytics)
        val networks = profile.adPlatforms.mapNotNull { network(it) }
        networks.forEach { engineRegistry.adapters[it.getPlatform()] = it }
        var pending = networks.size
        val completed = {
            if (--pending <= 0 && initialized.compareAndSet(false, true)) onInitialized()
        }
        if (networks.isEmpty()) completed()
        networks.forEach { it.initialize(profile) { completed() } }
    }

    private fun network(platform: AdPlatform): AdNetworkBase? = when (platform) {
        AdPlatform.MAX -> MaxAdsSdk(context)
        AdPlatform.IronSource -> LevelPlayAdsSdk(context)
        else -> {
            AdLogger.warn("FusionAdsSdk", "no network for $platform")
            null
        }
    }

    /** Forgets the engines registered for orientation notices. */
    fun clearEngineCaches() {
        engineRegistry.engineAwares.references.clear()
    }

    companion object {
        private var instance: FusionAdsSdk? = null

        @Synchronized
        fun getInstance(context: Context): FusionAdsSdk {
            val application = context.applicationContext
            return instance?.takeIf { it.context === application } ?: FusionAdsSdk(application).also { instance = it }
        }
    }
}
