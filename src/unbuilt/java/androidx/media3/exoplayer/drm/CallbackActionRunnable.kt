/*
 * Dispatches a deferred two-argument call: the constructor captures an integer selector and two
 * untyped values, and run() later switches on the selector, casts each value to the type its
 * branch expects and forwards both to one target method. Most branches are a single forwarding
 * call. Selector 27 updates several fields on its first value, and 28 runs a Runnable and routes
 * its failure to a task. Every other selector, including negatives and values above 28, falls to
 * the final branch. The creator must pair each selector with matching argument types, since
 * nothing checks them until run() casts.
 */
package androidx.media3.exoplayer.drm

import app.dispatch.b0_2
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import androidx.room.QueryInterceptorDatabase
import androidx.work.impl.workers.ConstraintTrackingWorker
import b3.t_2
import com.applovin.impl.l2_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.facebook.FacebookSdk
import com.facebook.appevents.aam.MetadataViewObserver
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.Ua
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.pa_2
import com.ironsource.sd_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.MolocoAd
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.yandex.mobile.ads.impl.d21
import com.yandex.mobile.ads.impl.e21
import com.yandex.mobile.ads.impl.hb
import com.yandex.mobile.ads.impl.jb_2
import com.yandex.mobile.ads.impl.ml_2
import com.yandex.mobile.ads.impl.s6_2
import d8.c
import i6.q_2
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.Timeline
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource
import io.bidmachine.media3.ui.PlayerView
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import firestore.query.r_2

/** Runs one of several deferred actions, chosen by [kind], on two captured arguments. */
class CallbackActionRunnable(val kind: Int, val firstArg: Any?, val secondArg: Any?) : Runnable {
    /**
     * Each branch casts with as, so a value of the wrong type, or null where a non-null type is
     * expected, throws when run() executes rather than when the object is built. Generic casts
     * such as List<*> check only the outer type.
     */
    override fun run() {
        when (kind) {
            0 -> DrmSessionEventListener.EventDispatcher.d(firstArg as DrmSessionEventListener.EventDispatcher, secondArg as DrmSessionEventListener)
            1 -> QueryInterceptorDatabase.m(firstArg as QueryInterceptorDatabase, secondArg as String)
            2 -> com.applovin.impl.adview.a_2.a(firstArg as com.applovin.impl.adview.a_2, secondArg as MotionEvent)
            3 -> l2_2.N(firstArg as AppLovinAdDisplayListener, secondArg as AppLovinAd)
            4 -> FacebookSdk.i(firstArg as Context, secondArg as String)
            5 -> Ua.i(firstArg as Ua, secondArg as LevelPlayAdInfo)
            6 -> pa_2.s(firstArg as LevelPlayAdError, secondArg as pa_2)
            7 -> sd_2.h(firstArg as sd_2, secondArg as IronSourceError)
            // The show callback receives only the ad unit id read from the second value, not the
            // ad object itself.
            8 -> (firstArg as MolocoUnityShowCallback).onAdShowSuccess((secondArg as MolocoAd).adUnitId)
            9 -> AppBackgroundAwareHandler.b(firstArg as AppBackgroundAwareHandler, secondArg as Runnable)
            10 -> LinkHandler.a(firstArg as LinkHandler, secondArg as List<*>)
            11 -> SmaatoSdkRepository.p(firstArg as Consumer<*>, secondArg as Throwable)
            12 -> AdQualityViolationReporter.a(firstArg as AdQualityViolationReporter, secondArg as String)
            13 -> d21.b(firstArg as d21, secondArg as e21)
            14 -> jb_2.b(firstArg as jb_2, secondArg as hb)
            15 -> ml_2.e(firstArg as ml_2, secondArg as s6_2)
            16 -> (firstArg as c).a.unregisterReceiver(secondArg as c.b)
            17 -> SimpleBasePlayer.j(firstArg as SimpleBasePlayer, secondArg as q_2)
            18 -> AudioRendererEventListener.EventDispatcher.j(firstArg as AudioRendererEventListener.EventDispatcher, secondArg as Exception)
            19 -> PreloadMediaSource.b(firstArg as PreloadMediaSource, secondArg as Timeline)
            20 -> PlayerView.a(firstArg as PlayerView, secondArg as Bitmap)
            21 -> FlutterFirebaseAuthPlugin.k(firstArg as k6.f_2, secondArg as TaskCompletionSource<Map<String, *>>)
            22 -> FlutterFirebaseCrashlyticsPlugin.f(firstArg as Map<*, *>, secondArg as TaskCompletionSource<Void?>)
            23 -> FlutterFirebaseMessagingPlugin.d(firstArg as FlutterFirebaseMessagingPlugin, secondArg as TaskCompletionSource<Map<String, *>>)
            24 -> MetadataViewObserver.a(firstArg as View, secondArg as MetadataViewObserver)
            25 -> LevelPlayNativeAd.e(firstArg as LevelPlayNativeAd, secondArg as IronSourceError)
            26 -> ConstraintTrackingWorker.c(firstArg as ConstraintTrackingWorker, secondArg as q_2)
            27 -> {
                val player = firstArg as com.google.android.exoplayer2.source.k
                val seekMap = secondArg as t_2
                // -9223372036854775807L marks an unset time
                player.z = if (player.s == null) seekMap else t_2.b(-9223372036854775807L)
                player.A = seekMap.durationUs
                // B is true only when G is false and the map's duration is unset. For example, a
                // duration of 5000000 gives false whatever G is, and C below then becomes 1.
                player.B = !player.G && seekMap.durationUs == -9223372036854775807L
                player.C = if (player.B) 7 else 1
                // The stored duration, the map's seekable flag and B are handed to h_3.q together,
                // after the fields above are set.
                player.h_3.q(player.A, seekMap.isSeekable, player.B)
                // With w true the fields are still updated but l() is skipped.
                if (!player.w) player.l()
            }
            28 -> {
                val runnable = firstArg as Runnable
                // Only Exception subclasses reach setException on the second value's outer
                // instance; an Error thrown by the runnable propagates out of run().
                try { runnable.run() } catch (e: Exception) { (secondArg as w6.h.a).`this$0`.setException(e) }
            }
            else -> {
                // Reached for any selector not matched above. The index list is wrapped together
                // with the store into b0_2 and passed to localStore.a.C under the label Configure
                // indexes.
                val localStore = (firstArg as r_2).g_3
                localStore.a.C("Configure indexes", b0_2(0, localStore, secondArg as ArrayList<*>))
            }
        }
    }
}
