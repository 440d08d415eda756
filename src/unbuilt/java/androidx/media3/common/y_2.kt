/*
 * Adapts one object to a second set of callback interfaces: extractors, window insets, ad refresh
 * and callbacks, function-style mappers, listener events and Flutter message handlers. Each
 * instance stores a target and an int kind. Most overrides cast target to the single type they
 * need and forward to a helper, while apply, get, invoke, onApplyWindowInsets and onMessage branch
 * on kind, with an else branch for every unlisted value. The same number means different things
 * per method: kind 2 picks MainActivity for insets but falls to the else branch of apply, get,
 * invoke and onMessage. Casts fail only when the matching callback fires.
 */
package androidx.media3.common

import android.app.usage.UsageStatsManager
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ListenerSet
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.text.SubtitleParser

import app.guru.system.NewGuruActivity

import chain.PairMapper

import com.applovin.impl.v4_2
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.RenlaRixRewardedAd
import com.renlarix.sdk.internal.AdRefresher
import com.renlarix.sdk.internal.Callback

import guru.core.analytics.impl.EventFilter

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.C2
import io.appmetrica.analytics.impl.e2
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.media3.extractor.text.SubtitleExtractor
import io.bidmachine.nativead.NativeAdObject
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.util.SafeExecutable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.core.`GeneratedAndroidFirebaseCore$FirebaseCoreHostApi$_CC`
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.inapppurchase.`Messages$InAppPurchaseApi$_CC`
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient

import listeners.ListenerQueue

import math.puzzle.games.crossmath.number.puzzles.free.MainActivity

