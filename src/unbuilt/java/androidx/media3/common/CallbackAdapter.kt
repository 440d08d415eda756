/*
 * Adapts one stored owner object to many unrelated callback interfaces. Each interface method
 * casts owner to the type its callback needs, then forwards the call and its arguments to a static
 * helper or to a method on owner. Methods that serve several registrations switch on opcode, and
 * any opcode not listed falls to the else branch. The two constructor values are the only state
 * and are never changed. A method whose cast does not fit the owner throws ClassCastException when
 * it is called.
 */
package androidx.media3.common

import android.content.Intent
import android.net.Uri
import android.webkit.WebView

import androidx.arch.core.util.Function
import androidx.media3.common.util.ListenerSet
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat

import callback.DispatchCallback
import filter.ItemPredicate
import reporting.ParsingHistogramReporter
import stream.StreamMetadata
import stream.TargetSeeker
import util.PlatformUtil

import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.applovin.impl.v4_2
import com.appsflyer.internal.AFa1uSDK
import com.appsflyer.internal.AFf1nSDK
import com.appsflyer.internal.AFf1oSDK
import com.google.ads.mediation.unity.UnityMediationAdapter
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.d0_2
import com.google.firebase.messaging.g0_2
import com.google.firebase.messaging.i0_2
import com.ironsource.adapters.moloco.MolocoAdapter
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.renlarix.sdk.AdController
import com.renlarix.sdk.AdLifecycleEvent
import com.renlarix.sdk.AdLifecycleEventListener
import com.renlarix.sdk.ExtendedAdType
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import guru.core.consent.gdpr.ConsentManager
import guru.core.consent.gdpr.ConsentRequest

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.firestore.`GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.inapppurchase.`Messages$InAppPurchaseApi$_CC`
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import java.util.HashMap

import javax.inject.Provider

/**
 * owner is the target of every forwarded call. opcode picks the branch in apply, execute, get,
 * invoke, onComplete and onMessage; the other methods ignore it.
 */
class CallbackAdapter(
    val owner: Any?,
    val opcode: Int,
) : ListenerSet.Event<Any?>, DispatchCallback, ConsentInformation.OnConsentInfoUpdateFailureListener, DTBMRAIDCloseButtonListener, Function<Any?, Any?>, AFf1nSDK, IUnityAdsTokenListener, SuccessContinuation<Any?, Void>, OnCompleteListener<Any?>, AdLifecycleEventListener, WebViewCompat.WebMessageListener, Provider<Any?>, MolocoBidTokenListener, TargetSeeker.TimeConverter, Continuation<Any?, Any?>, LazyValue<Any?>, Executable<Any?>, io.bidmachine.media3.common.util.ListenerSet.Event<Any?>, ProgressiveMediaExtractor.Factory, BasicMessageChannel.MessageHandler<Any?>, OnFailureListener {

    /**
     * Opcode 1 evaluates an ItemPredicate on the input and returns its Boolean. Every other opcode
     * passes owner and the input, cast to v4_2, to a static helper, so a non-v4_2 input fails at
     * the cast.
     */
    override fun apply(p0: Any?): Any? {
        return when (opcode) {
            1 -> {
                (owner as ItemPredicate).invoke(p0) as Boolean
            }
            else -> com.applovin.impl.sdk.ad.b.A(owner as com.applovin.impl.sdk.ad.b, p0 as v4_2)
        }
    }

    override fun onAdLifecycleEvent(event: AdLifecycleEvent, type: ExtendedAdType, additionalInformation: Map<String, Any?>?) {
        (owner as AdController).onAdLifecycleEvent(event, type, additionalInformation)
    }

    override fun useCustomButtonUpdated() {
        ApsInterstitialActivity.a(owner as ApsInterstitialActivity)
    }

    /**
     * Lets an ExtractorsFactory owner serve as a ProgressiveMediaExtractor.Factory; the extractor
     * for each playerId comes from the static helper.
     */
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        return ProgressiveMediaSource.Factory.a(owner as ExtractorsFactory, playerId)
    }

    /**
     * Opcode 16 expects data to be a String for a MraidAdView owner. Every other opcode expects a
     * controller e value for a controller b owner, and data of a mismatched type throws at the
     * cast.
     */
    override fun execute(data: Any?) {
        when (opcode) {
            16 -> MraidAdView.e(owner as MraidAdView, data as String)
            else -> (owner as io.bidmachine.rendering.internal.controller.b).i(data as io.bidmachine.rendering.internal.controller.e)
        }
    }

    override fun executeSafely(data: Any?): Boolean {
        return io.bidmachine.util.a_2.a(this, data)
    }

    override fun onPostMessage(webView: WebView, message: WebMessageCompat, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: JavaScriptReplyProxy) {
        (owner as WebViewBridgeInterface).onHandleInvocation(webView, message, sourceOrigin, isMainFrame, replyProxy)
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        ConsentManager.c(owner as ConsentRequest, formError)
    }

    /**
     * Opcode 11 returns owner itself, so every get yields the same ParsingHistogramReporter
     * instance. Any other opcode calls the helper with owner as a Rendering.Orientation on each
     * get.
     */
    override fun get(): Any? {
        return when (opcode) {
            11 -> {
                (owner as ParsingHistogramReporter)
            }
            else -> AdaptiveRenderingParamsKt.f(owner as Rendering.Orientation)
        }
    }

    /**
     * Both branches pass a State owner and a Player.Listener argument to a static helper. Opcode 0
     * uses the types in this package, and every other opcode uses the copies under
     * io.bidmachine.media3.common.
     */
    override fun invoke(p0: Any?) {
        when (opcode) {
            0 -> {
                SimpleBasePlayer.f0(owner as SimpleBasePlayer.State, p0 as Player.Listener)
            }
            else -> io.bidmachine.media3.common.SimpleBasePlayer.A(
                owner as io.bidmachine.media3.common.SimpleBasePlayer.State,
                p0 as io.bidmachine.media3.common.Player.Listener
            )
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = owner as StreamMetadata
        // Converts microseconds to a sample index. It multiplies by sampleRate before dividing by
        // one million, so integer division drops only the final fraction, then clamps to 0 through
        // totalSamples - 1. For example, 1,500,000 us at 44,100 Hz gives 66,150; with 60,000 total
        // samples that becomes 59,999, and a negative time becomes 0.
        return PlatformUtil.clamp(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * Copies the finished task's outcome onto owner's TaskCompletionSource: its result on success,
     * its exception otherwise. Anyone waiting on that source therefore sees the same outcome, and
     * this continuation itself always returns null.
     */
    override fun then(p0: Task<Any?>): Any? {
        val successful = p0.isSuccessful
        val taskCompletionSource = owner as TaskCompletionSource<Any?>
        if (successful) {
            taskCompletionSource.setResult(p0.result)
        } else {
            taskCompletionSource.setException(p0.exception!!)
        }
        return null
    }

    /**
     * Takes the g0_2 value produced by the preceding task and submits, through g, a d0_2 built
     * from the tag "U" and owner as a String. It calls i on the same value only after g has
     * returned, then returns g's task as the continuation result.
     */
    override fun then(p0: Any?): Task<Void> {
        val topicsStore = p0 as g0_2
        FirebaseMessaging.m
        val task = topicsStore.g(d0_2("U", owner as String))
        topicsStore.i()
        return task
    }

    override fun onBidTokenResult(bidToken: String?, error: MolocoAdError.ErrorType?) {
        MolocoAdapter.f(owner as BiddingDataCallback, bidToken, error)
    }

    /**
     * Opcode 8 ignores the completed task and passes only owner, as an Intent, onward. Opcode 20
     * and the else branch pass the task along with a result callback, typed Result for 20 and
     * VoidResult otherwise.
     */
    override fun onComplete(result: Task<Any?>) {
        when (opcode) {
            8 -> {
                i0_2.a(owner as Intent)
            }
            20 -> {
                FlutterFirebaseAuthPlugin.b(owner as GeneratedAndroidFirebaseAuth.Result<Any?>, result)
            }
            else -> {
                FlutterFirebaseAuthUser.e(owner as GeneratedAndroidFirebaseAuth.VoidResult, result)
            }
        }
    }

    override fun onUnityAdsTokenReady(token: String?) {
        UnityMediationAdapter.a(owner as SignalCallbacks, token)
    }

    override fun onRemoteConfigUpdateFinished(status: AFf1oSDK) {
        AFa1uSDK.f(owner as AFa1uSDK, status)
    }

    /**
     * Routes an incoming channel message and its reply to the generated host API chosen by opcode;
     * each of 22 to 27 names one API type. Any other opcode treats owner as a PigeonApiWebView, so
     * a wrong opcode throws at the cast instead of being ignored.
     */
    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) {
        when (opcode) {
            22 -> {
                `GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`.u(owner as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, p0, p1)
            }
            23 -> {
                `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.f(owner as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, p0, p1)
            }
            24 -> {
                `GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`.q(owner as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, p0, p1)
            }
            25 -> {
                `Messages$InAppPurchaseApi$_CC`.i(owner as Messages.InAppPurchaseApi, p0, p1)
            }
            26 -> {
                io.flutter.plugins.pathprovider.a_2.g(owner as io.flutter.plugins.pathprovider.Messages.PathProviderApi, p0, p1)
            }
            27 -> {
                PigeonApiWebSettings.Companion.f(owner as PigeonApiWebSettings, p0, p1)
            }
            else -> {
                PigeonApiWebView.Companion.e(owner as PigeonApiWebView, p0, p1)
            }
        }
    }

    override fun onFailure(e: Exception) {
        // A null exception message falls back to a fixed text, so the channel never receives a
        // null message. The same text also goes under the "message" key of details and is reported
        // with the code BUILD_SHORT_LINK_FAILED.
        val errorMessage = e.message ?: "An unknown error has occurred."
        val details = HashMap<String, String>()
        details["message"] = errorMessage
        (owner as MethodChannel.Result).error("BUILD_SHORT_LINK_FAILED", errorMessage, details)
    }
}
