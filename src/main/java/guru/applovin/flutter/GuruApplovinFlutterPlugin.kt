/*
 * Bridges a Flutter method channel to the AppLovin MAX SDK. Calls on the "guru_applovin_flutter"
 * channel go through onMethodCall to branches that create, load, show, report on and dispose
 * banner, MREC, interstitial and rewarded ads, kept in per-format holder maps keyed by the integer
 * id from the call arguments. A load can first request a DTB bid and then lets the holder finish
 * the load. The plugin keeps the attached activity for every view and SDK call, and refuses calls
 * while none is attached. initialize runs its setup once per successful start, optionally after a
 * consent step with a 15-second fallback, and the first activity attach also sets up a file
 * logger.
 */
package guru.applovin.flutter

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.valueIterator
import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxSegment
import com.applovin.mediation.MaxSegmentCollection
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.applovin.sdk.AppLovinSdkSettings
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.MobileAds
import com.inmobi.sdk.InMobiSdk
import com.renlarix.sdk.RenlaRixTargetingData
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.common.models.POBExternalUserId
import com.tradplus.ads.base.network.TPSettingManager
import com.tradplus.ads.base.network.response.UserDataInfo
import ads.fusion.strategy.GsonProvider
import guru.ads.fusion.core.SegmentCollectionWrapper
import guru.core.consent.gdpr.ConsentManager
import guru.core.consent.gdpr.ConsentRequest
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.FileHandler
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AdLogger
import app.logging.TimestampFormatter as LogFormatter
import org.json.JSONObject

/**
 * Acts as the engine plugin, the channel's call handler and an activity-aware component, so it
 * needs both onAttachedToEngine and onAttachedToActivity before ad calls can succeed.
 */
