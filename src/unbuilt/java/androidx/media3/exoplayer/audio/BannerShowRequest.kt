/*
 * Holds an integer selector and two untyped objects, and when run casts both to the types the
 * selected branch expects before making one call or running a short inline block. The caller fixes
 * the branch at construction, and nothing is checked until run. A selector paired with objects of
 * the wrong types therefore throws ClassCastException only when the Runnable executes. Types 0 to
 * 20 each have their own branch, and any other value, negatives included, falls to the final
 * branch. Most branches simply forward, while the cutout, queue and audio-error branches do their
 * own work.
 */
package androidx.media3.exoplayer.audio

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.video.VideoRendererEventListener
import audiosink.AudioSinkHolder
import callbacks.PendingCallback
import com.applovin.impl.l2_2
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.C0
import com.ironsource.Sd
import com.ironsource.ab_2
import com.ironsource.adapters.mintegral.MintegralAdapter
import com.monetization.ads.common.AdImpressionData
import com.ogury.ad.internal.h1_2
import com.ogury.ad.internal.v8_2
import com.unity3d.mediation.LevelPlayInitListener
import com.yandex.mobile.ads.impl.fd_2
import com.yandex.mobile.ads.impl.gd_2
import com.yandex.mobile.ads.impl.ih1
import com.yandex.mobile.ads.impl.jw0
import com.yandex.mobile.ads.impl.sc_2
import com.yandex.mobile.ads.impl.xc2
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import java.util.concurrent.CountDownLatch
import kotlin.collections.c0_2
import net.pubnative.lite.sdk.mraid.MRAIDView
import guru.platform.PlatformDataPlugin
import registry.ConcurrentQueueHolder
import net.pubnative.lite.sdk.mraid.MRAIDView as MraidView

/** Runs one of several deferred calls, chosen by [type], with [target] and [argument]. */
class BannerShowRequest(@JvmField val type: Int, @JvmField val target: Any, @JvmField val argument: Any) : Runnable {

    override fun run() {
        when (type) {
            // Branches like this one call a static method with target first and argument second,
            // so the selector alone decides which pair of types must be supplied.
            0 -> AudioRendererEventListener.EventDispatcher.c(target as AudioRendererEventListener.EventDispatcher, argument as DecoderCounters)
            1 -> VideoRendererEventListener.EventDispatcher.b(target as VideoRendererEventListener.EventDispatcher, argument as Exception)
            2 -> l2_2.u(target as AppLovinNativeAdLoadListener, argument as AppLovinError)
            3 -> l2_2.I(target as AppLovinBidTokenCollectionListener, argument as String)
            4 -> ab_2.e(target as Sd, argument as LevelPlayInitListener)
            5 -> MintegralAdapter.g(target as String, argument as MintegralAdapter)
            6 -> gd_2.b(target as gd_2, argument as fd_2)
            7 -> ih1.b(target as ih1, argument as AdImpressionData)
            8 -> jw0.b(target as jw0, argument as sc_2)
            9 -> xc2.b(target as xc2, argument as Map<*, *>)
            // This branch uses the io.bidmachine copies of the media3 audio types rather than the
            // androidx types imported above, so its objects must come from that package.
            10 -> io.bidmachine.media3.exoplayer.audio.DefaultAudioSink.b(
                target as io.bidmachine.media3.exoplayer.audio.AudioSink.Listener,
                argument as io.bidmachine.media3.exoplayer.audio.AudioSink.AudioTrackConfig
            )
            11 -> DrmSessionEventListener.EventDispatcher.e(target as DrmSessionEventListener.EventDispatcher, argument as DrmSessionEventListener)
            12 -> io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.i(
                target as io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher,
                argument as io.bidmachine.media3.exoplayer.DecoderCounters
            )
            // Here argument is passed first and target second, the reverse of most branches.
            13 -> FlutterFirebaseAnalyticsPlugin.g(argument as TaskCompletionSource<*>, target as FlutterFirebaseAnalyticsPlugin)
            14 -> FlutterFirebaseMessagingBackgroundService.a(target as Intent, argument as CountDownLatch)
            15 -> MraidView.e(target as MRAIDView, argument as String)
            16 -> {
                // Display cutout bounds are only available from API 28 on.
                val cutoutInsets = if (Build.VERSION.SDK_INT >= 28) {
                    (target as PlatformDataPlugin).activity?.window?.decorView?.rootWindowInsets?.displayCutout?.boundingRects?.p0() ?: c0_2.b_3
                } else {
                    c0_2.b_3
                }
                Log.d("PDC", "cutoutInsets:$cutoutInsets")
                // Each Rect becomes a map of its four edges as doubles; for example, top 0, bottom
                // 80, left 400, right 680 becomes 0.0, 80.0, 400.0, 680.0 under the matching keys.
                val result = cutoutInsets.map {
                    mapOf(
                        "top" to it.top.toDouble(),
                        "bottom" to it.bottom.toDouble(),
                        "left" to it.left.toDouble(),
                        "right" to it.right.toDouble(),
                    )
                }.p0()

                (argument as MethodChannel.Result).success(result)
            }
            17 -> C0.a(target as Context, argument as C0)
            18 -> {
                val holder = target as ConcurrentQueueHolder
                val callback = argument as PendingCallback
                // Locking the holder keeps the null check on ready and the following add together,
                // so another thread that locks the same holder cannot set ready between them.
                // While ready is null the callback itself is queued in pending; once ready is set,
                // the value from callback.get() is added instead.
                synchronized(holder) {
                    if (holder.ready == null) {
                        holder.pending.add(callback)
                    } else {
                        holder.ready.add(callback.get())
                    }
                }
            }
            19 -> with(target as AudioSinkHolder) {
                // Reaches the listener r through the holder's outer instance and reports the
                // exception as an audio codec error.
                holder.`this$0`.r.onAudioCodecError(argument as Exception)
            }
            20 -> h1_2.b(target as h1_2, argument as () -> Unit)
            else -> v8_2.a(target as v8_2, argument as (Any?) -> Unit)
        }
    }
}
