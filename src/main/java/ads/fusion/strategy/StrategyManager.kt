/*
 * Caches one ad engine per configuration for each of four formats (interstitial, rewarded, banner,
 * MRec), keyed by the config's hashCode in a SparseArray. Each getOrCreate method returns the
 * cached engine or builds one. To build it, the method converts the untyped config into a typed
 * config class through a Gson JSON tree, then asks the EngineManager or a Mab engine constructor
 * for the engine, and it caches only non-null results. clearEngines empties all four caches and
 * can tear the engines down first.
 */
package ads.fusion.strategy

import android.app.Activity
import android.util.SparseArray
import app.mab.interstitial.MabInterstitialEngine
import mab.rewarded.MabRewardedEngine
import ads.BaseAdController
import ads.banner.AbstractBannerAd
import ads.strategy.AdStrategy
import app.strategy.BaseMrecStrategy
import guru.ads.fusion.engine.AdEngineConfig
import guru.ads.fusion.engine.DefaultBannerConfig
import guru.ads.fusion.engine.DefaultInterstitialConfig
import guru.ads.fusion.engine.DefaultMRecConfig
import guru.ads.fusion.engine.DefaultRewardedConfig
import guru.ads.fusion.engine.EngineManager
import guru.ads.fusion.engine.MabInterstitialConfig
import guru.ads.fusion.engine.MabRewardedConfig
import logging.AdLogger
import guru.ads.fusion.engine.AdObtainer
import guru.ads.fusion.engine.RewardedObtainer

/**
 * engineManager supplies the factory methods, context and obtainers used by every engine build.
 */
class StrategyManager(val engineManager: EngineManager) {

    /**
     * Keyed by AdEngineConfig.hashCode(), so two configs with equal hashes share one engine; the
     * other three arrays follow the same rule.
     */
    val interstitialEngines = SparseArray<AdStrategy>()
    val rewardedEngines = SparseArray<BaseAdController>()
    val bannerEngines = SparseArray<AbstractBannerAd>()
    val mrecEngines = SparseArray<BaseMrecStrategy>()

    /**
     * With release true, engines whose ready flag is set are torn down before the caches are
     * emptied, while engines that are not ready are dropped without teardown. With release false,
     * nothing is destroyed, only forgotten.
     */
    fun clearEngines(release: Boolean) {
        val rewards = rewardedEngines
        val interstitials = interstitialEngines
        val mrecs = mrecEngines
        val banners = bannerEngines
        if (release) {
            // Banners, MRecs, interstitials, then rewarded engines are torn down, in that order.
            for (i in 0 until banners.size()) {
                val key = banners.keyAt(i)
                val value = banners.valueAt(i)
                if (value.ready) {
                    // Unregister the banner from its engine manager and drop cleared entries.
                    val manager = value.engineRegistry
                    // === compares by identity, so only this exact banner instance is removed, not
                    // one that is merely equal.
                    manager.engineAwares.references.removeAll { it.get() === value }
                    manager.engineAwares.references.removeAll { it.get() == null }
                    value.destroy()
                }
            }
            for (i in 0 until mrecs.size()) {
                val key = mrecs.keyAt(i)
                val value = mrecs.valueAt(i)
                if (value.ready) {
                    value.destroy()
                }
            }
            for (i in 0 until interstitials.size()) {
                val key = interstitials.keyAt(i)
                val value = interstitials.valueAt(i)
                if (value.ready) {
                    // Interstitial strategies are torn down with release() rather than destroy().
                    value.release()
                }
            }
            for (i in 0 until rewards.size()) {
                val key = rewards.keyAt(i)
                val value = rewards.valueAt(i)
                if (value.ready) {
                    value.destroy()
                }
            }
        }
        // Runs whatever the value of release, so a later getOrCreate call builds a fresh engine
        // for the same config.
        bannerEngines.clear()
        mrecEngines.clear()
        interstitialEngines.clear()
        rewardedEngines.clear()
    }

