/*
 * Follows the same adapter pattern over another set of callback interfaces, including two separate
 * media3 listener-event types and two separate predicate types. The overrides invoke, test,
 * execute, get and onMessage read branch to choose among several delegate types. The rest cast
 * delegate to one fixed type and forward the call. Most overrides are one-line forwards.
 * onPaidEvent is the exception: it logs the paid value, builds an AdEvent from the interstitial
 * controller's current state and dispatches it. A delegate or argument of the wrong type throws
 * ClassCastException only when that callback fires.
 */
package androidx.media3.common

import android.content.Intent
import android.os.Bundle

import androidx.arch.core.util.Function
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.window.embedding.ActivityRule
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.extensions.core.util.function.Predicate

import admob.AdEvent
import admob.InterstitialAdController

import com.applovin.impl.h3_2
import com.applovin.impl.j3_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v4_2
import com.chartboost.sdk.impl.w1
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.ironsource.b7_2
import com.ironsource.j4_2
import com.renlarix.sdk.vast.VastAdRenderer
import com.renlarix.videoplayer.controller.FullscreenChangedListener
import com.smaato.sdk.banner.csm.SMABannerNetworkEvent
import com.smaato.sdk.banner.model.csm.BannerCsmAdLoader
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector

import guru.ads.fusion.engine.AdType
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper

import io.bidmachine.AdRequest
import io.bidmachine.BidMachineFetcher
import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.protobuf.sdk.ContextualData
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.urllauncher.Messages
import io.flutter.plugins.webviewflutter.PigeonApiView
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import tasks.TaskSupplier

/**
 * Forwards each callback interface to the wrapped target; [branch] picks the target
 * where one interface serves several call sites.
 */
