/*
 * Packs up to three values and a selector into a Runnable so a call can be deferred, for example
 * onto an executor, and performed later with exactly those values. When run, the chosen branch
 * casts first, second and third to the types it needs and hands them to one method. The casts
 * happen only inside run, so a mismatch between kind and the stored values shows up as a
 * ClassCastException when the Runnable executes, not when it is built. Kinds 0 to 11 each have
 * their own branch, and every other value falls through to the Flutter method-call path.
 */
package androidx.room

import android.app.Activity
import android.content.Context
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.media3.common.o
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.h
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.openwrap.ALPubMaticOpenWrapNative
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.E9
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import dispatch.ResultDispatcher
import firestore.ShowAction
import handlers.IndexUpdateResult
import handlers.MethodHandler
import io.bidmachine.media3.exoplayer.drm.DrmSession
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.util.concurrent.Executor
import kotlin.jvm.internal.k0_2
import license.RewardWrapper
import requests.CallRequest

/** Runs one of several captured calls, selected by [kind]. */
class b(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The meaning of first, second and third depends entirely on kind: for kind 6 they are the
        // action, the executor and the completion source, while most other kinds pass first as the
        // receiver or leading argument.
        when (kind) {
            0 -> {
                // This unchecked cast to Array<Any?> is why the warning is suppressed on run; the
                // array is handed over as it is.
                val args = third as Array<Any?>
                QueryInterceptorDatabase.k(first as QueryInterceptorDatabase, second as String, args)
            }
            1 -> {
                val context = third as Context
                WebViewCompat.b(first as WebViewStartUpConfig, second as WebViewCompat.WebViewStartUpCallback, context)
            }
            2 -> {
                val map = third as Map<*, *>
                l2_2.O(first as AppLovinAdRewardListener, second as AppLovinAd, map)
            }
            3 -> {
                val activity = third as Activity
                h.b(first as h, second as MaxAdapterResponseParameters, activity)
            }
            4 -> {
                val listener = third as InitListener
                E9.d(first as InitRequest, second as Context, listener)
            }
            5 -> {
                val list = third as List<*>
                com.ironsource.mediationsdk.c.d(first as AdapterBaseInterface, second as String, list)
            }
            6 -> {
                val callable = first as ShowAction
                val executor = second as Executor
                val source = third as TaskCompletionSource<Any?>
                // call() runs on whichever thread runs this Runnable, and the Task it returns is
                // chained on the captured executor so the continuation runs there.
                try {
                    (callable.call() as Task<Any?>).continueWith(executor, o(source, 14))
                } catch (e: Exception) {
                    // Ordinary exceptions fail the source directly, so code waiting on source.task
                    // sees the original exception.
                    source.setException(e)
                } catch (t: Throwable) {
                    // Errors and other non-Exception throwables are wrapped in
                    // IllegalStateException, so the source is still completed instead of left
                    // pending, and nothing is rethrown from run.
                    source.setException(IllegalStateException("Unhandled throwable in callTask.", t))
                }
            }
            7 -> {
                // The argument order differs from the other kinds: the value held in third is
                // passed first and the helper held in first is passed last.
                val wrapper = third as RewardWrapper
                val helper = first as OfflineLicenseHelper
                OfflineLicenseHelper.d(wrapper, second as DrmSession, helper)
            }
            8 -> {
                val source = third as TaskCompletionSource<Void?>
                FlutterFirebaseAnalyticsPlugin.d(first as FlutterFirebaseAnalyticsPlugin, second as String, source)
            }
            9 -> {
                val request = third as WebResourceRequest
                WebViewClientProxyApi.WebViewClientCompatImpl.D(
                    first as WebViewClientProxyApi.WebViewClientCompatImpl,
                    second as WebView,
                    request
                )
            }
            10 -> {
                val request = third as ClientCertRequest
                WebViewClientProxyApi.WebViewClientImpl.j(
                    first as WebViewClientProxyApi.WebViewClientImpl,
                    second as WebView,
                    request
                )
            }
            11 -> {
                val firstRef = second as k0_2
                val secondRef = third as k0_2
                ALPubMaticOpenWrapNative.a(first as ALPubMaticOpenWrapNative, firstRef, secondRef)
            }
            else -> {
                @Suppress("UNUSED_VARIABLE")
                val registry = IndexUpdateResult.registry
                // Any kind outside 0 to 11 lands here, for example 12 or -1; first must be a
                // Flutter MethodCall and second its MethodChannel.Result.
                val request = CallRequest(first as MethodCall, second as MethodChannel.Result)
                val handler = third as MethodHandler
                // The dispatcher is built with selector 1 and the same handler and request, so the
                // handler receives both the request and an object tied to it for returning the
                // result.
                handler.handle(request, ResultDispatcher(1, handler, request))
            }
        }
    }
}
