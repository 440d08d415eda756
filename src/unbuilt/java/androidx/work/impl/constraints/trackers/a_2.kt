/*
 * Runs one deferred action chosen by kind, casting the stored receiver and argument to the types
 * that action expects, so a wrong pairing fails with a ClassCastException only when run. Most
 * kinds hand both values straight to a helper in a platform or third-party SDK class. Kinds 14,
 * 22, 24, 25 and 28 and the default branch do their work inline: they stamp a run time, forward a
 * player event, fail a method call, open the privacy options form, pass an action to its handler
 * or complete a future.
 */
package androidx.work.impl.constraints.trackers

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v1
import com.applovin.sdk.AppLovinAdLoadListener
import com.appsflyer.internal.AFj1wSDK
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.d1_2
import com.inmobi.media.pc_2
import com.ironsource.f3_2
import com.ironsource.l9_2
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.nf_2
import com.ironsource.sdk.controller.v_2
import com.smaato.sdk.nativead.repository.NativeAdRepository
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.yandex.mobile.ads.impl.d4_2
import com.yandex.mobile.ads.impl.lk0
import com.yandex.mobile.ads.impl.ri0
import com.yandex.mobile.ads.impl.z3_2

import futures.TaskFuture

import guru.core.consent.gdpr.ConsentManager

import handlers.Action
import handlers.ActionHandler

import io.appmetrica.analytics.impl.q0_2
import io.appmetrica.analytics.impl.r4_2
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.model.PrivacySheetParams
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin

import java.io.IOException
import java.util.Date
import java.util.HashSet

import net.pubnative.lite.sdk.utils.PNBitmapDownloader

import guru.platform.PlatformDataPlugin
import platform.PrivacyFormResultCallback

import playback.PlayerEventTask

import playerevents.PlayerEvent

import timing.TimedAction

/**
 * Holds fixed values once built: kind selects the branch in run, and receiver and argument are
 * that branch's two inputs.
 */
class a_2(@JvmField val kind: Int, @JvmField val receiver: Any?, @JvmField val argument: Any?) : Runnable {

    /**
     * The call is dropped; this always yields kind 25 with the plug-in as receiver and the result
     * as argument.
     */
    constructor(plugin: PlatformDataPlugin, call: MethodCall, result: MethodChannel.Result) : this(25, plugin, result)

    // Runs the action selected by kind with the stored receiver and argument.
    override fun run() {
        // Any kind outside 0 to 28, including negatives, falls to the else branch.
        when (kind) {
            0 -> ConstraintTracker.a(receiver as List<*>, argument as ConstraintTracker<*>)
            1 -> ApsAdViewImpl.f(receiver as ApsAdViewImpl, argument as String)
            2 -> AppLovinAdServiceImpl.e(receiver as AppLovinAdLoadListener, argument as b)
            3 -> k.b(receiver as k, argument as String)
            // Here the helper takes the argument first and the receiver second, unlike most
            // branches.
            4 -> ImageViewUtils.d(argument as Uri, receiver as ImageView)
            5 -> v1.F(receiver as v1, argument as String)
            6 -> AFj1wSDK.a(receiver as AFj1wSDK, argument as Context)
            7 -> f3_2.b(receiver as IronSourceError, argument as f3_2)
            8 -> l9_2.b(receiver as l9_2, argument as IronSourceError)
            9 -> nf_2.c(receiver as TestSuiteActivity, argument as LevelPlayBannerAdView)
            10 -> v_2.b(receiver as v_2, argument as String)
            11 -> ShowOperationState.b(receiver as ShowOperationState, argument as String)
            12 -> ri0.f(receiver as HashSet<*>, argument as lk0)
            13 -> z3_2.b(receiver as z3_2, argument as d4_2)
            14 -> {
                val timedAction = receiver as TimedAction
                // The wall-clock time is stored before the wrapped runnable starts, so it marks
                // the start even if that runnable throws.
                timedAction.lastRunTime = Date().time
                (argument as Runnable).run();
            }
            // Unlike its neighbours, this calls a method on the receiver rather than a static
            // helper.
            15 -> (receiver as q0_2).a(argument as r4_2)
            16 -> DownloadHelper.b(receiver as DownloadHelper, argument as IOException)
            17 -> AdView.b(receiver as AdView, argument as PrivacySheetParams)
            18 -> FlutterFirebaseAnalyticsPlugin.v(
                    receiver as TaskCompletionSource<String?>, argument as FlutterFirebaseAnalyticsPlugin)
            19 -> FlutterFirebaseFirestorePlugin.c(
                    receiver as GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp,
                    argument as GeneratedAndroidFirebaseFirestore.Result<MutableList<Void?>>)
            20 -> FlutterFirebaseMessagingPlugin.i(
                    receiver as FlutterFirebaseMessagingPlugin, argument as TaskCompletionSource<String?>)
            21 -> NativeAdRepository.t(receiver as ImageView, argument as Bitmap)
            22 -> {
                val playerEventTask = receiver as PlayerEventTask
                // Reaches the target through the task's listener chain and hands it the event.
                playerEventTask.playerListener.outer.r.b(argument as PlayerEvent)
            }
            23 -> PNBitmapDownloader.a(receiver as PNBitmapDownloader, argument as Bitmap)
            24 -> {
                val just = receiver as MethodChannel.Result
                // A method named load would get the message "load not impl!" with empty details.
                just.error("not impl!!!", (argument as MethodCall).method + " not impl!", "")
            }
            25 -> {
                val platformDataPlugin = receiver as PlatformDataPlugin
                (platformDataPlugin.lazyDisplayInfo.value as ConsentManager).showPrivacyOptionsForm(
                        platformDataPlugin.activity!!, PrivacyFormResultCallback(argument as MethodChannel.Result))
            }
            26 -> d1_2.b(receiver as com.inmobi.media.k, argument as String)
            // The argument is passed on without a cast.
            27 -> pc_2.a(receiver as pc_2, argument)
            28 -> {
                val action = argument as Action
                (receiver as ActionHandler).handle(action)
            }
            else -> {
                val runnable = receiver as Runnable
                val future = (argument as TaskFuture.Runner).outer
                // The future gets null on success; an Exception from the runnable is stored in it
                // instead of escaping, while an Error is not caught.
                try {
                    runnable.run()
                    future.set(null)
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
        }
    }
}
