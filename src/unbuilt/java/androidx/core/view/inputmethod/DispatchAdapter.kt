/*
 * Adapts one object to many unrelated callback interfaces: each instance holds a target and an
 * integer type, and every callback casts target to the class that method expects and forwards the
 * call to a handler. Methods with several handlers switch on type, and each switch ends in an else
 * branch, so any unlisted type reaches the last handler. Methods with one handler ignore type
 * entirely. A caller must pair the target with the callback it will use, because each cast throws
 * ClassCastException on a mismatch. The instance keeps no state of its own besides these two
 * constructor values.
 */
package androidx.core.view.inputmethod

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.arch.core.util.Function
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.TsExtractor

import com.amazon.aps.ads.util.ApsMraidHandler
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.v4_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.ironsource.M2
import com.ironsource.O2
import com.ironsource.ma
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.d

import d6.g

import guru.core.analytics.impl.c

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.common.util.Clock
import io.bidmachine.media3.exoplayer.ExoPlayer
import io.bidmachine.media3.exoplayer.analytics.AnalyticsCollector
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.core.`GeneratedAndroidFirebaseCore$FirebaseCoreHostApi$_CC`
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.inapppurchase.`Messages$InAppPurchaseApi$_CC`
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest
import io.flutter.plugins.webviewflutter.PigeonApiGeolocationPermissionsCallback
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings

import kotlin.Unit

import net.pubnative.lite.sdk.api.RequestManager
import net.pubnative.lite.sdk.models.AdRequest
import net.pubnative.lite.sdk.models.AdRequestFactory

import nk.o

import rj.n

// Routes each callback to the handler selected by [type], passing [target] along.
class DispatchAdapter(
    val target: Any?, val type: Int
) : InputConnectionCompat.OnCommitContentListener,
    ListenerSet.Event<Any?>,
    ExtractorsFactory,
    Function<Any?, Any?>,
    O2,
    LazyValue<Any?>,
    g,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>,
    n,
    DTBMRAIDCloseButtonListener,
    AdRequestFactory.Callback,
    OnFailureListener {

    /**
     * The target must be the View that receives the content, and the boolean from
     * InputConnectionCompat.a is returned unchanged as the listener's answer.
     */
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?
    ): Boolean = InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)

    /**
     * Ignores type: target is taken as the event time and the listener argument as the
     * AnalyticsListener, and both go to DefaultAnalyticsCollector.z.
     */
    override fun invoke(listener: Any?) {
        DefaultAnalyticsCollector.z(target as AnalyticsListener.EventTime, listener as AnalyticsListener)
    }

    /**
     * Builds the extractor array from target, which must be a SubtitleParser.Factory; the three
     * overrides below pass this instance, not target, to helpers in androidx.media3.extractor.c.
     */
    override fun createExtractors(): Array<Extractor> = TsExtractor.b(target as SubtitleParser.Factory)

    override fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean): ExtractorsFactory =
        androidx.media3.extractor.c.b(this, textTrackTranscodingEnabled)

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory =
        androidx.media3.extractor.c.c(this, subtitleParserFactory)

    /**
     * The uri and headers go to c.a together with this instance, so this overload does not read
     * target itself.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, MutableList<String>>): Array<Extractor> =
        androidx.media3.extractor.c.a(this, uri, responseHeaders)

    /**
     * Types 3 and 8 call static helpers with target and input cast to their expected classes, and
     * 22 invokes target as jh.b and casts the result to Task. Any other type invokes target as c
     * and casts the result to Unit, which throws ClassCastException if c returns anything else.
     */
    override fun apply(input: Any?): Any? = when (type) {
        3 -> b.e(target as b, input as v4_2)
        8 -> ExoPlayer.Builder.p(target as AnalyticsCollector, input as Clock)
        22 -> (target as jh.b).invoke(input) as Task<*>
        else -> (target as c).invoke(input) as Unit
    }

    /**
     * Ignores type: the flag goes straight to ma.b with target as the ma instance, and the M2 it
     * returns is the result.
     */
    override fun a(flag: Boolean): M2 {
        return ma.b(target as ma, flag)
    }

    /**
     * Type 5 derives the value from a task-name target, while 6 and every other type read it from
     * an ad object. Nothing is cached here, so each call runs the helper again.
     */
    override fun get(): Any? = when (type) {
        5 -> AdaptiveRenderingParamsKt.b(target as Rendering.Phase.Event.Task.TaskName)
        6 -> InternalGAMAd.a(target as InternalGAMAd)
        else -> InternalAd.g(target as InternalAd)
    }

    /**
     * Type 10 completes a VoidResult from the task, and any other type hands the task to a Result
     * callback, so target must be the matching result kind.
     */
    override fun onComplete(task: Task<Any?>) {
        when (type) {
            10 -> FlutterFirebaseAuthPlugin.o(target as GeneratedAndroidFirebaseAuth.VoidResult, task)
            else -> FlutterFirebaseAuthUser.d(target as GeneratedAndroidFirebaseAuth.Result, task)
        }
    }

    /**
     * Types 9 and 12 through 20 each pick a host API handler that decodes message and answers
     * through reply. Every other value, 21 included, goes to the web-settings handler.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when(type) {
            9 -> FirebaseAnalyticsHostApi.m(target as FirebaseAnalyticsHostApi, message, reply)
            12 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`.q(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply)
            13 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.m(target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply)
            14 -> `GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`.c(target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply)
            15 -> `GeneratedAndroidFirebaseCore$FirebaseCoreHostApi$_CC`.c(target as GeneratedAndroidFirebaseCore.FirebaseCoreHostApi, message, reply)
            16 -> `Messages$InAppPurchaseApi$_CC`.e(target as Messages.InAppPurchaseApi, message, reply)
            17 -> io.flutter.plugins.pathprovider.a_2.b(target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply)
            18 -> PigeonApiClientCertRequest.c(target as PigeonApiClientCertRequest, message, reply)
            19 -> PigeonApiGeolocationPermissionsCallback.a(target as PigeonApiGeolocationPermissionsCallback, message, reply)
            20 -> PigeonApiSslCertificateDName.c(target as PigeonApiSslCertificateDName, message, reply)
            else -> PigeonApiWebSettings.j(target as PigeonApiWebSettings, message, reply)
        }
    }

    /**
     * Order on failure: the shared slot ng.c.a is cleared first, then the target callback receives
     * false, and the report is sent last.
     */
    override fun onFailure(it: Exception) {
        ng.c.a = null
        (target as d).invoke(false)
        val instanceHolder: o = yg.b.b_3
        // The failure is logged under CRONET_INIT_FAIL with it.message passed as is, so an
        // exception without a message sends null.
        yg.b.b_2.a().a(yg.a_2.CRONET_INIT_FAIL, it.message)
    }

    /**
     * Ignores type and returns whatever ApsMraidHandler.e yields for the target handler.
     */
    override fun useCustomButtonUpdated() = ApsMraidHandler.e(target as ApsMraidHandler)

    /**
     * Forwards the created request to RequestManager.a, with target as the manager.
     */
    override fun onRequestCreated(request: AdRequest) = RequestManager.a(target as RequestManager, request)
}