    fun getOrCreateBannerEngine(activity: Activity, adEngineConfig: AdEngineConfig): AbstractBannerAd? {
        // Lookup key; the same hash is passed to the factory as adId, tying the cached engine to
        // its id.
        val configHash = adEngineConfig.hashCode()
        // A cached engine returns immediately; only a miss runs the creation block.
        return bannerEngines[configHash] ?: run {
            val sg = engineManager
            val hash = adEngineConfig.hashCode()
            AdLogger.debug("StrategyManager", "createBannerAdEngine: $hash")
            val engine: AbstractBannerAd? =
                if (adEngineConfig.strategy == 0) {
                    val jo = adEngineConfig.config
                    val cnf = try {
                        // Round-trips the untyped config through a Gson JSON tree to map it onto
                        // DefaultBannerConfig fields.
                        GsonProvider.gson.fromJson(GsonProvider.gson.toJsonTree(jo), DefaultBannerConfig::class.java)
                    } catch (e: Exception) {
                        EngineManager.logError("config parse error")
                        throw e
                    }
                    sg.createBanner(activity = activity, adId = hash, config = cnf)
                } else {
                    try {
                        val jo = adEngineConfig.config
                        val cnf =
                            try {
                                GsonProvider.gson.fromJson(GsonProvider.gson.toJsonTree(jo), DefaultBannerConfig::class.java)
                            } catch (e: Exception) {
                                EngineManager.logError("config parse error")
                                throw e
                            }
                        sg.createBanner(activity = activity, adId = hash, config = cnf)
                    } catch (e: Throwable) {
                        EngineManager.logError("create default banner ad engine failed")
                        null
                    }
                }
            // Only non-null engines are stored; for example, a config with strategy 3 whose parse
            // fails yields null here and leaves bannerEngines unchanged.
            engine?.also {
                bannerEngines.put(configHash, it)
            }
        }
    }

    fun getOrCreateInterstitialEngine(adEngineConfig: AdEngineConfig): AdStrategy? {
        val configHash = adEngineConfig.hashCode()
        return interstitialEngines[configHash] ?: run {
            val sg = engineManager
            val hash = adEngineConfig.hashCode()
            AdLogger.debug("StrategyManager", "createInterstitialAdEngine: $hash, ${adEngineConfig.strategy}")
            // Strategy 0 builds a default engine through EngineManager, and 1 builds a
            // MabInterstitialEngine. Any other value falls back to a default engine, with failures
            // turned into null. Parse errors in 0 and 1 are rethrown to the caller.
            val engine: AdStrategy? = when (adEngineConfig.strategy) {
                0 -> {
                    val jo = adEngineConfig.config
                    val cnf = try {
                        GsonProvider.gson.fromJson(GsonProvider.gson.toJsonTree(jo), DefaultInterstitialConfig::class.java)
                    } catch (e: Exception) {
                        EngineManager.logError("config parse error")
                        throw e
                    }
                    sg.createInterstitial(adId = hash, config = cnf)
                }
                1 -> {
                    // faUnitId is read only on the Mab path; the default paths do not pass it.
                    val faUnitId = adEngineConfig.faUnitId
                    val jo = adEngineConfig.config
                    val cnf = try {
                        GsonProvider.gson.fromJson(GsonProvider.gson.toJsonTree(jo), MabInterstitialConfig::class.java)
                    } catch (e: Exception) {
                        EngineManager.logError("config parse error")
                        throw e
                    }
                    // Built directly here rather than through EngineManager, with an AdObtainer
                    // wrapping the same manager.
                    MabInterstitialEngine(
                        sg.context, hash, faUnitId, cnf,
                        AdObtainer(sg)
                    )
                }
                else -> {
                    try {
                        val jo = adEngineConfig.config
                        val cnf =
                            try {
                                GsonProvider.gson.fromJson(GsonProvider.gson.toJsonTree(jo), DefaultInterstitialConfig::class.java)
                            } catch (e: Exception) {
                                EngineManager.logError("config parse error")
                                throw e
                            }
                        sg.createInterstitial(adId = hash, config = cnf)
                    } catch (e: Throwable) {
                        EngineManager.logError("create default interstitial ad engine failed")
                        null
                    }
                }
            }
            engine?.also {
                interstitialEngines.put(configHash, it)
            }
        }
    }