/** Routes callbacks of many listener interfaces to the handler selected by [kind]. */
class y_2(
    val target: Any?,
    val kind: Int,
) : ListenerSet.Event<Any?>,
    ExtractorsFactory,
    OnApplyWindowInsetsListener,
    Function<Any?, Any?>,
    AdRefresher.Listener,
    Callback,
    FunctionWithThrowable,
    LazyValue,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
    Consumer<Any?>,
    SafeExecutable,
    BasicMessageChannel.MessageHandler<Any?>,
    ListenerQueue.TaskListener,
    PairMapper {

    /**
     * Ignores kind: target must be a SubtitleExtractor and value a CuesWithTiming.
     */
    override fun accept(value: Any?) {
        SubtitleExtractor.a(target as SubtitleExtractor, value as CuesWithTiming)
    }

    /**
     * Kind 3 maps a v4_2 value through com.applovin.impl.sdk.ad.b.x with the target. Every other
     * kind expects an e2 target, and its nullable cast lets a null UsageStatsManager through to
     * C2.c.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        3 -> com.applovin.impl.sdk.ad.b.x(target as com.applovin.impl.sdk.ad.b, value as v4_2)
        else -> C2.c(target as e2, value as UsageStatsManager?)
    }

    /**
     * target must be a RenlaRixRewardedAd and value a non-null String, so a null value fails the
     * cast.
     */
    override fun call(value: Any?) {
        RenlaRixRewardedAd.d(target as RenlaRixRewardedAd, value as String)
    }

    /**
     * Same shape as the extractor factory in w_2, but the array comes from Mp4Extractor.b with the
     * SubtitleParser.Factory target.
     */
    override fun createExtractors(): Array<Extractor> = Mp4Extractor.b(target as SubtitleParser.Factory)

    /**
     * Passes this instance and the value to io.bidmachine.util.b.a, and target is not read here.
     */
    override fun execute(value: Any?) {
        io.bidmachine.util.b.a(this, value)
    }

    /**
     * Returns whatever the helper reports for this instance and value.
     */
    override fun executeSafely(value: Any?): Boolean = io.bidmachine.util.a_2.a(this, value)

    override fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean): ExtractorsFactory = androidx.media3.extractor.c.b(this, textTrackTranscodingEnabled)

    /**
     * Kind 7 builds the value from a Rendering.CacheType target, and every other kind expects an
     * InternalAd.
     */
    override fun get(): Any? = when (kind) {
        7 -> AdaptiveRenderingParamsKt.e(target as Rendering.CacheType)
        else -> InternalAd.c(target as InternalAd)
    }

    /**
     * Kind 0 uses the androidx player classes, and kinds 9 and 10 use the io.bidmachine copies of
     * SimpleBasePlayer. Every other kind reads field O of an exoplayer2 j target and passes it to
     * onAvailableCommandsChanged.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> SimpleBasePlayer.d(target as Tracks, listener as Player.Listener)
            9 -> io.bidmachine.media3.common.SimpleBasePlayer.H(target as io.bidmachine.media3.common.SimpleBasePlayer.State, listener as io.bidmachine.media3.common.Player.Listener)
            10 -> io.bidmachine.media3.common.SimpleBasePlayer.F(target as io.bidmachine.media3.common.Tracks, listener as io.bidmachine.media3.common.Player.Listener)
            else -> {
                (listener as com.google.android.exoplayer2.u_2.c).onAvailableCommandsChanged((target as com.google.android.exoplayer2.j).O)
            }
        }
    }

    override fun onAdRefresh() {
        RenlaRixBannerAd.b(target as RenlaRixBannerAd)
    }

    /**
     * Same behaviour as the insets listener in the main source set: a visible status or navigation
     * bar restarts the host's delayed task, and hidden bars cancel it. The insets are then passed
     * to the view's default handling and returned.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            2 -> {
                val statusBarsVisible = insets.isVisible(WindowInsetsCompat.Type.statusBars())
                val flag = MainActivity.DEFAULT_FLAG
                if (statusBarsVisible || insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                    Log.d("MainActivity", "status bar or navigationBar changed")
                    val handler = (target as MainActivity).mainHandler
                    val uiRunnable = (target as MainActivity).hideUiTask
                    handler.removeCallbacks(uiRunnable)
                    // MainActivity's hideUiTask waits 1500 ms. Calling removeCallbacks first keeps
                    // a single pending copy, so each new insets event pushes the run back.
                    handler.postDelayed(uiRunnable, 1500L)
                } else {
                    Log.d("MainActivity", "status bar or navigationBar not changed")
                    (target as MainActivity).mainHandler.removeCallbacks((target as MainActivity).hideUiTask)
                }
                return ViewCompat.onApplyWindowInsets(v, insets)
            }
            else -> {
                val view = v
                val insets2 = insets
                val statusBarsVisible = insets2.isVisible(WindowInsetsCompat.Type.statusBars())
                val flag = NewGuruActivity.DEFAULT_FLAGS
                if (statusBarsVisible || insets2.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                    val handler = (target as NewGuruActivity).mainHandler
                    val actionRunnable = (target as NewGuruActivity).timeoutRunnable
                    handler.removeCallbacks(actionRunnable)
                    // NewGuruActivity's timeoutRunnable uses a shorter 1000 ms delay, restarted
                    // the same way.
                    handler.postDelayed(actionRunnable, 1000L)
                } else {
                    (target as NewGuruActivity).mainHandler.removeCallbacks((target as NewGuruActivity).timeoutRunnable)
                }
                // view and insets2 are plain aliases of v and insets, so the result matches the
                // kind 2 branch.
                return ViewCompat.onApplyWindowInsets(view, insets2)
            }
        }
    }

    /**
     * target must be a NativeAdObject, and the nullable Boolean cast lets a null value reach
     * NativeAdObject.a.
     */
    override fun onExecute(value: Any?) {
        NativeAdObject.a(target as NativeAdObject, value as Boolean?)
    }

    /**
     * Kinds 13 through 22 each pick one Flutter plugin host API, among them Firebase, in-app
     * purchase, path provider and webview, and kind 23 or any unlisted value falls to
     * PigeonApiWebViewClient. These numbers differ from w_2, where 13 selects FirebaseAppHostApi.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            13 -> {
                FirebaseAnalyticsHostApi.Companion.p(target as FirebaseAnalyticsHostApi, message, reply)
            }
            14 -> {
                `GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`.n(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply)
            }
            15 -> {
                `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.n(target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply)
            }
            16 -> {
                `GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`.d(target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply)
            }
            17 -> {
                `GeneratedAndroidFirebaseCore$FirebaseCoreHostApi$_CC`.d(target as GeneratedAndroidFirebaseCore.FirebaseCoreHostApi, message, reply)
            }
            18 -> {
                `Messages$InAppPurchaseApi$_CC`.f(target as Messages.InAppPurchaseApi, message, reply)
            }
            19 -> {
                io.flutter.plugins.pathprovider.a_2.c(target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply)
            }
            20 -> {
                PigeonApiClientCertRequest.Companion.a(target as PigeonApiClientCertRequest, message, reply)
            }
            21 -> {
                PigeonApiSslCertificateDName.Companion.d(target as PigeonApiSslCertificateDName, message, reply)
            }
            22 -> {
                PigeonApiWebSettings.Companion.e(target as PigeonApiWebSettings, message, reply)
            }
            else -> {
                PigeonApiWebViewClient.Companion.b(target as PigeonApiWebViewClient, message, reply)
            }
        }
    }

    /**
     * Passes this instance and the error, possibly null, to io.bidmachine.util.b.b.
     */
    override fun onThrows(error: Throwable?) {
        io.bidmachine.util.b.b(this, error)
    }

    /**
     * Hands this instance and the factory to the shared media3 helper, as the transcoding and
     * uri-based overrides do.
     */
    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory = androidx.media3.extractor.c.c(this, subtitleParserFactory)

    /**
     * The EventFilter result is cast to Boolean, so the filter has to return a non-null Boolean
     * even though the declared return type is Any.
     */
    override fun apply(first: Any, second: Any): Any = (target as EventFilter).invoke(first, second) as Boolean

    /**
     * Needs no kind, and the helper receives this instance with the uri and headers.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> =
        androidx.media3.extractor.c.a(this, uri, responseHeaders)
}