class GuruApplovinFlutterPlugin :
    FlutterPlugin,
    MethodChannel.MethodCallHandler,
    ActivityAware {

  /**
   * Created in onAttachedToEngine and handed to each new ad holder; detaching from the engine only
   * removes the handler and leaves this object in place.
   */
  private lateinit var channel: MethodChannel
  /**
   * Application context taken from the attached activity; consentManager reads it with !!, so its
   * first use must come after onAttachedToActivity.
   */
  private var context: Context? = null
  /**
   * Current foreground activity; it is null before the first attach and after
   * onDetachedFromActivity, and while it is null onMethodCall rejects every call.
   */
  private var activity: Activity? = null

  /**
   * Guards initialize so the SDK setup runs at most once while a start is in progress or has
   * succeeded.
   */
  private val initialized: AtomicBoolean = AtomicBoolean(false)

  /**
   * Main-thread handler, used here only to post and cancel the consent timeout.
   */
  private val mainHandler = Handler(Looper.getMainLooper())

  /**
   * Pending 15-second consent fallback, or null when none is scheduled; whichever path runs or
   * cancels it sets it back to null.
   */
  var consentTimeoutTask: Runnable? = null

  // Gathers user consent before ads are requested.
  private val consentManager by lazy {
    // Created on first access, which happens inside gatherConsentAndInitialize, so context must
    // already be set by then.
    ConsentManager.getInstance(context!!)
  }

  /**
   * Stores the activity and its application context for ad calls and sets up the shared file
   * logger once per process. It is also called again on a config-change reattach, where only the
   * activity and context are replaced.
   */
  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    AdLogger.info("Ads", "GuruApplovinFlutterPlugin onAttachedToActivity")
    // The activity is also placed in UidStore.attachedActivity, which onDetachedFromActivity
    // clears again.
    binding.activity?.also { it ->
      UidStore.attachedActivity.set(it)

      activity = it
      context = it.applicationContext

      // compareAndSet lets only the first attach build the logger; later attaches, including
      // config-change reattaches, skip this whole block.
      if (AdLogger.initialized.compareAndSet(false, true)) {
        // Logs go to app-specific external storage when it is mounted and not removable, and to
        // internal files storage otherwise, in a guru/logs subfolder.
        val dir = File(if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && !Environment.isExternalStorageRemovable())
          it.getExternalFilesDir(null)
        else
          it.filesDir
            , "guru/logs")

        // The result of mkdirs is ignored; if the folder is missing, the FileHandler below fails,
        // runCatching turns that into null, and no file handler is added.
        dir.mkdirs()

        // Reads one system property through getprop and only logs its value; nothing else in this
        // block depends on it.
        var p: Process? = null
        var reader: BufferedReader? = null
        try {
          val name = "debug.guru.ads.max.flutter"
          p = ProcessBuilder()
            .command("/system/bin/getprop", name)
            .redirectErrorStream(true).start()
          reader = BufferedReader(InputStreamReader(p.inputStream))
          val line = reader.readLine()
          // readLine returns null when getprop prints nothing, and that case is logged as an empty
          // value.
          Log.i("SystemProperties", "read System Property: $name=${line ?: ""}")
        } catch (e: Throwable) {
          // Any failure to start the process or read its output is logged and then ignored.
          Log.e("SystemProperties", "Failed to read System Property debug.guru.ads.max.flutter", e)
        } finally {
          // The reader is closed and the process destroyed whether or not the read succeeded.
          try {
            reader?.close()
          } catch (e: IOException) {
          }
          p?.destroy()
        }

        val logger = Logger.getLogger("flutter-max")
        val path = "${dir.path}/flutter-max"
        // java.util.logging handler with a limit of 1024 * 1024 * 10 = 10,485,760 bytes per file,
        // rotating across 7 files and appending to existing ones; a construction error gives null.
        val fileHandler = runCatching { FileHandler(path, 1024 * 1024 * 10, 7, true) }.getOrNull()
        fileHandler?.apply {
          this.formatter = LogFormatter()
        }?.also {
          // Records still reach the parent handlers as well as the file.
          logger.useParentHandlers = true
          logger.addHandler(it)
        }
        // The logger is assigned even when no file handler could be created; in that case it has
        // no file output.
        AdLogger.logger = logger
      }
    }
  }

  /**
   * Opens the channel and routes its calls to onMethodCall.
   */
  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    AdLogger.info("Ads", "GuruApplovinFlutterPlugin onAttachedToEngine")
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "guru_applovin_flutter")
    channel.setMethodCallHandler(this)
  }

  /**
   * Dispatches on call.method. Branches reply through result, but initialize and
   * gatherConsentAndInitialize may reply later from SDK or consent callbacks.
   */
  override fun onMethodCall(call: MethodCall, result: Result) {
    // Every method, initialize included, is refused with no_activity while no activity is
    // attached.
    if (activity == null) {
      AdLogger.error("Ads", "GuruApplovinFlutterPlugin onMethodCall activity is null")
      result.error("no_activity", "firebase_admob plugin requires a foreground activity", null)
      return
    }

    // The holder id is read only when the arguments are a map; any other shape gives null, and
    // branches that need an id then reply no_hash_id.
    val id: Int? = when (call.arguments) {
      is Map<*, *> -> {
        call.argument<Int>("id")
      }
      else -> {
        null
      }
    }

    AdLogger.info("Ads", "GuruApplovinFlutterPlugin onMethodCall id: $id method:${call.method}")

    when (call.method) {


      "initialize" -> {
        // initialize replies on its own, possibly after the SDK callback, so this branch returns
        // without replying.
        initialize(call, result)
        return
      }

      "updateUid2Token" -> {
        if (activity == null) {
          AdLogger.error("Ads", "applovin native callUpdateUid2Token activity_is_null")
          result.error("no attach activity", "Activity is null!", null)
          return
        }
        // A missing token is ignored and the call still succeeds; an empty one is dropped inside
        // setUid2Token.
        val uid2Token = call.argument<String>("uid2_token")
        uid2Token?.also {
          setUid2Token(it)
        }
        result.success(true)
        AdLogger.info("Ads", "native callSetUid2Token")
      }
      "disposeInterstitialAd" -> {
        if (id == null) {
          AdLogger.error("Ads", "applovin native callDisposeInterstitialAd no_hash_id")
          result.error("no_hash_id", "dispose interstitialAd lose hash id", null)
          return
        }
        // Destroys the SDK ad, lets the holder clean up, then removes it from the map, so a later
        // load with this id creates a new holder.
        InterstitialAdHolder.ads[id]?.let {
          it.ad?.destroy()
          it.dispose("dispose")
          InterstitialAdHolder.ads.remove(it.id)
          result.success(true)
        } ?: run {
          AdLogger.error("Ads", "applovin native callDisposeInterstitialAd ad_not_found")
          result.error("ad_not_found", "dispose failed for interstitialAd ad, not found ad", null)
        }
      }
      "isInterstitialAdLoaded" -> {
        if (id == null) {
          AdLogger.error("Ads", "applovin native callInterstitialAdLoaded lose hash id")
          result.error("no_hash_id", "is interstitialAd loaded lose hash id", null)
          return
        }
        // Reports true only for state 3, the same value the show branch requires; any other state
        // gives false, and an unknown id is an error.
        InterstitialAdHolder.ads.get(id!!)?.let { ad ->
          if (ad.state == 3) {
            result.success(true)
          } else {
            result.success(false)
          }
          AdLogger.info("Ads", "applovin native callInterstitialAdLoaded status:${ad.state}")
        } ?: run {
          AdLogger.error("Ads", "applovin native callInterstitialAdLoaded ad is not loaded")
          result.error("no_ad_for_id", "isAdLoaded failed, no add exists for interstitialAd id=$id", null)
        }
      }
      "showInterstitialAd" -> {
        if (id == null) {
          AdLogger.error("Ads", "applovin native callShowInterstitialAd lose hash id")
          result.error("no_hash_id", "show interstitialAd lose hash id", null)
          return
        }
        // Showing needs holder state 3. The SDK's isReady check then decides whether showAd is
        // actually called, and the reply carries that outcome rather than the holder state.
        val ad = InterstitialAdHolder.ads.get(id!!)
        if (ad == null || ad.state != 3) {
          AdLogger.error("Ads", "applovin native callShowInterstitialAd ad is not loaded")
          result.error("ad_not_loaded", "show failed for interstitial ad, no ad was loaded", null)
          return
        }
        // placement may be null and is passed to showAd unchanged.
        val placement = call.argument<String>("placement")
        var ready = false
        ad.ad?.let {
          if (it.isReady) {
            ad.log("show true!")
            it.showAd(placement)
            ready = true
          }
        }
        ad.log("show2 $ready")
        result.success(ready)
        AdLogger.info("Ads", "applovin native callShowInterstitialAd show")
      }
      "getInterstitialAdState" -> {
        if (id == null) {
          AdLogger.error("Ads", "applovin native callGetInterstitialAdsState no_hash_id")
          result.error("no_hash_id", "get Interstitial STATE lose hash id", null)
          return
        }
        // Reconciles the holder state with the SDK: a state-3 holder whose ad is no longer ready
        // is reported as 2, and a state-1 holder whose ad is already ready is reported as 3. Any
        // other state is returned unchanged, and the stored state is never modified here.
        InterstitialAdHolder.ads[id]?.let { ad ->
          var state = ad.state
          if (state == 3) {
            state = if (ad.ad?.isReady == true) {
              3
            } else {
              2
            }
          } else if (state == 1) {
            state = if (ad.ad?.isReady == true) {
              3
            } else {
              1
            }
          }
          AdLogger.info("Ads", "applovin native callGetInterstitialAdsState[${ad.ad?.adUnitId}] ad.getState() = $state")

          result.success(state)
          // This return leaves onMethodCall, so the run block below runs only when no holder
          // exists for the id.
          return
        } ?: run {
          AdLogger.error("Ads", "applovin native callGetInterstitialAdsState ad_not_found")

          result.error("ad_not_found", "getAdState for Interstitial ad, not found ad", null)
        }
      }
      "hasUserConsent" -> {
        // Reads the consent flag from the AppLovin privacy settings for the attached activity.
        result.success(AppLovinPrivacySettings.hasUserConsent(activity))
      }
      "afterAcceptPrivacy" -> {
        AdLogger.debug("Ads", "applovin native callAfterAcceptPrivacy")
        // Marks consent as granted in the AppLovin privacy settings only; no other SDK is updated
        // here.
        AppLovinPrivacySettings.setHasUserConsent(true, activity)
        result.success(true)
      }
      "loadRewardedVideoAd" -> {
        AdLogger.info("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd")
        if (id == null) {
          AdLogger.error("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd lose hash id")
          result.error("no_hash_id", "load rewardedVideoAd lose hash id", null)
          return
        }
        // Reuses the holder for this id or creates one; a holder already in state 3 answers true
        // without loading again.
        val ad = RewardedAdHolder.ads[id!!] ?: RewardedAdHolder(id, channel)
        if (ad.state == 3) {
          AdLogger.error("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd ad is loaded")
          result.success(true)
          return
        }
        val adUnitId = call.argument<String>("adUnitId")
        if (adUnitId == null || adUnitId.isEmpty()) {
          AdLogger.error("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd adUnitId is null or empty")
          result.error("no_adunit_id", "a null or empty adUnitId was provided for rewarded video id=${ad.id}", null)
          return
        }
        if (activity == null) {
          AdLogger.error("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd activity is null")
          result.error("activity_is_null", "activity_is_null", null)
          return
        }
        AdLogger.info("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd load")
        // A missing DTB slot id becomes an empty string, which skips the bid request below.
        val amazonSlotId = call.argument<String>("adAmazonSlotId") ?: ""
        val activity = activity!!
        // State 1 is set before the SDK ad is created; getRewardedAdState reports it as 3 once the
        // SDK ad becomes ready.
        ad.state = 1
        // The rewarded ad comes from MaxRewardedAd.getInstance, and the holder is set as both its
        // ad listener and its revenue listener.
        ad.ad = MaxRewardedAd.getInstance(adUnitId, activity)?.apply {
          setListener(ad)
          setRevenueListener(ad)
          // Only a token already stored by setUid2Token is attached; a token stored later reaches
          // this ad on its next load.
          UidStore.uid2Token?.also { uid2Token ->
            this.setExtraParameter("uid2_token", uid2Token)
            AdLogger.debug("RewardedAd", "[${ad.ad?.adUnitId}] load interstitial: uid2_token set")
          }
        }
        // The DTB bid is requested at most once per holder: needsBid is cleared before the
        // request, so later loads of the same id go straight to loadAd.
        if (ad.needsBid && amazonSlotId.isNotEmpty()) {
          ad.needsBid = false
          val adNetworkInfo = DTBAdNetworkInfo(DTBAdNetwork.MAX)
          val adRequest = DTBAdRequest(adNetworkInfo)
          // Video bid size of 320x480 for the given slot.
          adRequest.setSizes(DTBAdSize.DTBVideo(320, 480, amazonSlotId))

          adRequest.loadAd(object : DTBAdCallback {

            // A failed bid clears any earlier bid and still calls the holder's load, so the MAX
            // load goes ahead either way.
            override fun onFailure(adError: AdError) {
              ad.log("DTB ad load onFailure ${adError.message}")
              ad.bid = null
              ad.load()
            }

            // On success the bid is stored before the holder's load runs, so that load can use it.
            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
              ad.bid = dtbAdResponse
              ad.log("DTB ad load onSuccess")
              ad.load()
            }
          })
        } else {
          // With no bid to request, the SDK ad loads at once.
          ad.ad?.loadAd()
        }
        // Replies true as soon as loading has started; the load outcome goes to the holder as
        // listener, not to this result.
        result.success(true)
      }
      "showRewardedVideoAd" -> {
        if (id == null) {
          AdLogger.error("Ads", "RewardedVideo applovin native callShowRewardedVideoAd lose hash id")
          result.error("no_hash_id", "show rewardedVideoAd lose hash id", null)
          return
        }
        // Same rule as the interstitial show: holder state 3 is required, and the reply says
        // whether the SDK ad was ready and showAd was called.
        val ad = RewardedAdHolder.ads[id!!]
        if (ad == null || ad.state != 3) {
          AdLogger.error("Ads", "RewardedVideo applovin native callShowRewardedVideoAd ad is not loaded")
          result.error("ad_not_loaded", "show failed for rewardedVideo ad, no ad was loaded", null)
          return
        }
        var ready = false
        val placement = call.argument<String>("placement")
        ad.ad?.let {
          if (it.isReady) {
            ad.log("show true!")
            it.showAd(placement)
            ready = true
          }
        }
        ad.log("show2 $ready")
        result.success(ready)
        AdLogger.info("Ads", "RewardedVideo applovin native callShowRewardedVideoAd show")
      }
      "getRewardedAdState" -> {
        if (id == null) {
          AdLogger.error("Ads", "applovin native callGetRewardedAdsState no_hash_id")
          result.error("no_hash_id", "get Rewarded STATE lose hash id", null)
          return
        }
        // Same reconciliation as getInterstitialAdState: 3 becomes 2 when the ad is not ready, 1
        // becomes 3 when it is, and other states pass through.
        RewardedAdHolder.ads[id]?.let { ad ->
          var state = ad.state
          if (state == 3) {
            state = if (ad.ad?.isReady == true) {
              3
            } else {
              2
            }
          } else if (state == 1) {
            state = if (ad.ad?.isReady == true) {
              3
            } else {
              1
            }
          }
          result.success(state)
        } ?: run {
          result.error("ad_not_found", "get ad state for rewardedVideo ad, not found ad", null)
        }
      }
      "disposeRewardedAd" -> {
        if (id == null) {
          AdLogger.error("Ads", "applovin native callDisposeRewardedVideoAd no_hash_id")
          result.error("no_hash_id", "dispose rewardedVideoAd lose hash id", null)
          return
        }
        // Destroys the SDK ad, removes the holder from the map, then disposes it; an unknown id is
        // an error.
        RewardedAdHolder.ads[id]?.let { ad ->
          ad.ad?.destroy()
          RewardedAdHolder.ads.remove(ad.id)
          ad.dispose("dispose")
          result.success(true)
        } ?: run {
          AdLogger.error("Ads", "applovin native callDisposeRewardedVideoAd ad_not_found")
          result.error("ad_not_found", "dispose failed for rewardedVideo ad, not found ad", null)
        }
      }
      // bannerAd
      "showBannerAd" -> {
        if (id == null) {
          AdLogger.error("Ads", "applovin native callShowBannerAd lose hash id")
          result.error("no_hash_id", "show bannerAd lose hash id", null)
          return
        }
        // Banners may be shown in state 3 or 4; any other state, or a missing holder, is an error
        // whose message includes the current state.
        val ad = BannerAdHolder.ads[id!!]
        if (ad == null || (ad.state != 3 && ad.state != 4)) {
          AdLogger.error("Ads", "applovin native callShowBannerAd ad is not loaded ${ad?.state}")
          result.error("ad_not_loaded", "show failed for banner ad, no ad was loaded ${ad?.state}", null)
          return
        }
        // Defaults are position 1 and a 0.0 dp offset; the offset is converted to pixels before it
        // reaches the holder.
        val position = call.argument<Int>("position") ?: 1
        val verticalOffset = call.argument<Double>("offset") ?: 0.0
        if (activity == null) {
          result.error("activity_is_null", "activity_is_null", null)
          AdLogger.error("Ads", "applovin native callShowBannerAd activity is null")
          return
        }
        ad.show(activity!!, position, convertDpToPx(verticalOffset))
        result.success(true)
        AdLogger.info("Ads", "applovin native callShowBannerAd show")
      }
      "hideBannerAd" -> {
        if (id == null) {
          AdLogger.error("Ads", "applovin native callHideBannerAd no_hash_id")
          result.error("no_hash_id", "hide bannerAd lose hash id", null)
          return
        }
        val ad = BannerAdHolder.ads[id!!]
        if (ad == null) {
          AdLogger.error("Ads", "applovin native callHideBannerAd ad_not_loaded")
          result.error("ad_not_loaded", "bannerAd is null", null)
          return
        }
        val activity = activity
        if (activity == null) {
          AdLogger.error("Ads", "applovin native callHideBannerAd activity_is_null")
          result.error("activity_is_null", "activity_is_null", null)
          return
        }
        // Hiding acts only when a view with the ad id is in the activity and the banner is not
        // already gone; otherwise nothing changes and the reply is still true.
        val prevPlaceholderView = activity.findViewById<View>(ad.id)
        if (prevPlaceholderView != null && ad.view!!.visibility != View.GONE) {
          // allow_pause_auto_refresh_immediately is set before stopAutoRefresh, the same order
          // used wherever a banner or MREC is hidden.
          ad.view!!.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
          ad.view!!.stopAutoRefresh()
          ad.view!!.visibility = View.GONE
        }
        result.success(true)
      }
      "loadBannerAd" -> {
        AdLogger.info("Ads", "applovin native callLoadBannerAd")
        if (id == null) {
          result.error("no_hash_id", "load bannerAd lose hash id", null)
          return
        }
        val adUnitId = call.argument<String>("adUnitId")
        if (adUnitId == null || adUnitId.isEmpty()) {
          AdLogger.error("Ads", "applovin native callLoadBannerAd adUnitId is null or empty")
          result.error("no_adunit_id", "a null or empty adUnitId was provided for ad id=$id", null)
          return
        }
        val amazonSlotId = call.argument<String>("adAmazonSlotId")
        val placement = call.argument<String>("placement")
        if (activity == null) {
          AdLogger.error("Ads", "applovin native callLoadBannerAd activity is null")
          result.error("activity_is_null", "activity_is_null", null)
          return
        }
        // There is no early return for a ready banner as there is for interstitial and rewarded
        // loads, so each call replaces the holder's view with a new one.
        val ad = BannerAdHolder.ads[id!!] ?: BannerAdHolder(id, channel)
        AdLogger.info("Ads", "applovin native callLoadBannerAd load")

        val activity = activity!!
        ad.state = 1
        // The new view starts with auto refresh stopped. placement falls back to "Unknown", and
        // the token in use is also kept on the holder.
        ad.view = MaxAdView(adUnitId, activity).apply {
          setPlacement(placement ?: "Unknown")
          setListener(ad)
          setRevenueListener(ad)
          setExtraParameter("allow_pause_auto_refresh_immediately", "true")
          UidStore.uid2Token?.also {
            this.setExtraParameter("uid2_token", it)
            ad.uid2Token = it
          }
          stopAutoRefresh()
        }

        // A blank or missing slot id loads at once; otherwise a 320x50 DTB bid is requested on
        // every load, and the elapsed time is logged on success.
        if (amazonSlotId.isNullOrBlank()) {
          ad.view?.loadAd()
        } else {
          val started = SystemClock.elapsedRealtime()
          val adNetworkInfo = DTBAdNetworkInfo(DTBAdNetwork.MAX)
          val adRequest = DTBAdRequest(adNetworkInfo)
          val size = DTBAdSize(320, 50, amazonSlotId)
          adRequest.setSizes(size)

          adRequest.loadAd(object : DTBAdCallback {

            // Both callbacks end in ad.load(), so the banner loads with or without a bid.
            override fun onFailure(adError: AdError) {
              ad.log("DTB ad load onFailure ${adError.message}")
              ad.bid = null
              ad.load()
            }

            override fun onSuccess(adResponse: DTBAdResponse) {
              ad.bid = adResponse
              ad.log("DTB ad load onSuccess ${SystemClock.elapsedRealtime() - started}ms")
              ad.load()
            }

          })
        }

        // Replies true once loading has started, before any ad result is known.
        result.success(true)
      }
      "disposeBannerAd" -> {
        // Relies on the default parameter, which looks up the banner holder's dispose for this id.
        disposeBannerAd(id, result)
      }
      "updateOrientation" -> {
        // Orientation defaults to 0 when it is absent.
        val orientation = call.argument<Int>("orientation") ?: 0
        val activity = activity
        if (activity != null) {
          // Takes only the first holder the iterator yields, so at most one banner is checked per
          // call.
          val iterator = BannerAdHolder.ads.valueIterator()
          if (iterator.hasNext()) {
            val ad = iterator.next()
            val placeholderView = activity.findViewById<ViewGroup>(ad.id)
            // Re-attach the banner when the orientation changed.
            if (ad.orientation != orientation && placeholderView != null) {
              // Visibility is captured before hiding, so only a banner that was showing is shown
              // again.
              val visible = ad.view!!.visibility != View.GONE
              ad.view!!.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
              ad.view!!.stopAutoRefresh()
              ad.view!!.visibility = View.GONE
              // The placeholder is emptied and removed from its parent, cast to ViewGroup, so show
              // can build a fresh one.
              placeholderView.removeAllViews()
              (placeholderView.parent as ViewGroup).removeView(placeholderView)
              if (visible) {
                // Position and offset are passed as null on this re-show.
                ad.show(activity, null, null)
              }
            }
            // The new orientation is stored even when nothing was re-attached, and this branch
            // always replies true.
            ad.orientation = orientation
          }
        }
        result.success(true)
      }
      // bannerAd
      // mrecAd
      "showMrecAd" -> {
        if (id == null) {
          AdLogger.error("Ads", "applovin native callShowMrecAd lose hash id")
          result.error("no_hash_id", "show mrecAd lose hash id", null)
          return
        }
        // Same show rule as banners: state 3 or 4, otherwise an error that includes the state.
        val ad = MrecAdHolder.ads[id!!]
        if (ad == null || (ad.state != 3 && ad.state != 4)) {
          AdLogger.error("Ads", "applovin native callShowMrecAd ad is not loaded ${ad?.state}")
          result.error("ad_not_loaded", "show failed for mrec ad, no ad was loaded ${ad?.state}", null)
          return
        }
        val horizontalOffset = call.argument<Double>("horizontalOffset")
        val verticalOffset = call.argument<Double>("verticalOffset")
        AdLogger.error("Ads", "horizontalOffset:$horizontalOffset verticalOffset:$verticalOffset")
        if (activity == null) {
          result.error("activity_is_null", "activity_is_null", null)
          AdLogger.error("Ads", "applovin native callShowMrecAd activity is null")
          return
        }
        val activity = activity!!
        // The MREC size is fixed at 300x250 dp, converted to pixels.
        val width = AppLovinSdkUtils.dpToPx(activity, 300)
        val height = AppLovinSdkUtils.dpToPx(activity, 250)
        // Offsets are converted from dp to pixels; a missing offset stays null and leaves the
        // stored one unchanged.
        val verticalOffset2 = convertDpToPx(verticalOffset)
        val horizontalOffset2 = convertDpToPx(horizontalOffset)

        // This shadows the call's id with the holder's id, which is also the placeholder view id.
        val id = ad.id
        var prevPlaceholderView = activity.findViewById<ViewGroup>(id)

        var orientationChange = false
        // A changed offset flags the placeholder for rebuilding. Example: a stored vertical offset
        // of 0 px and a new value of 40 px set the flag and store 40.
        if (verticalOffset2 != null && verticalOffset2 != ad.verticalOffset) {
          orientationChange = true
          ad.verticalOffset = verticalOffset2
        }
        if (horizontalOffset2 != null && horizontalOffset2 != ad.horizontalOffset) {
          orientationChange = true
          ad.horizontalOffset = horizontalOffset2
        }
        // When an offset changed and a placeholder exists, it is removed, so the branch below
        // rebuilds it with the new margins.
        if (prevPlaceholderView != null && orientationChange) {
          AdLogger.info("MrecAd", "params changed! re-attach view!!")
          prevPlaceholderView.removeAllViews()
          prevPlaceholderView.parent.let {
            it as ViewGroup
          }.removeView(prevPlaceholderView)
          prevPlaceholderView = null
        }
        if (prevPlaceholderView == null) {
          // Builds a FrameLayout holding the MREC at the top-start corner, shifted by the stored
          // offsets as left and top margins; the pixel offsets are truncated to Int.
          val placeholderView = FrameLayout(activity)
          placeholderView.id = id

          placeholderView.addView(
            ad.adView, FrameLayout.LayoutParams(width, height).apply {
              gravity = Gravity.TOP or Gravity.START
              val top = ad.verticalOffset.toInt()
              val left = ad.horizontalOffset.toInt()
              setMargins(left, top, 0, 0)
            }
          )
          // addContentView places the full-size placeholder over the activity's content, and the
          // ad is then made visible and auto refresh started.
          activity.addContentView(placeholderView,
            ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
            )
          )
          ad.adView!!.visibility = View.VISIBLE
          ad.adView!!.startAutoRefresh()
        } else {
          // The existing placeholder is reused; only auto refresh and visibility are restored.
          ad.adView!!.startAutoRefresh()
          ad.adView!!.visibility = View.VISIBLE
        }
        result.success(true)
        AdLogger.info("Ads", "applovin native callShowMrecAd show")
      }
      "hideMrecAd" -> {
        if (id == null) {
          AdLogger.error("Ads", "applovin native callHideMrecAd no_hash_id")
          result.error("no_hash_id", "hide mrectAd lose hash id", null)
          return
        }
        val ad = MrecAdHolder.ads[id!!]
        if (ad == null) {
          AdLogger.error("Ads", "applovin native callHideMrecAd ad_not_loaded")
          result.error("ad_not_loaded", "mrecAd is null", null)
          return
        }
        val activity = activity
        if (activity == null) {
          AdLogger.error("Ads", "applovin native callHideMrecAd activity_is_null")
          result.error("activity_is_null", "activity_is_null", null)
          return
        }
        // Same hide steps as banners, except the current visibility is not checked before refresh
        // is stopped.
        val prevPlaceholderView = activity.findViewById<View>(ad.id)
        if (prevPlaceholderView != null) {
          ad.adView!!.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
          ad.adView!!.stopAutoRefresh()
          ad.adView!!.visibility = View.GONE
        }
        result.success(true)
      }
      "loadMrecAd" -> {
        AdLogger.info("Ads", "applovin native callLoadMrecAd")
        if (id == null) {
          result.error("no_hash_id", "load mrecAd lose hash id", null)
          return
        }
        val adUnitId = call.argument<String>("adUnitId")
        if (adUnitId == null || adUnitId.isEmpty()) {
          AdLogger.error("Ads", "applovin native callLoadMrecAd adUnitId is null or empty")
          result.error("no_adunit_id", "a null or empty adUnitId was provided for ad id=$id", null)
          return
        }
        val amazonSlotId = call.argument<String>("adAmazonSlotId")
        val placement = call.argument<String>("placement")
        if (activity == null) {
          AdLogger.error("Ads", "applovin native callLoadMrecAd activity is null")
          result.error("activity_is_null", "activity_is_null", null)
          return
        }
        // Each load replaces the holder's view with a new MaxAdFormat.MREC view, with auto refresh
        // stopped until showMrecAd starts it.
        val ad = MrecAdHolder.ads[id!!] ?: MrecAdHolder(id, channel)
        AdLogger.info("Ads", "applovin native callLoadMrecAd load")

        val activity = activity!!
        ad.state = 1
        ad.adView = MaxAdView(adUnitId, MaxAdFormat.MREC, activity).apply {
          setPlacement(placement ?: "Unknown")
          setListener(ad)
          setRevenueListener(ad)
          setExtraParameter("allow_pause_auto_refresh_immediately", "true")
          UidStore.uid2Token?.also {
            this.setExtraParameter("uid2_token", it)
          }
          stopAutoRefresh()
        }
        // A blank or missing slot id loads directly; otherwise a 300x250 DTB bid is requested on
        // every load, and ad.load() runs after either outcome.
        if (amazonSlotId.isNullOrBlank()) {
          ad.adView?.loadAd()
        } else {
          val adNetworkInfo = DTBAdNetworkInfo(DTBAdNetwork.MAX)
          val adRequest = DTBAdRequest(adNetworkInfo)
          val size = DTBAdSize(300, 250, amazonSlotId)
          adRequest.setSizes(size)

          adRequest.loadAd(object : DTBAdCallback {

            override fun onFailure(adError: AdError) {
              ad.log("DTB ad load onFailure ${adError.message}")
              ad.bid = null
              ad.load()
            }

            override fun onSuccess(adResponse: DTBAdResponse) {
              ad.bid = adResponse
              ad.log("DTB ad load onSuccess")
              ad.load()
            }

          })
        }
        result.success(true)
      }
      "disposeMrecAd" -> {
        // Passes the MREC holder's dispose to the shared banner dispose path, so the same id,
        // activity and not-found checks and replies apply.
        disposeBannerAd(id, result, MrecAdHolder.ads[id ?: -1]?.let { it::dispose })
      }
      // mrecAd
      "loadInterstitialAd" -> {
        AdLogger.info("Ads", "applovin native callLoadInterstitialAd")
        if (id == null) {
          result.error("no_hash_id", "load interstitialAd lose hash id", null)
          return
        }
        // As with rewarded ads, a holder already in state 3 replies true without reloading.
        val ad = InterstitialAdHolder.ads[id!!] ?: InterstitialAdHolder(id, channel)
        if (ad.state == 3) {
          AdLogger.error("Ads", "applovin native callLoadInterstitialAd ad is loaded")
          result.success(true)
          return
        }
        val adUnitId = call.argument<String>("adUnitId")
        if (adUnitId == null || adUnitId.isEmpty()) {
          AdLogger.error("Ads", "applovin native callLoadInterstitialAd adUnitId is null or empty")
          result.error("no_adunit_id", "a null or empty adUnitId was provided for ad id=${ad.id}", null)
          return
        }
        val amazonSlotId = call.argument<String>("adAmazonSlotId")
        if (activity == null) {
          AdLogger.error("Ads", "applovin native callLoadInterstitialAd activity is null")
          result.error("activity_is_null", "activity_is_null", null)
          return
        }
        AdLogger.info("Ads", "applovin native callLoadInterstitialAd load adAmazonSlotId:$amazonSlotId")

        val activity = activity!!
        ad.state = 1
        // Release the previous ad before creating a new one.
        ad.ad?.apply {
          // Listeners are cleared before destroy, so the old ad can no longer report to the holder
          // that now owns the new one.
          setListener(null)
          setRevenueListener(null)
          destroy()
        }
        ad.ad = MaxInterstitialAd(adUnitId, activity)
        ad.ad?.apply {
          setListener(ad)
          setRevenueListener(ad)
          UidStore.uid2Token?.also { uid2Token ->
            this.setExtraParameter("uid2_token", uid2Token)
            AdLogger.debug("InterstitialAd", "[${ad.ad?.adUnitId}] load interstitial: uid2_token set")
          }
        }
        // The DTB bid runs only when a slot id is given and the holder still needs one; needsBid
        // is then cleared, so this happens once per holder.
        if (amazonSlotId.isNullOrBlank() || !ad.needsBid) {
          AdLogger.info("InterstitialAd", "load interstitial ad $adUnitId")
          ad.ad?.loadAd()
        } else {
          ad.needsBid = false
          val adNetworkInfo = DTBAdNetworkInfo(DTBAdNetwork.MAX)
          val adRequest = DTBAdRequest(adNetworkInfo)
          // Interstitial bid size of 320x480 for the given slot.
          val size = DTBAdSize(320, 480, amazonSlotId)
          adRequest.setSizes(size)

          adRequest.loadAd(object : DTBAdCallback {

            override fun onFailure(adError: AdError) {
              ad.log("DTB ad load onFailure ${adError.message}")
              ad.bid = null
              ad.load()
            }

            override fun onSuccess(adResponse: DTBAdResponse) {
              ad.bid = adResponse
              ad.log("DTB ad load onSuccess")
              ad.load()
            }
          })
        }
        result.success(true)
      }
      "isTablet" -> {
        if (activity == null) {
          AdLogger.error("Ads", "applovin native callIsTablet activity_is_null")
          result.error("no attach activity", "Activity is null!", null)
          return
        }
        result.success(AppLovinSdkUtils.isTablet(activity))
      }
      "getBannerAdSize" -> {
        if (activity == null) {
          AdLogger.error("Ads", "applovin native callGetBannerAdSize activity_is_null")
          result.error("no attach activity", "Activity is null!", null)
          return
        }
        // Height is 90 dp on tablets and 50 dp otherwise, in pixels; the width of -1.0 is returned
        // as it stands.
        val isTablet = AppLovinSdkUtils.isTablet(activity)
        val heightPixels = AppLovinSdkUtils.dpToPx(activity, if (isTablet) 90 else 50)
        val map = mapOf("width" to -1.0, "height" to heightPixels.toDouble())
        result.success(map)
        AdLogger.error("Ads", "native callGetBannerAdSize $map")
      }
      "setDebugMode" -> {
        if (activity == null) {
          AdLogger.error("Ads", "applovin native callSetDebugMode activity_is_null")
          result.error("no attach activity", "Activity is null!", null)
          return
        }
        val mDebugMode = call.argument<Boolean>("debug_mode") ?: false
        // Only toggles verbose logging on the SDK settings; a missing debug_mode turns it off.
        AppLovinSdk.getInstance(activity).settings.isVerboseLogging = mDebugMode
        result.success(true)
      }
      "openDebugger" -> {
        AppLovinSdk.getInstance(activity).showMediationDebugger()
        result.success(true)
      }
      "gatherConsentAndInitialize" -> {
        AdLogger.info("GuruAds", "callGatherConsentAndInitialize ${call.argument<Any>("debug_geography")}")
        // debug_geography and test_device_id go into the consent request; a missing device id
        // gives an empty set.
        val debugGeography = call.argument<Int>("debug_geography")

        val testDeviceId = call.argument<String>("test_device_id")
        val deviceIdSet = if (testDeviceId != null) setOf(testDeviceId) else emptySet()

        AdLogger.info("GuruAds", "callGatherConsentAndInitialize debugGeography:$debugGeography, deviceIds:$deviceIdSet")
        // Three paths can reach initialize: this 15-second timeout, the consent listener and the
        // check after gather. Only the first of these paths for this call runs initialize, so
        // the result is replied to once; the others skip it. Only one timeout task is
        // scheduled even if this method is called again while one is pending.
        val initOnce = AtomicBoolean(false)
        if (this.consentTimeoutTask == null) {
          this.consentTimeoutTask = Runnable {
            // Stop waiting for consent and initialize anyway.
            consentTimeoutTask = null
            if (initOnce.compareAndSet(false, true)) initialize(call, result)
          }.also {
            mainHandler.postDelayed(it, 15000L)
          }
        }
        // Gather consent information in order to request ads.
        val request = ConsentRequest.Builder(activity!!)
          .debugGeography(debugGeography)
          .addDeviceIds(deviceIdSet)
          .withConsentGatheringCompleteListener { error ->
            AdLogger.info("GuruAds", "callGatherConsentAndInitialize error:${error?.message}")
            // The error alone never triggers initialize; only canRequestAds does, which leaves the
            // timeout to cover other outcomes.
            if (consentManager.canRequestAds) {
              consentTimeoutTask?.let {
                mainHandler.removeCallbacks(it)
              }
              consentTimeoutTask = null
              if (initOnce.compareAndSet(false, true)) initialize(call, result)
            }
          }
          .build()
        try {
          // Anything thrown by gather is logged, and the synchronous canRequestAds check below
          // still runs.
          consentManager.gather(request)
        } catch (e: Throwable) {
          AdLogger.info("GuruAds", "gather consent error! $e")
        }

        // Consent obtained in a previous session can already be used to request ads.
        if (consentManager.canRequestAds) {
          consentTimeoutTask?.let {
            mainHandler.removeCallbacks(it)
          }
          consentTimeoutTask = null
          if (initOnce.compareAndSet(false, true)) initialize(call, result)
        }
      }

      else -> result.notImplemented()
    }
  }

  /**
   * Needs a non-blank max_sdk_key and an attached activity. It configures partner SDKs from
   * optional arguments, builds the MAX configuration with segments, applies settings, and replies
   * true when the SDK reports that initialization is done.
   */
  private fun initialize(call: MethodCall, result: Result) {
    // The flag is set before the key and activity checks and cleared again when they fail, so a
    // later call can retry. Calls after a successful start reply at once.
    if (!initialized.compareAndSet(false, true)) {
      AdLogger.info("Ads", "call already initialized! ignore!")
      result.success(true)
      return
    }
    val activity = activity
    // A missing key counts as blank.
    val maxSdkKey = call.argument<String>("max_sdk_key") ?: ""
    if (maxSdkKey.isBlank()) {
      AdLogger.info("Ads", "maxSdkKey isNullOrBlank")
      initialized.set(false)
      result.error("maxSdkKey invalid", "maxSdkKey invalid", null)
      return
    }
    if (activity == null) {
      AdLogger.info("Ads", "Activity Not Attached!")
      initialized.set(false)
      result.error("activity not attached", "activity not attached", null)
      return
    }
    val mDebugMode = call.argument<Boolean>("debug_mode") ?: false
    val userId = call.argument<String>("user_id") ?: ""
    val tpCreativeToken = call.argument<String>("tp_creative_key")
    // Amazon registration runs only for a non-blank app id, with MRAID versions 1.0 to 3.0, a
    // custom MRAID policy, geolocation on and logging following debug_mode.
    call.argument<String>("amazon_appId")?.also { appId ->
      if (appId.isBlank()) {
        return@also
      }
      this.activity?.also {
        AdRegistration.getInstance(appId, it)
        AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
        AdRegistration.useGeoLocation(true)
        AdRegistration.enableLogging(mDebugMode)
      }
    }
    // A store URL that fails to parse is logged, and the application info is still set, without a
    // URL.
    call.argument<String>("pubmatic_store_url")?.also {
      if (it.isBlank()) {
        return@also
      }
      val info = POBApplicationInfo()
      try {
        info.setStoreURL(URL(it))
      } catch (e: Throwable) {
        AdLogger.error("Ads", "set pubmatic Store url error $e")
      }
      OpenWrapSDK.setApplicationInfo(info)
    }

    // A token given here goes through the same setUid2Token path as updateUid2Token.
    call.argument<String>("uid2_token")?.also { setUid2Token(it) }

    val builder = AppLovinSdkInitializationConfiguration
      .builder(maxSdkKey, activity)
      .setMediationProvider(AppLovinMediationProvider.MAX)

    val segmentCollectionBuilder = MaxSegmentCollection.builder()

    // segments is a JSON string parsed with Gson; only entries with a key above 0 and at least one
    // value are added, and the collection is still set when none qualify.
    call.argument<String>("segments")?.also {
      if (it.isBlank()) {
        return@also
      }
      val segments: SegmentCollectionWrapper = GsonProvider.gson.fromJson(it, SegmentCollectionWrapper::class.java)
      segments.segments.forEach {
        if (it.key > 0 && it.values.isNotEmpty()) {
          segmentCollectionBuilder.addSegment(MaxSegment(it.key, it.values))
          AdLogger.debug("Ads", "addSegment ${it.key} ${it.values}")
        }
      }
    }

    builder.setSegmentCollection(segmentCollectionBuilder.build())

    // The configuration is built before the settings below are changed.
    var config = builder.build()

    // Settings go to the SDK instance for the activity: user id only when non-empty, muted,
    // verbose logging per debug_mode, and the enable_black_screen_fixes extra parameter.
    var settings: AppLovinSdkSettings? = AppLovinSdk.getInstance(activity).settings
    if (settings != null) {
      if (userId.isNotEmpty()) {
        settings.setUserIdentifier(userId)
        AdLogger.info("Ads", "set userId${userId} success")
      } else {
        AdLogger.info("Ads", "userId is null")
      }
      settings.setMuted(true)
      settings.isVerboseLogging = mDebugMode
      settings.setExtraParameter("enable_black_screen_fixes", "true")
    }

    // replied keeps the result from being answered twice if the completion callback runs more than
    // once.
    var replied = false
    AppLovinSdk.getInstance(this.activity).initialize(config) {
      this.activity?.also { attached ->
        CoroutineScope(Dispatchers.IO).launch {
          // MobileAds initialization starts on the IO dispatcher, and only while an activity is
          // still attached.
          MobileAds.initialize(attached, ImpressionRegistrar())
        }
      }
      if (!replied) {
        replied = true
        result.success(true)
      }
    }
  }


  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Stops routing calls; the channel object and all holders are left as they are.
    channel.setMethodCallHandler(null)
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    // Repeats the attach work; the AdLogger guard keeps the logger from being built again.
    onAttachedToActivity(binding)
  }

  /**
   * Keeps the activity reference; the reattach call that follows replaces it.
   */
  override fun onDetachedFromActivityForConfigChanges() {

  }

  override fun onDetachedFromActivity() {
    AdLogger.info("Ads", "GuruApplovinFlutterPlugin onDetachedFromActivity")

    // Disposes the first banner holder the iterator yields, using the still-attached activity,
    // before the reference is dropped.
    activity?.also {
      val iterator = BannerAdHolder.ads.valueIterator()
      if (iterator.hasNext()) {
        iterator.next().dispose(it)
      }
    }
    // From here on, onMethodCall rejects every call until an activity is attached again.
    activity = null
    UidStore.attachedActivity.set(null)
  }

  /**
   * The default dispose is looked up from the banner holders when the call is made, and MREC
   * callers pass their own. Checks run in order: missing id, then detached activity, then unknown
   * holder.
   */
  private fun disposeBannerAd(id: Int?, result: Result, dispose: ((Activity) -> Unit)? = BannerAdHolder.ads[id ?: -1]?.let { it::dispose }) {
    if (id == null) {
      AdLogger.error("Ads", "applovin native callDisposeBannerAd no_hash_id")
      result.error("no_hash_id", "dispose bannerAd lose hash id", null)
    } else {
      val activity = activity
      if (activity == null) {
        AdLogger.error("Ads", "applovin native callDisposeBannerAd activity_is_null")
        result.error("activity_is_null", "activity is detached", null)
        return
      }
      // Replies ad_not_found when no holder exists for the id.
      dispose?.also {
        it(activity)
        result.success(true)
      } ?: run {
        AdLogger.error("Ads", "applovin native callDisposeBannerAd ad_not_found")
        result.error("ad_not_found", "dispose failed for bannerAd ad, no add exists for id=$id", null)
      }
    }
  }

  private fun convertDpToPx(dpValue: Double?): Float? {
    // The dp value is truncated to Int before conversion, so 12.7 dp is converted as 12 dp; null
    // stays null.
    return dpValue?.let { AppLovinSdkUtils.dpToPx(activity, it.toInt()).toFloat() }
  }

  companion object {

    /**
     * An empty token is ignored. Otherwise it is stored for later ad requests and passed to
     * InMobi, PubMatic, TradPlus and RenlaRix, under the "uidapi.com" source where an SDK takes
     * one.
     */
    fun setUid2Token(app: String) {
      // The stored token is read by later interstitial, rewarded, banner and MREC loads, which
      // attach it as the uid2_token extra parameter.
      if (app.isNotEmpty()) {
        UidStore.uid2Token = app
        AdLogger.info("Ads", "set uid2Token success")

        val pi = JSONObject()
        pi.put("uidapi.com", app)
        InMobiSdk.setPublisherProvidedUnifiedId(pi)

        val externalUserId = POBExternalUserId("uidapi.com", app)
        externalUserId.atype = 1
        OpenWrapSDK.addExternalUserId(externalUserId)

        val dataInfo = UserDataInfo()
        dataInfo.advertisingToken = app
        TPSettingManager.getInstance().setUserDataInfo(dataInfo)

        RenlaRixTargetingData.setExtendedUserId("uidapi.com", app)
      }
    }

  }

}
