/*
 * Dispatches one deferred call, chosen by an integer, with two untyped objects cast to the types
 * that branch needs. Types 0 to 26 mostly forward to a single static method or listener. Branch 20
 * refreshes settings and then schedules a background load, storing the resulting task on the
 * request. Every other type starts the event upload pipeline on an UploadEventDaemon. That
 * pipeline combines a periodic tick with the event hub's stream, filters the result and subscribes
 * to it. It keeps the subscription in the daemon's disposables and reports the start to the shared
 * state tracker.
 */
package androidx.media3.exoplayer.audio

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.view.inputmethod.a_2
import androidx.media3.common.Timeline
import androidx.media3.common.y_2
import androidx.media3.common.z_2
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import audiosink.AudioSinkHolder
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.s3_2
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.SessionEventsState
import com.google.android.gms.tasks.Tasks
import com.inmobi.media.tc_2
import com.ironsource.Bf
import com.ironsource.Mc
import com.ironsource.pa_2
import com.renlarix.sdk.RenlaRixOmniAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.c
import com.smaato.sdk.core.linkhandler.IntentLauncher
import com.smaato.sdk.core.mvvm.model.AdResponse
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker
import com.smaato.sdk.video.vast.widget.element.VastElementView
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.services.ads.UnityAdsImplementation
import com.yandex.mobile.ads.impl.bg_2
import com.yandex.mobile.ads.impl.fw
import com.yandex.mobile.ads.impl.il_2
import com.yandex.mobile.ads.impl.j6_2
import com.yandex.mobile.ads.impl.kh1
import com.yandex.mobile.ads.impl.s6_2
import com.yandex.mobile.ads.impl.z82
import executors.AppExecutors
import functions.Checks
import functions.FunctionAdapters
import guru.core.analytics.impl.CombineEventsFunction
import guru.core.analytics.impl.EventHub
import guru.core.analytics.impl.EventMapFunction
import guru.core.analytics.impl.UploadEventDaemon
import io.appmetrica.analytics.impl.x0_2
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.model.BrokenCreativeEvent
import java.util.concurrent.TimeUnit
import jobs.StartWorkTask
import lifecycle.StateTracker
import lifecycle.TrackerState
import loader.LoadCallable
import loader.LoadRequest
import logging.Logger
import net.pubnative.lite.sdk.viewability.ViewabilityManager
import operators.CombinedStream
import operators.IntervalStream
import operators.MappedStream
import operators.WrappedStream
import reactive.OverflowMode
import reactive.Stream
import schedulers.SchedulerPool
import settings.Settings
import streams.Source
import subscribers.CallbackSubscriber

/** Runs one of several deferred calls, chosen by [type], with [target] and [argument]. */
class ImpressionRegistrar(@JvmField val type: Int, @JvmField val target: Any, @JvmField val argument: Any) : Runnable {

