/*
 * Serves the "app.guru.guru_platform_data" channel for Flutter. Attaching to the engine stores the
 * application context and registers this plugin as the handler, and the ActivityAware callbacks
 * keep the activity field current. Every incoming call is first checked for an attached activity
 * and is then sent by method name to a task object. Most tasks are posted to the main-thread
 * handler, the advertising ID lookup runs on a lazily created executor, and the GDPR request runs
 * inline. The tasks, not onMethodCall, send the reply.
 */
package guru.platform

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads2.ServiceFactory
import app.dispatch.CallResultTask
import app.dispatch.PluginResultTask
import app.dispatch.ResultPluginTask
import app.logging3.PlatformLogger
import androidx.media3.common.util.IsKeptScreenOnTask
import androidx.media3.exoplayer.audio.ResetBrightnessTask
import androidx.media3.exoplayer.drm.KeepScreenOnTask
import androidx.media3.exoplayer.drm.SetBrightnessTask
import androidx.media3.exoplayer.source.CreateNotificationChannelTask
import androidx.profileinstaller.PurposeConsentsTask
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.util.concurrent.Executor

/**
 * Provides interface to platform data.
 */
class PlatformDataPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {

    /**
     * Assigned in onAttachedToEngine; onDetachedFromEngine reads it, so detaching before any
     * attach throws UninitializedPropertyAccessException.
     */
    lateinit var channel: MethodChannel

    /**
     * Null outside an activity attachment, and every call is then rejected. Reattaching after a
     * config change replaces it with the new activity.
     */
    var activity: Activity? = null

    /**
     * The application context, set in onAttachedToEngine.
     */
    var context: Context? = null

    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread they came
     * from; PlatformTask also posts its advertising ID replies back through it.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * The initializer receives this plugin and runs only when value is first read; lazy's default
     * mode synchronizes that first run.
     */
    val lazyConsentManager = lazy(com.renlarix.sdk.mraid.b(this, 2))

    /**
     * Executor for the ad ID requests.
     */
    val adExecutor = lazy(ServiceFactory(1))

    /**
     * Calls only start arriving after setMethodCallHandler, so context is always set before any
     * task can read it.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        // The name must match the MethodChannel name used on the Dart side, or calls never reach
        // this plugin.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "app.guru.guru_platform_data")
        channel.setMethodCallHandler(this)
    }

    /**
     * The activity check runs before the dispatch, so even methods that don't touch the activity,
     * such as the timezone lookups, fail with no_activity while none is attached.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        // check if activity is available
        if (!activity_available(result)) {
            return
        }

        // A name that matches no branch still falls through to the else task, which is handed both
        // result and call.
        when (call.method) {
            "create_notification_channel" -> handler.post(CreateNotificationChannelTask(this, call, result, 10))

            "get_purpose_consents" -> handler.post(PurposeConsentsTask(23, this, result))

            "request_gdpr" -> try {
                // Runs on the calling thread; anything thrown while building or sending the
                // request is reported as a "requestGdpr" error, and otherwise
                // ConsentResultListener answers later.
                requestGdpr(call, result)
            } catch (e: Throwable) {
                Log.d("PDC", "requestGdpr error $e")
                result.error("requestGdpr", "gdpr_error", e.message)
            }

            "reset_gdpr" -> handler.post(PlatformTask(this, call, result))

            "keep_screen_on" -> handler.post(KeepScreenOnTask(call, this, result, 7))

            "show_privacy_options_form" -> handler.post(androidx.work.impl.constraints.trackers.a_2(this, call, result))

            "is_cutout_screen" -> handler.post(androidx.core.location.IsCutoutScreenTask(23, this, result))

            "get_cutout_insets" -> handler.post(PluginResultTask(23, this, result))

            "get_cutout_bounding_rects" -> handler.post(androidx.media3.exoplayer.audio.CutoutBoundingRectsTask(16, this, result))

            "get_google_ad_id" -> (adExecutor.value as Executor).execute(PlatformTask(this, result))

            "set_brightness" -> handler.post(SetBrightnessTask(call, this, result, 8))

            "get_brightness" -> handler.post(androidx.browser.trusted.GetBrightnessTask(12, this, result))

            "reset_brightness" -> handler.post(ResetBrightnessTask(26, this, result))

            "is_kept_screen_on" -> handler.post(IsKeptScreenOnTask(28, this, result))

            "is_app_installed" -> handler.post(CallResultTask(call, result, this, 7))

            "getLocalTimezone" -> handler.post(ResultPluginTask(25, result, this))

            "getAvailableTimezones" -> handler.post(androidx.media3.common.AvailableTimezonesTask(29, result, this))

            "get_observatory_uri" -> handler.post(io.bidmachine.rendering.ad.view.a_2(result, 3))

            else -> handler.post(androidx.work.impl.constraints.trackers.a_2(24, result, call))
        }
    }

    /**
     * Checks if activity is available.
     * Returns true if available, otherwise returns false and
     * shows the error.
     */
    private fun activity_available(result: Result): Boolean {
        // Read into a local once, because the mutable property can't be smart-cast from nullable.
        val activity = activity

        return if (activity == null) {
            Log.d("PDC", "PlatformData onMethodCall activity is null")
            // The error has already been sent when false comes back, so the caller must not answer
            // result again.
            result.error("no_activity", "PlatformData requires a foreground activity", null)
            false
        }
        else {
            // Activity is available
            true
        }
    }


    /**
     * Detects if the current view is a cutout screen.
     */
    fun is_cutout_screen(): Boolean {
        // Window insets only report a display cutout from Android 9 (API 28) on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        val activity = activity ?: return false

        // Any null in the chain, for example a decor view not yet attached and so without root
        // insets, yields false.
        val displayCutout = activity.window?.decorView?.rootWindowInsets?.displayCutout
        return displayCutout != null
    }

    /**
     * Asks for GDPR consent for ad limitations.
     */
    fun requestGdpr(call: MethodCall, result: Result) {
        PlatformLogger.log("callRequestGdpr ${call.argument<Any>("debug_geography")}")

        // test device IDs if there are any
        val debugGeography = call.argument<Int>("debug_geography")
        val testDeviceId = call.argument<String>("test_device_id")
        // The single optional ID becomes a set of zero or one element: "abc" gives {"abc"}, and an
        // absent argument gives an empty set.
        val testDeviceIds = if (testDeviceId == null) emptySet<String>() else setOf(testDeviceId)

        PlatformLogger.log("requestGdpr debugGeography:$debugGeography, deviceIds:${testDeviceIds}")
        // onMethodCall checked the activity just before calling this; if it is null anyway, the
        // throw is turned into an error reply by the catch there.
        val request = ConsentRequest.Builder(activity!!)
            .debugGeography(debugGeography)
            .addDeviceIds(testDeviceIds)
            .withListener(ConsentResultListener(result))
            .build()

        GdprHelper.request(request)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the handler is cleared; the channel field keeps its old value until the next attach
        // replaces it.
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    /**
     * The activity is kept, so calls arriving between this and the reattach still see the old
     * instance.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        // NO-OP
    }

    /**
     * activity is replaced with the recreated instance from binding.activity.
     */
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        activity = null
    }
}
