/*
 * Bridges a Flutter host API to native ad engines. Dart creates an engine from a JSON config, gets
 * back its numeric id, and then initializes, loads, shows and destroys it by that id. Every
 * id-based call goes through getEngine, which first demands an attached activity and then looks
 * the id up in one of the engine manager's four per-format collections. Engines carry a ready flag
 * set by the initialize calls, and load, show and destroy return false without acting when the
 * engine is not ready or is in the wrong state. Flutter lifecycle callbacks set and clear the
 * context, activity, channel handlers and engines that every call depends on.
 */
package app.ads2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import ads.fusion.strategy.AdSessionState
import ads.fusion.strategy.GsonProvider
import ads.fusion.strategy.StrategyManager
import logging.AdLogger
import ads.fusion.banner.BannerParams
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.renlarix.sdk.RenlaRixTargetingData
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBExternalUserId
import com.tradplus.ads.base.network.TPSettingManager
import com.tradplus.ads.base.network.response.UserDataInfo
import guru.ads.fusion.FusionAdsSdk
import guru.ads.fusion.engine.AdEngineConfig
import guru.ads.fusion.engine.AdPlatform
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import java.lang.ref.WeakReference
import org.jetbrains.annotations.TestOnly
import org.json.JSONObject

/**
 * Each override is reached from Dart through the messenger registered in onAttachedToEngine.
 * Failures surface as FusionAdsException with a short code such as NO_CONTEXT, NO_ACTIVITY,
 * OBTAIN_FAILED, SDK_NOT_INITIALIZED or INVALID_STRATEGY_PROFILE.
 */
class FusionAdsFlutterPlugin : FlutterPlugin, FusionAdsHostApi, ActivityAware {

    companion object {
        @JvmStatic
        fun log(text: String) {
            // Every message from log goes out at error level under the FFAds tag, including the
            // ones written just before an exception is thrown.
            AdLogger.error("FFAds", text)
        }
    }

    /**
     * Set in onAttachedToEngine, and acceptPrivacy throws NO_CONTEXT while it is null. The lint
     * suppression is needed because a Context is kept in a field.
     */
    @SuppressLint("StaticFieldLeak")
    var applicationContext: Context? = null

    /**
     * Replaced on attach or reattach and cleared on any detach. requireActivity turns null here
     * into NO_ACTIVITY, so every id-based call fails between a configuration-change detach and the
     * reattach.
     */
    @SuppressLint("StaticFieldLeak")
    var activity: Activity? = null

    /**
     * While this is null, the create methods throw SDK_NOT_INITIALIZED, and setUid2Token,
     * launchTestSuite and invokeAdEngineListeners return without doing anything.
     */
    var fusionAdsSdk: FusionAdsSdk? = null
    /**
     * While this is null every lookup yields null, so getEngine and the create methods fail with
     * OBTAIN_FAILED.
     */
    var engineManager: StrategyManager? = null

    /**
     * One listener is shared by every engine created here, and it is also wrapped as the event
     * channel's stream handler, so engine events reach Dart through that channel.
     */
    val eventStreamHandler = FusionAdListener()
    /**
     * Its api is set to a MessengerApi when the plugin attaches to the Flutter engine and is set
     * back to null on detach.
     */
    val channelHandler = AnalyticsEventApi()

    /**
     * 通知Native侧广告申请所需权限已通过
     *
     */
    fun acceptPrivacy() {
        // Consent is recorded against the context of the SDK instance obtained from the
        // application context. Without that context, the call fails loudly instead of being
        // skipped.
        applicationContext?.let {
            val sdk = FusionAdsSdk.getInstance(it)
            AdLogger.info("Ads", "applovin native callAfterAcceptPrivacy")
            AppLovinPrivacySettings.setHasUserConsent(true, sdk.context)
        } ?: run {
            log("applicationContext is null, plugin not registered yet!")
            throw FusionAdsException("NO_CONTEXT", "applicationContext is null, plugin not registered yet!")
        }
    }