class MultiplexAdapter(
    val delegate: Any?,
    val branch: Int,
) : ListenerSet.Event<Any?>,
    Predicate<Any?>,
    Continuation<Any?, Any?>,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    h3_2.a_2,
    Function<Any?, Any?>,
    WebDialog.OnCompleteListener,
    j4_2.d,
    FullscreenChangedListener,
    com.smaato.sdk.core.util.fi.Predicate<Any?>,
    BiFunction<Any?, Any?, Any?>,
    LazyValue<Any?>,
    Executable<Any?>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnPaidEventListener,
    OnSuccessListener<Any?> {

    override fun invoke(listener: Any?) {
        when (branch) {
            // Branch 0 and branch 1 handle the androidx player and analytics events.
            0 -> SimpleBasePlayer.X(delegate as SimpleBasePlayer.State, listener as Player.Listener)
            1 -> DefaultAnalyticsCollector.d(delegate as AnalyticsListener.EventTime, listener as AnalyticsListener)
            // Branch 16 uses the io.bidmachine copy of the player state. Every other value falls
            // to that package's analytics collector, so both delegate and listener must be of the
            // io.bidmachine types.
            16 -> io.bidmachine.media3.common.SimpleBasePlayer.S(
                delegate as io.bidmachine.media3.common.SimpleBasePlayer.State,
                listener as io.bidmachine.media3.common.Player.Listener,
            )
            else -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.Z(
                delegate as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener,
            )
        }
    }

    /**
     * Both delegate and argument are cast to non-null Long, so a null argument throws before
     * j3_2.c runs.
     */
    override fun a_7(a: Any?): Any? = j3_2.c(delegate as Long, a as Long)

    override fun apply(a: Any?): Any? = AppLovinNativeAdImpl.a(delegate as AppLovinNativeAdImpl, a as v4_2)

    /**
     * Branch 2 tests an activity rule against an Intent. Every other branch treats delegate as a
     * String paired with a banner network event.
     */
    override fun test(a: Any?): Boolean = when (branch) {
        2 -> EmbeddingAdapter.c(delegate as ActivityRule, a as Intent)
        else -> BannerCsmAdLoader.b(delegate as String, a as SMABannerNetworkEvent)
    }

    /**
     * The completed task is ignored, including any failure it carries, and the continuation
     * returns the new Task from the supplier's call(). If call() returns a non-Task value, the
     * cast throws.
     */
    override fun then(task: Task<Any?>): Any? = (delegate as TaskSupplier).call() as Task<*>

    /**
     * The load error is passed through as given, so a null FormError reaches GdprHelper.f
     * unchanged.
     */
    override fun onConsentFormLoadFailure(formError: FormError?) {
        GdprHelper.f(delegate as ConsentRequest, formError)
    }

    override fun a(a: b7_2) {
        com.ironsource.sdk.controller.v_2.a(delegate as com.ironsource.sdk.controller.v_2, a)
    }

    override fun apply(a: Any?, b: Any?): Any? {
        // The first argument must be a map entry and the second a nullable String. Both go to the
        // injector held in delegate.
        return MacroInjector.a(delegate as MacroInjector, a as Map.Entry<*, *>, b as String?)
    }

    override fun execute(a: Any?) {
        when (branch) {
            // Branch 13 casts the argument to Boolean and sets it as the headset flag. Every other
            // branch expects an impression-data builder for the contextual-data builder.
            13 -> (delegate as Device.Builder).setHeadset(a as Boolean)
            else -> (delegate as ContextualData.Builder).setData(a as ContextualData.ImpressionData.Builder)
        }
    }

    /**
     * Branch 12 uses an ad request and branch 15 uses an ad object. Every other value treats
     * delegate as the video player activity.
     */
    override fun get(): Any? = when (branch) {
        12 -> BidMachineFetcher.a(delegate as AdRequest)
        15 -> GAMLoader.c(delegate as InternalGAMAd)
        else -> VideoPlayerActivity.a(delegate as VideoPlayerActivity)
    }

    // ---- BasicMessageChannel.MessageHandler ----
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Branches 19 through 25 each select one generated host-API handler. Any other value goes
        // to the web-view handler m, so delegate must match whichever API the branch names.
        when (branch) {
            19 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.e(delegate as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply)
            20 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.j(delegate as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply)
            21 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.u(delegate as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply)
            22 -> io.flutter.plugins.urllauncher.a_2.e(delegate as Messages.UrlLauncherApi, message, reply)
            23 -> PigeonApiView.d(delegate as PigeonApiView, message, reply)
            24 -> PigeonApiWebChromeClient.b(delegate as PigeonApiWebChromeClient, message, reply)
            25 -> PigeonApiWebSettings.a(delegate as PigeonApiWebSettings, message, reply)
            else -> PigeonApiWebView.m(delegate as PigeonApiWebView, message, reply)
        }
    }

    override fun onComplete(values: Bundle?, error: FacebookException?) {
        // The result bundle and the error are both forwarded as given, and either may be null.
        FacebookDialogFragment.b(delegate as FacebookDialogFragment, values, error)
    }

    override fun onPaidEvent(adValue: AdValue) {
        val controller = delegate as InterstitialAdController
        // valueMicros is the paid amount in micro-units of the currency, logged before the event
        // is built.
        controller.log("Interstitial ad paid event: ${adValue.valueMicros}")
        // adType is always Interstitial here. responseInfo is null when getInterstitialAd()
        // returns null, and networkType is null when adState or its adSource is null.
        val params = AdEvent(
            connectionType = controller.connectionType,
            adType = AdType.Interstitial,
            adUnitId = controller.config.adUnitId,
            responseInfo = controller.getInterstitialAd()?.responseInfo,
            adValue = adValue,
            networkType = controller.adState?.adSource?.networkType,
        )
        // Dispatch happens once per paid callback, after the log line, using the controller's
        // state as it stands at that moment.
        controller.dispatchEvent(params)
    }

    override fun onSuccess(result: Any?) {
        // The delegate must be a TaskSuccessReceiver, and the success result is forwarded to w1.a
        // without being checked.
        w1.a(delegate as TaskSuccessReceiver, result)
    }

    override fun onFullscreenChanged(isFullscreen: Boolean) {
        // The new fullscreen flag goes to the renderer held in delegate.
        VastAdRenderer.g(delegate as VastAdRenderer, isFullscreen)
    }
}