    fun getOrCreateMRecEngine(activity: Activity, adEngineConfig: AdEngineConfig): BaseMrecStrategy? {
        val configHash = adEngineConfig.hashCode()
        return mrecEngines[configHash] ?: run {
            val sg = engineManager
            val hash = adEngineConfig.hashCode()
            AdLogger.debug("StrategyManager", "createMRecAdEngine: $hash")
            val engine: BaseMrecStrategy? =
                if (adEngineConfig.strategy == 0) {
                    val jo = adEngineConfig.config
                    val cnf = try {
                        GsonProvider.gson.fromJson(GsonProvider.gson.toJsonTree(jo), DefaultMRecConfig::class.java)
                    } catch (e: Exception) {
                        EngineManager.logError("config parse error")
                        throw e
                    }
                    sg.createMRec(activity = activity, adId = hash, config = cnf)
                } else {
                    try {
                        val jo = adEngineConfig.config
                        val cnf =
                            try {
                                GsonProvider.gson.fromJson(GsonProvider.gson.toJsonTree(jo), DefaultMRecConfig::class.java)
                            } catch (e: Exception) {
                                EngineManager.logError("config parse error")
                                throw e
                            }
                        sg.createMRec(activity = activity, adId = hash, config = cnf)
                    } catch (e: Throwable) {
                        EngineManager.logError("create default mrec ad engine failed")
                        null
                    }
                }
            engine?.also {
                mrecEngines.put(configHash, it)
            }
        }
    }

    fun getOrCreateRewardedEngine(adEngineConfig: AdEngineConfig): BaseAdController? {
        val configHash = adEngineConfig.hashCode()
        return rewardedEngines[configHash] ?: run {
            val sg = engineManager
            val hash = adEngineConfig.hashCode()
            AdLogger.debug("StrategyManager", "createRewardedAdEngine: $hash")
            // Mirrors the interstitial dispatch. Strategy 0 builds a default engine via
            // createRewarded, and 1 builds a MabRewardedEngine with a RewardedObtainer. Other
            // values build a default engine with errors swallowed.
            val engine: BaseAdController? = when (adEngineConfig.strategy) {
                0 -> {
                    val jo = adEngineConfig.config
                    val cnf = try {
                        GsonProvider.gson.fromJson(GsonProvider.gson.toJsonTree(jo), DefaultRewardedConfig::class.java)
                    } catch (e: Exception) {
                        EngineManager.logError("config parse error")
                        throw e
                    }
                    sg.createRewarded(adId = hash, config = cnf)
                }
                1 -> {
                    val faUnitId = adEngineConfig.faUnitId
                    val jo = adEngineConfig.config
                    val cnf = try {
                        GsonProvider.gson.fromJson(GsonProvider.gson.toJsonTree(jo), MabRewardedConfig::class.java)
                    } catch (e: Exception) {
                        EngineManager.logError("config parse error")
                        throw e
                    }
                    MabRewardedEngine(
                        sg.context, hash, faUnitId, cnf,
                        RewardedObtainer(sg)
                    )
                }
                else -> {
                    try {
                        val jo = adEngineConfig.config
                        val cnf =
                            try {
                                GsonProvider.gson.fromJson(GsonProvider.gson.toJsonTree(jo), DefaultRewardedConfig::class.java)
                            } catch (e: Exception) {
                                EngineManager.logError("config parse error")
                                throw e
                            }
                        sg.createRewarded(adId = hash, config = cnf)
                    } catch (e: Throwable) {
                        EngineManager.logError("create default rewarded ad engine failed")
                        null
                    }
                }
            }
            // Engines from the Mab path and from the default paths are cached under the same hash
            // key.
            engine?.also {
                rewardedEngines.put(configHash, it)
            }
        }
    }

}