    /**
     * 获取activity，用于创建strategy和call的入参、无activity则抛出异常
     */
    fun requireActivity(): Activity {
        // Read once into a local, because the mutable property cannot be smart-cast to non-null
        // after the check.
        val xActivity = activity
        if (xActivity == null) {
            log("Activity is null, please attach the activity first!")
            throw FusionAdsException("NO_ACTIVITY", "Activity is null, please attach the activity first!")
        }
        return xActivity
    }

    /**
     * Lets one helper serve all four formats through the supplied accessor. The activity check
     * runs first, so a missing activity fails with NO_ACTIVITY even when the engine exists. The
     * Long id is narrowed with toInt, which drops its high bits: 4294967297 becomes 1. calledIn
     * only labels the failure message.
     */
    fun <E> getEngine(
        id: Long,
        calledIn: String,
        engineEntry: (Int) -> E?
    ): E {
        requireActivity()
        return engineEntry(id.toInt()) ?: run {
            log("Failed to obtain engine in $calledIn with id: $id")
            throw FusionAdsException("OBTAIN_FAILED", "Failed to obtain engine in $calledIn with id: $id")
        }
    }

    //region class Life

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // Makes this object the handler for Dart host calls. onDetachedFromEngine passes null to
        // undo it.
        FusionAdsHostApi.setUp(flutterPluginBinding.binaryMessenger, this)
        MessengerApi(flutterPluginBinding.binaryMessenger).also {
            channelHandler.api = it
        }

        applicationContext = flutterPluginBinding.applicationContext
        // The channel name must match the one the Dart side listens on, and events are encoded
        // with CODEC.
        EventChannel(
            flutterPluginBinding.binaryMessenger,
            "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsPlatformEventChannel.fusionAdPlatformEvents",
            CODEC,
        ).setStreamHandler(EventStreamHandler(eventStreamHandler))
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Undoes both messenger registrations from onAttachedToEngine before the engines are
        // cleared.
        FusionAdsHostApi.setUp(binding.binaryMessenger, null)
        channelHandler.api = null

