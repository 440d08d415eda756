/*
 * Dispatches a deferred two-argument call selected by an integer: run() switches on the selector,
 * casts the two captured values to the types that branch needs and hands them to one target
 * method. Most branches forward directly. Selector 8 turns a synchronous call into a task result,
 * 21 decides whether to restart remote streams after a reachability change, and 26 records a video
 * size and then notifies. Any selector outside 0 to 28 ends in the last branch. Arguments are
 * untyped, so the creator must pair each selector with matching values.
 */
package androidx.media3.exoplayer.drm

import android.app.ApplicationExitInfo
import android.os.Bundle
import android.webkit.WebView
import androidx.media3.common.w_2
import b7.v_2
import com.applovin.impl.h2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r1
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.t2_2
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.facebook.login.LoginLogger
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.media.M0
import com.ironsource.B9
import com.ironsource.Sd
import com.ironsource.Ua
import com.ironsource.Wd
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.ee_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.pa_2
import com.ironsource.ud_2
import com.renlarix.sdk.RenlaRixRewardedAd
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.MolocoAd
import com.smaato.sdk.banner.viewmodel.BannerViewModel
import com.smaato.sdk.banner.widget.BannerView
import com.smaato.sdk.core.util.fi.Consumer
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.yandex.mobile.ads.impl.d21
import com.yandex.mobile.ads.impl.fi_2
import com.yandex.mobile.ads.impl.i22
import com.yandex.mobile.ads.impl.s6_2
import com.yandex.mobile.ads.impl.vi_2
import d8.d
import io.appmetrica.analytics.impl.E0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.audio.AudioSink
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import firestore.query.a0_2

/** Runs one of several deferred actions, chosen by [kind], on two captured arguments. */
class ListenerActionRunnable(val kind: Int, val firstArg: Any?, val secondArg: Any?) : Runnable {
    /**
     * Casts are unchecked until this point, so a mismatched or unexpected null argument fails
     * inside run(), on whatever thread executes it.
     */
    override fun run() {
        when (kind) {
            0 -> DrmSessionEventListener.EventDispatcher.b(firstArg as DrmSessionEventListener.EventDispatcher, secondArg as DrmSessionEventListener)
            1 -> (firstArg as v_2).a(secondArg as j7.g)
            2 -> com.applovin.impl.adview.a_2.t(firstArg as com.applovin.impl.adview.a_2, secondArg as WebView)
            3 -> h2_2.c(firstArg as h2_2, secondArg as b)
            4 -> MaxFullscreenAdImpl.b.f(firstArg as MaxFullscreenAdImpl.b, secondArg as t2_2)
            5 -> r1.d(firstArg as com.applovin.impl.adview.g, secondArg as Runnable)
            6 -> com.applovin.impl.sdk.l_2.a(firstArg as com.applovin.impl.sdk.l_2, secondArg as AppLovinBidTokenCollectionListener)
            7 -> LoginLogger.a(firstArg as LoginLogger, secondArg as Bundle)
            8 -> {
                // The task gets either cfm.a()'s return value or the Exception that call throws. A
                // waiter is therefore not left pending unless an Error escapes.
                val tr = secondArg as TaskCompletionSource<String?>
                val cfm = firstArg as FirebaseMessaging
                try {
                    tr.setResult(cfm.a())
                } catch (exc: Exception) { tr.setException(exc) }
            }
            9 -> Ua.e(firstArg as Ua, secondArg as LevelPlayAdInfo)
            10 -> PangleAdapter.g(firstArg as PangleAdapter, secondArg as String)
            11 -> ee_2.j(firstArg as Wd, secondArg as Sd)
            12 -> pa_2.q(firstArg as LevelPlayAdInfo, secondArg as pa_2)
            13 -> ud_2.b(firstArg as ud_2, secondArg as B9)
            14 -> RenlaRixRewardedAd.b(firstArg as RenlaRixRewardedAd, secondArg as RenlaRixRewardedAd.Listener)
            // Only the ad unit id of the second value is forwarded to onAdClicked.
            15 -> (firstArg as MolocoUnityShowCallback).onAdClicked((secondArg as MolocoAd).adUnitId)
            16 -> BannerViewModel.n(firstArg as Consumer<*>, secondArg as BannerView)
            17 -> BiddingBaseManager.b(firstArg as BiddingBaseManager, secondArg as String)
            18 -> d21.e(firstArg as d21, secondArg as ArrayList<*>)
            19 -> fi_2.d(firstArg as fi_2, secondArg as i22)
            20 -> vi_2.b(firstArg as vi_2, secondArg as s6_2)
            21 -> {
                val remoteStore = firstArg as com.google.firebase.firestore.remote.k
                val onlineState = secondArg as d
                // True when the reported reachability already matches the tracked state
                val onlyOnlineTransitions = onlineState == d.REACHABLE &&
                        remoteStore.g.a == a0_2.ONLINE ||
                        (onlineState == d.UNREACHABLE &&
                                remoteStore.g.a == a0_2.OFFLINE)
                val restartStreamsIfHealthy = remoteStore.h_3
                // A restart needs both the h_3 flag set and a tracked state that differs from the
                // reported one. A matching report or a cleared flag leaves everything untouched.
                if (restartStreamsIfHealthy && !onlyOnlineTransitions) {
                    e8.k.a("RemoteStore", "Restarting streams for network reachability change.")
                    // The flag is cleared before the restart calls, so a later reachability change
                    // arriving while the flag is still false skips this block.
                    remoteStore.h_3 = false
                    remoteStore.a()
                    // The tracked state is set to UNKNOWN after a() and before j, i and b() run,
                    // so those later calls see neither ONLINE nor OFFLINE.
                    remoteStore.g.c(a0_2.UNKNOWN)
                    remoteStore.j.b()
                    remoteStore.i.b()
                    remoteStore.b()
                }
            }
            22 -> E0.a(firstArg as E0, secondArg as PluginErrorDetails)
            23 -> AudioRendererEventListener.EventDispatcher.l(firstArg as AudioRendererEventListener.EventDispatcher, secondArg as AudioSink.AudioTrackConfig)
            24 -> FlutterFirebaseFirestorePlugin.d(firstArg as GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp, secondArg as GeneratedAndroidFirebaseFirestore.Result<String?>)
            25 -> FlutterFirebaseMessagingPlugin.a(firstArg as Map<String?, String?>, secondArg as TaskCompletionSource<Map<String, *>>)
            26 -> {
                val source = firstArg as n4.n
                val player = source.b.`this$0`
                val videoSize = secondArg as n4.o
                // i0 is assigned before l.e runs, so the player field already holds the new size
                // when l.e is called with 25 and the wrapped size.
                player.i0 = videoSize
                player.l.e(25, w_2(videoSize, 21))
            }
            27 -> LevelPlayNativeAd.f(firstArg as LevelPlayNativeAd, secondArg as AdInfo)
            // Replies success with the captured string; this branch has no error reply.
            28 -> (firstArg as MethodChannel.Result).success(secondArg as String)
            else -> M0.a(firstArg as M0, secondArg as ApplicationExitInfo)
        }
    }
}
