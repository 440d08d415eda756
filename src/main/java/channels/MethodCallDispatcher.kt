package channels

import app.guru.system.EngineReadyListener
import app.guru.system.GuruApp

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The "guru_sdk/system" handler ([kind] 2, on the GuruApp). "engineReady" tells the attached
 * activity that Dart runs; any other method is not implemented.
 */
class MethodCallDispatcher(val target: Any?, val kind: Int) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "engineReady") {
            ((target as GuruApp).attachedActivity.get() as? EngineReadyListener)?.onEngineReady()
            result.success(null)
        } else {
            result.notImplemented()
        }
    }
}
