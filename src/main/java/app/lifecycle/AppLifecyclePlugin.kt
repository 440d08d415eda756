/*
 * Flutter plugin that, on attach, creates one LifecycleHandler serving both an app-state method
 * channel and an app-state event channel, and answers a platform-version query on a separate
 * channel. The handler reference is kept so that detach can unregister it from the process
 * lifecycle. Attach must run before detach, because the lateinit main channel is assigned only
 * during attach.
 */
package app.lifecycle

import androidx.lifecycle.ProcessLifecycleOwner
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** AppLifecyclePlugin */
class AppLifecyclePlugin : FlutterPlugin, MethodCallHandler {
  private lateinit var channel: MethodChannel
  private var appStateHandler: LifecycleHandler? = null

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    val handler = LifecycleHandler()
    MethodChannel(
      flutterPluginBinding.binaryMessenger,
      "guru_applifecycle_flutter/app_state_method"
    ).setMethodCallHandler(handler)
    EventChannel(
      flutterPluginBinding.binaryMessenger,
      "guru_applifecycle_flutter/app_state_event"
    ).setStreamHandler(handler)
    appStateHandler = handler

    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "guru_applifecycle_flutter")
    channel.setMethodCallHandler(this)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    appStateHandler?.apply {
      ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
      appStateHandler = null
    }

    channel.setMethodCallHandler(null)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      // Replies with "Android " followed by the device's OS release string; any other method name
      // gets notImplemented.
      result.success("Android " + android.os.Build.VERSION.RELEASE)
    } else {
      result.notImplemented()
    }
  }
}