    override fun run() {
        when (type) {
            0 -> AudioRendererEventListener.EventDispatcher.f(target as AudioRendererEventListener.EventDispatcher, argument as AudioSink.AudioTrackConfig)
            1 -> DownloadHelper.e(target as DownloadHelper, argument as DownloadHelper.Callback)
            2 -> PreloadMediaSource.e(target as PreloadMediaSource, argument as Timeline)
            3 -> ApsAsyncUtil.b(target as ApsAsyncUtil.ApsReturnRunnable, argument as ApsAsyncUtil.ApsExecutionListener)
            4 -> l2_2.e(target as AppLovinAdDisplayListener, argument as AppLovinAd)
            5 -> MaxFullscreenAdImpl.b.e(target as MaxFullscreenAdImpl.b, argument as MaxAd)
            6 -> s3_2.f(target as s3_2, argument as String)
            // The static method belongs to AppEventQueue, while both objects are the pair and its
            // session events state.
            7 -> AppEventQueue.d(target as AccessTokenAppIdPair, argument as SessionEventsState)
            8 -> Bf.f(target as Bf, argument as Array<Mc>)
            // The owning type pa_2 arrives as the argument and the ad info as the target, the
            // reverse of the usual layout.
            9 -> pa_2.g(target as LevelPlayAdInfo, argument as pa_2)
            10 -> RenlaRixOmniAd.e(target as RenlaRixOmniAd, argument as RenlaRixOmniAd.AdState)
            11 -> IntentLauncher.a(target as IntentLauncher, argument as Intent)
            12 -> SmaatoSdkRepository.g(target as Consumer<*>, argument as AdResponse)
            13 -> VastBeaconTracker.a(target as VastBeaconTracker, argument as Set<*>)
            14 -> VastElementView.g(target as VastElementView, argument as String)
            15 -> UnityAdsImplementation.a(target as IUnityAdsLoadListener, argument as String)
            16 -> bg_2.a_2.c(target as bg_2.a_2, argument as fw)
            17 -> il_2.e(target as il_2, argument as s6_2)
            // The method belongs to kh1, which is passed as the argument, while the target is a
            // j6_2.
            18 -> kh1.b(target as j6_2, argument as kh1)
            19 -> z82.a_2.c(target as z82.a_2, argument as Exception)
            20 -> with(target as LoadRequest) {
                (argument as Settings.Handle).refresh()
                // Tasks.call runs the callable on the background executor and returns a Task,
                // which replaces whatever was in the request's task field.
                task = Tasks.call(AppExecutors.background, LoadCallable(this))
            }
            21 -> x0_2.a(target as x0_2, argument as Context)
            22 -> BasePreloadManager.a(target as BasePreloadManager, argument as MediaSource)
            23 -> FullScreenAd.m(target as FullScreenAd, argument as BrokenCreativeEvent)
            24 -> ViewabilityManager.a(target as ViewabilityManager, argument as Application)
            25 -> tc_2.b(target as tc_2, argument as Map<*, *>)
            // Mirrors type 19 of BannerShowRequest through the same holder path, but reports the
            // exception as an audio sink error.
            26 -> (target as AudioSinkHolder).holder.`this$0`.r.onAudioSinkError(argument as Exception)
            else -> {
                // Combines a periodic tick with the event stream and keeps the subscription in the daemon.
                val daemon = target as UploadEventDaemon
                // StartWorkTask is queued on the hub executor on its own, separately from the
                // stream built below.
                EventHub.executor.execute(StartWorkTask())
                Logger.log("startWork")
                // The period is read in seconds, because the unit chosen below is
                // TimeUnit.SECONDS.
                val period = daemon.pollInterval
                UploadEventDaemon.log.debug("pollEvents()!! $period ${daemon.batchSize}")
                val unit = TimeUnit.SECONDS
                val scheduler = SchedulerPool.background
                Checks.requireNonNull(unit, "unit is null")
                Checks.requireNonNull(scheduler, "scheduler is null")
                // The initial delay is fixed at 5 seconds and the period is clamped to at least 0.
                // For example, a pollInterval of 30 gives ticks at 5, 35 and 65 seconds, while a
                // negative interval becomes 0.
                val interval = IntervalStream(Math.max(0L, 5L), Math.max(0L, period), unit, scheduler)
                val ticks = WrappedStream(interval)
                val events = EventHub.events.toFlowable(OverflowMode.DROP)
                val mapped = MappedStream(events, a_2(EventMapFunction.INSTANCE, 26))
                val combiner = FunctionAdapters.wrap(y_2(CombineEventsFunction(daemon), 27))
                // Ticks come first and mapped events second, and the combiner built from
                // CombineEventsFunction with the daemon receives the sources in this order.
                val sources = arrayOf<Source<*>>(ticks, mapped)
                val bufferSize = Stream.bufferSize
                // The shared buffer size must be positive before CombinedStream is built with it.
                Checks.requirePositive(bufferSize, "bufferSize")
                val combined = CombinedStream(sources, combiner, bufferSize)
                // The filter predicate is also built around the daemon, so the combine and filter
                // steps both read its state.
                val filtered = combined.filter(z_2(c(daemon, 2), 24))
                val subscriber = CallbackSubscriber(FunctionAdapters.emptyConsumer, FunctionAdapters.errorConsumer)
                filtered.subscribe(subscriber)
                // Storing the subscriber in the daemon's disposables gives the daemon a handle on
                // the running subscription.
                daemon.disposables.add(subscriber)

                Logger.log("UploadEventDaemon started!!")
                // The argument is the start delay in seconds as a Long and is used only in this
                // report; the interval above uses its own 5-second initial delay.
                val params = mapOf("startUploadDelayInSecond" to (argument as Long))
                StateTracker.shared.get().onStateChanged(TrackerState.STATE_START_WORK, params)
            }
        }
    }
}