        // All formats are cleared through the manager here, while onDetachedFromActivity tears
        // down only banner and MRec engines.
        engineManager?.clearEngines(true)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // If the binding's activity is null, the previous value is kept.
        binding.activity?.let { activity = it }
    }

    /**
     * Until onReattachedToActivityForConfigChanges runs, requireActivity fails.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        binding.activity?.let { activity = it }
    }

    override fun onDetachedFromActivity() {
        activity = null

        // Only the two formats created with an activity are torn down here. Interstitial and
        // rewarded engines stay in the manager.
        engineManager?.let {
            // Walks the collection by position, reads each key with keyAt, then fetches by key.
            // Both collections are cleared only after the loops finish.
            for (i in 0 until it.bannerEngines.size()) {
                val key = it.bannerEngines.keyAt(i)
                // get the object by the key.
                val engine = it.bannerEngines.get(key)
                // Engines that were never initialized are not destroyed, but the clear calls below
                // still drop them.
                if (engine.ready) {
                    // unregister the engine and drop cleared references before destroying it
                    val registry = engine.engineRegistry
                    // Unregisters the engine the same way destroyBannerAd does, so the registry
                    // list keeps no reference to a destroyed engine.
                    registry.engineAwares.references.removeAll { reference -> reference.get() == engine }
                    registry.engineAwares.references.removeAll { reference -> reference.get() == null }
                    engine.destroy()
                }
            }

            for (i in 0 until it.mrecEngines.size()) {
                val key = it.mrecEngines.keyAt(i)
                // get the object by the key.
                val engine = it.mrecEngines.get(key)
                // MRec engines are never added to a registry list in this class, so they are
                // destroyed without unregistering.
                if (engine.ready) { engine.destroy() }
            }
            it.bannerEngines.clear()
            it.mrecEngines.clear()
        }
    }

    //endregion

    //region Initialize Ad

    override fun initializeBannerAd(id: Long) {
        // A repeat call while ready is true is logged and ignored. ready is set only after start
        // returns, so if start throws, the load and show calls keep returning false.
        val engine = getEngine(id, "initializeBannerAd") { engineManager?.bannerEngines?.get(it) }
        if (engine.ready) {
            engine.log("duplicated initialize request")
            return
        }
        engine.addState(engine.getIdleState())
        engine.addState(engine.getLoadingState())
        engine.addState(engine.getActiveState())
        // Showing and hidden are added with active as their parent. The show checks treat all
        // three of these states as displayable.
        engine.stateMachine.addState(engine.getShowingState(), engine.getActiveState())
        engine.stateMachine.addState(engine.getHiddenState(), engine.getActiveState())
        engine.stateMachine.initialState = engine.getIdleState()
        engine.start()
        engine.ready = true
    }

    override fun initializeInterstitialAd(id: Long) {
        val engine = getEngine(id, "initializeInterstitialAd") { engineManager?.interstitialEngines?.get(it) }
        if (engine.ready) {
            engine.log("duplicated initialize request")
            return
        }
        // Four flat states with no parent, unlike banners. showInterstitialAd proceeds only from
        // loadedState.
        engine.addState(engine.idleState)
        engine.addState(engine.showingState)
        engine.addState(engine.loadedState)
        engine.addState(engine.loadingState)
        // Interstitials start idle, as banners and MRecs do.
        engine.stateMachine.initialState = engine.idleState
        engine.start()
        engine.ready = true
    }

    override fun initializeMRecAd(id: Long) {
        val engine = getEngine(id, "initializeMRecAd") { engineManager?.mrecEngines?.get(it) }
        if (engine.ready) {
            engine.log("duplicated initialize request")
            return
        }
        // Uses the same layout as banners: idle, loading and active at the top level, with showing
        // and hidden under active.
        engine.addState(engine.getIdleState())
        engine.addState(engine.getLoadingState())
        engine.addState(engine.getActiveState())
        engine.stateMachine.addState(engine.getShowingState(), engine.getActiveState())
        engine.stateMachine.addState(engine.getHiddenState(), engine.getActiveState())
        engine.stateMachine.initialState = engine.getIdleState()
        engine.start()
        engine.ready = true
    }

    override fun initializeRewardedAd(id: Long) {
        val engine = getEngine(id, "initializeRewardedAd") { engineManager?.rewardedEngines?.get(it) }
        if (engine.ready) {
            engine.log("duplicated initialize request")
            return
        }
        // Uses the same flat layout as interstitials, reached through getter methods.
        // showRewardedAd proceeds only from the loaded state.
        engine.addState(engine.getIdleState())
        engine.addState(engine.getShowingState())
        engine.addState(engine.getLoadedState())
        engine.addState(engine.getLoadingState())
        engine.stateMachine.initialState = engine.getIdleState()
        engine.start()
        engine.ready = true
    }

    //endregion

    //region Load Ad

    override fun loadBannerAd(id: Long): Boolean {
        val engine = getEngine(id, "loadBannerAd") { engineManager?.bannerEngines?.get(it) }
        // A load is accepted only from idle on a ready engine. Otherwise the method returns false
        // and registers nothing, so Dart can tell that a repeated load was ignored.
        return (engine.ready && engine.getCurrentState() == engine.getIdleState()).also {
            if (it) {
                // drop cleared references and register the engine before loading
                val registry = engine.engineRegistry
                // Cleared references are purged before each add, so dead entries do not pile up
                // across loads. The engine is held weakly, so being listed does not keep it alive.
                registry.engineAwares.references.removeAll { reference -> reference.get() == null }
                registry.engineAwares.references.add(WeakReference(engine))
                engine.requestLoad()
            }
        }
    }

    override fun loadMRecAd(id: Long, request: MRecShowRequest?): Boolean {
        // Offsets arrive as Double and are narrowed to Float. A null request gives null params,
        // which are still passed to show.
        val params = request?.let {
            ads.fusion.wrapper.MRecPosition(
                it.placement,
                it.horizontalOffset.toFloat(),
                it.verticalOffset.toFloat()
            )
        }
        val engine = getEngine(id, "loadMRecAd") { engineManager?.mrecEngines?.get(it) }
        // This call is gated on the displayable states, not on idle, and it triggers show rather
        // than a load. An MRec that is idle or loading returns false.
        return ((engine.ready && (engine.getCurrentState() == engine.getActiveState() ||
                engine.getCurrentState() == engine.getHiddenState() ||
                engine.getCurrentState() == engine.getShowingState()))).also {
            if (it) { engine.show(params) }
        }
    }

    //endregion

    //region Show Ad

    override fun showBannerAd(id: Long, request: BannerShowRequest?): Boolean {
        val engine = getEngine(id, "showBannerAd") { engineManager?.bannerEngines?.get(it) }
        // Params are built even when the show is refused. A null request yields a null placement,
        // position and safe-area flag, and an offset of 0f.
        val params = BannerParams(
            request?.placement,
            when (request?.position) {
                // Maps the Dart enum onto the native layout enum case by case, since the two enums
                // share the names top, bottom, start and end.
                BannerPosition.top -> ads.fusion.layout.BannerPosition.top
                BannerPosition.bottom -> ads.fusion.layout.BannerPosition.bottom
                BannerPosition.start -> ads.fusion.layout.BannerPosition.start
                BannerPosition.end -> ads.fusion.layout.BannerPosition.end
                null -> null
            },
            request?.offset?.toFloat() ?: 0f,
            request?.compatSafeArea
        )
        return (engine.ready && (engine.getCurrentState() == engine.getActiveState() ||
                engine.getCurrentState() == engine.getHiddenState() ||
                engine.getCurrentState() == engine.getShowingState())).also {
            if (it) { engine.requestShow(params) }
        }
    }

    override fun showInterstitialAd(id: Long, placement: String?): Boolean {
        // The activity is checked first and captured only weakly in the show parameters.
        val activity = requireActivity()
        val engine = getEngine(id, "showInterstitialAd") { engineManager?.interstitialEngines?.get(it) }
        val params = ads.fusion.source.AdResponseData(placement)
        // Showing is accepted only from the loaded state; other states return false.
        return (engine.ready && engine.getCurrentState() == engine.loadedState).also {
            if (it) {
                val activityProvider = ads.strategy.AdStrategy.ShowActionParams(WeakReference(activity), params)
                engine.show(activityProvider)
            }
        }
    }

    override fun showRewardedAd(id: Long, placement: String?): Boolean {
        // Follows the same flow as showInterstitialAd, with the rewarded engine's show types.
        val activity = requireActivity()
        val engine = getEngine(id, "showRewardedAd") { engineManager?.rewardedEngines?.get(it) }
        val params = ads.fusion.instance.ShowOptions(placement)
        return (engine.ready && engine.getCurrentState() == engine.getLoadedState()).also {
            if (it) {
                val activityProvider = ads.BaseAdController.ShowRequest(WeakReference(activity), params)
                engine.show(activityProvider)
            }
        }
    }

    //endregion

    //region Destroy Ad

    override fun destroyBannerAd(id: Long): Boolean {
        val engine = getEngine(id, "destroyBannerAd") { engineManager?.bannerEngines?.get(it) }
        // Returns false, and does nothing, for an engine that was never initialized. This method
        // does not remove the engine from bannerEngines in either case.
        return engine.ready.also {
            if (it) {
                // unregister the engine and drop cleared references before destroying it
                val registry = engine.engineRegistry
                // This engine's own reference is removed first, then any cleared ones, and only
                // then is the engine destroyed.
                registry.engineAwares.references.removeAll { reference -> reference.get() == engine }
                registry.engineAwares.references.removeAll { reference -> reference.get() == null }
                engine.destroy()
            }
        }
    }

    //endregion

    //region Event

    @TestOnly
    override fun dispatchRelayCall(id: Long, code: Long, adTypeName: String) {
        // The type name must be exactly Interstitial, Rewarded, Banner or MRec. Any other name
        // returns quietly, while an unknown id throws from getEngine. The code is narrowed to Int
        // and passed to relayEvent, then to relayCallback.
        val engine = when (adTypeName) {
            "Interstitial" -> getInterstitialEngine(id, "obtainRelayEngine")
            "Rewarded" -> getRewardedEngine(id, "obtainRelayEngine")
            "Banner" -> obtainEngine(id, "obtainRelayEngine")
            "MRec" -> getMRecEngine(id, "obtainRelayEngine")
            else -> null
        } ?: return

        engine.relayEvent(code.toInt())
        engine.relayCallback(code.toInt())
    }

    override fun invokeAdEngineListeners(id: Long) {
        // Without an SDK instance there is no registry to walk, so the call does nothing.
        val sdk = fusionAdsSdk ?: return

        // One notifier is built for the id and invoked once with each live referent in the SDK
        // registry's list.
        val eventNotifier: adtypes.AdLifecycle = adtypes.AdLifecycle(id.toInt())
        val references = sdk.engineRegistry.engineAwares.references
        // Cleared references are removed first. The safe cast and the second get skip any entry
        // that is not a live WeakReference.
        references.removeAll { it.get() == null }
        references.forEach { item ->
            ((item as? WeakReference<*>)?.get())?.let {
                eventNotifier.invoke(it)
            }
        }
    }

    //endregion

    //region Test Suite

    override fun launchTestSuite(adPlatformName: String) {
        // The name is mapped to an AdPlatform. Only three platforms open a debugging tool, and any
        // other value does nothing. The AdMob inspector gets an empty completion callback.
        fusionAdsSdk?.let { sdk ->
            when (AdPlatform.of(adPlatformName)) {
                AdPlatform.AdMob -> {
                    MobileAds.openAdInspector(sdk.context) {  }
                }

                AdPlatform.IronSource -> {
                    IronSource.launchTestSuite(sdk.context)
                }

                AdPlatform.MAX -> {
                    AppLovinSdk.getInstance(sdk.context).showMediationDebugger()
                }

                else -> {}
            }
        }
    }

    //endregion

    fun obtainEngine(id: Long, calledIn: String) = getEngine(id, calledIn) { engineManager?.bannerEngines?.get(it) }
    fun getInterstitialEngine(id: Long, calledIn: String) = getEngine(id, calledIn) { engineManager?.interstitialEngines?.get(it) }
    fun getRewardedEngine(id: Long, calledIn: String) = getEngine(id, calledIn) { engineManager?.rewardedEngines?.get(it) }
    fun getMRecEngine(id: Long, calledIn: String) = getEngine(id, calledIn) { engineManager?.mrecEngines?.get(it) }

    //region Management

    override fun setUid2Token(token: String?) {
        // Ignored when the SDK is missing or the token is null or empty. For null,
        // token?.isEmpty() is null, and null != false is true, so the check returns.
        if (fusionAdsSdk == null || token?.isEmpty() != false) { return }
        // The token is stored in the shared session state first, then handed to each mediation
        // SDK's user-id setter in turn. If a later call throws, the earlier ones are not undone.
        AdSessionState.uid2Token = token
        AdLogger.debug("Ads", "set uid2Token success")
        InMobiSdk.setPublisherProvidedUnifiedId(JSONObject().also {
            it.put("uidapi.com", token)
        })
        OpenWrapSDK.addExternalUserId(POBExternalUserId("uidapi.com", token).also { it.atype = 1 })
        TPSettingManager.getInstance().setUserDataInfo(UserDataInfo().also { info -> info.advertisingToken = token })
        RenlaRixTargetingData.setExtendedUserId("uidapi.com", token)
    }

    /**
     * Parses the config, gets an engine from the manager, assigns the shared listener and returns
     * the engine id as a Long. A null parse result fails the !! check and, like any parser error,
     * is rethrown as INVALID_STRATEGY_PROFILE.
     */
    override fun createRewardedAd(engineConfigJson: String): Long {
        if (fusionAdsSdk == null) {
            throw FusionAdsException("SDK_NOT_INITIALIZED", "fusionAdsSdk is not initialized, call initialize first!")
        }
        try {
            val engineConfig = GsonProvider.gson.fromJson(engineConfigJson, AdEngineConfig::class.java)!!
            // The listener is assigned on whatever engine the manager returns, whether it is new
            // or existing.
            return engineManager?.getOrCreateRewardedEngine(engineConfig)?.also {
                it.eventListener = eventStreamHandler
            }?.id?.toLong() ?: run {
                throw FusionAdsException("OBTAIN_FAILED", "Failed to create engine in createRewardedAd!")
            }
        } catch (error: Throwable) {
            // This check lets OBTAIN_FAILED from the block above pass through, instead of being
            // relabelled as a parse error.
            if (error is FusionAdsException) { throw error }
            log("Failed to parse AdEngineConfig: ${error.message}")
            throw FusionAdsException("INVALID_STRATEGY_PROFILE", "Failed to parse AdEngineConfig: ${error.message}")
        }
    }

    /**
     * Follows the same flow as createRewardedAd, for interstitial engines. No activity is needed.
     */
    override fun createInterstitialAd(engineConfigJsonString: String): Long {
        if (fusionAdsSdk == null) {
            throw FusionAdsException("SDK_NOT_INITIALIZED", "fusionAdsSdk is not initialized, call initialize first!")
        }
        try {
            val engineConfig = GsonProvider.gson.fromJson(engineConfigJsonString, AdEngineConfig::class.java)!!
            return engineManager?.getOrCreateInterstitialEngine(engineConfig)?.also {
                it.eventListener = eventStreamHandler
            }?.id?.toLong() ?: run {
                throw FusionAdsException("OBTAIN_FAILED", "Failed to create engine in createInterstitialAd!")
            }
        } catch (error: Throwable) {
            if (error is FusionAdsException) { throw error }
            log("Failed to parse AdEngineConfig: ${error.message}")
            throw FusionAdsException("INVALID_STRATEGY_PROFILE", "Failed to parse AdEngineConfig: ${error.message}")
        }
    }

    override fun createMRecAd(engineConfigJson: String): Long {
        // The activity is checked before the SDK, so with neither present the error is
        // NO_ACTIVITY. The activity is then handed to the manager along with the config.
        val activity = requireActivity()
        if (fusionAdsSdk == null) {
            throw FusionAdsException("SDK_NOT_INITIALIZED", "fusionAdsSdk is not initialized, call initialize first!")
        }
        try {
            val engineConfig = GsonProvider.gson.fromJson(engineConfigJson, AdEngineConfig::class.java)!!
            return engineManager?.getOrCreateMRecEngine(activity, engineConfig)?.also {
                it.eventListener = eventStreamHandler
            }?.id?.toLong() ?: run {
                throw FusionAdsException("OBTAIN_FAILED", "Failed to create engine in createMRecAd!")
            }
        } catch (error: Throwable) {
            if (error is FusionAdsException) { throw error }
            log("Failed to parse AdEngineConfig: ${error.message}")
            throw FusionAdsException("INVALID_STRATEGY_PROFILE", "Failed to parse AdEngineConfig: ${error.message}")
        }
    }

    override fun createBannerAd(engineConfigJson: String): Long {
        // Follows the same order as createMRecAd. Banner engines also take the current activity
        // when they are created.
        val activity = requireActivity()
        if (fusionAdsSdk == null) {
            throw FusionAdsException("SDK_NOT_INITIALIZED", "fusionAdsSdk is not initialized, call initialize first!")
        }
        try {
            val engineConfig = GsonProvider.gson.fromJson(engineConfigJson, AdEngineConfig::class.java)!!
            return engineManager?.getOrCreateBannerEngine(activity, engineConfig)?.also {
                it.eventListener = eventStreamHandler
            }?.id?.toLong() ?: run {
                throw FusionAdsException("OBTAIN_FAILED", "Failed to create engine in createBannerAd!")
            }
        } catch (error: Throwable) {
            if (error is FusionAdsException) { throw error }
            log("Failed to parse AdEngineConfig: ${error.message}")
            throw FusionAdsException("INVALID_STRATEGY_PROFILE", "Failed to parse AdEngineConfig: ${error.message}")
        }
    }

    //endregion
}
