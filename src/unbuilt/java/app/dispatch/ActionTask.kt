/*
 * Runs one of several actions on a target object, chosen by an integer kind, as a Runnable. run()
 * switches on kind, casts target to the type that branch expects and acts on it. Most branches
 * pass the cast target straight to a static method of another class. A few do the work inline:
 * they start a listener's worker, step a side-sheet settle, hide the system bars, or shut down a
 * remote store with its channel and local services. A target of the wrong type for its kind is
 * only detected when run() executes, as a ClassCastException at the cast.
 */
package app.dispatch

import android.net.Network

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import app.guru.system.GuruActivity

import client.AdEvent2
import client.ConnectionState

import com.amazon.device.ads.DTBAdMRAIDController
import com.applovin.impl.y3_2
import com.applovin.mediation.openwrap.ALPubMaticOpenWrapNative
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.gms.tasks.Tasks
import com.google.android.material.sidesheet.SideSheetBehavior
import com.inmobi.media.C0
import com.inmobi.media.M0
import com.inmobi.media.S2
import com.ironsource.sd_2
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache
import com.smaato.sdk.interstitial.view.InterstitialAdActivity

import io.bidmachine.rendering.ad.view.AdView
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import util.IndexLog

/**
 * The two values are fixed at construction, and nothing checks them there, so the caller must pair
 * each kind with a target of the matching type.
 */
class ActionTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int
): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // All three task classes in this package use kind 0 for a ListenTarget; this one
                // starts its worker.
                val lt = target as ListenTarget
                lt.worker.start()
            }
            1 -> {
                // Nullable casts such as this one let a null target reach the static method
                // unchecked, while kinds 11 and 13 cast to a non-null type and throw on null.
                DTBAdMRAIDController.c(target as DTBAdMRAIDController?)
            }
            2 -> {
                com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2?)
            }
            3 -> {
                com.applovin.impl.sdk.d.c(target as com.applovin.impl.sdk.d?)
            }
            4 -> {
                com.applovin.impl.sdk.l_2.b(
                    target as com.applovin.impl.sdk.l_2?
                )
            }
            5 -> {
                com.applovin.impl.v1.D(target as com.applovin.impl.v1?)
            }
            6 -> {
                y3_2.t(target as y3_2?)
            }
            7 -> {
                Task.Companion.g(
                    target as TaskCompletionSource<*>?
                )
            }
            8 -> {
                sd_2.i(
                    target as sd_2?
                )
            }
            9 -> {
                AppBackgroundAwareHandler.c(target as AppBackgroundAwareHandler?)
            }
            10 -> {
                ExpirationBasedDnsResourceCache.c(target as ExpirationBasedDnsResourceCache?)
            }
            11 -> {
                (target as InterstitialAdActivity).finish()
            }
            12 -> {
                AdView.l(target as AdView?)
            }
            13 -> {
                (target as StyledPlayerControlView).n()
            }
            14 -> {
                ALPubMaticOpenWrapNative.a(target as ALPubMaticOpenWrapNative?)
            }
            15 -> {
                // Kind 15: the b flag is cleared before the checks, so it stays false unless
                // loader.a sets it again on the continuing path.
                val loader = target as SideSheetBehavior.c
                loader.b = false
                val _this = loader.`this$0`
                val viewDragHelper = _this.j
                // continueSettling(true) advances the drag helper and returns true while it is
                // still settling; loader.a then runs again with the stored value. Once settling
                // stops, f is called only when the i field equals 2.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    loader.a(loader.a)
                } else if (_this.i == 2) {
                    _this.f(loader.a)
                }
            }
            16 -> {
                M0.a(target as M0?)
            }
            17 -> {
                S2.b(target as Network?)
            }
            18 -> {
                com.inmobi.media.v0.a(target as C0?)
            }
            19 -> {
                // Kind 19 lets content draw behind the system bars and then hides them. After the
                // first cast, target is smart-cast to GuruActivity, so the later getWindow() calls
                // need no second cast.
                WindowCompat.setDecorFitsSystemWindows(
                    (target as GuruActivity).getWindow(),
                    false
                )
                WindowCompat.getInsetsController(
                    target.getWindow(),
                    target.getWindow().decorView
                ).apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                    systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
            20 -> {
                com.chartboost.sdk.impl.c.a(target as com.chartboost.sdk.impl.c?)
            }
            21 -> {
                // Kind 21 shuts down in a fixed order: monitor callback, h_3 flag and a(),
                // channel, connection state, local store, then the optional scheduler and job.
                target as AdEvent2
                val remoteStore = target.remoteStore
                IndexLog.debug("RemoteStore", "Shutting down")
                val monitor = remoteStore.e
                val unregister = monitor.unregisterCallback
                // The callback runs at most once; setting it to null makes a repeated shutdown
                // skip it.
                if (unregister != null) {
                    unregister.run()
                    monitor.unregisterCallback = null
                }
                remoteStore.h_3 = false
                remoteStore.a()
                val channelHolder = remoteStore.d.c.d_3
                val tag = com.google.firebase.firestore.remote.g::class.java.simpleName
                run shutdownChannel@{
                    // Tasks.await blocks until the channel task finishes and throws
                    // IllegalStateException on the main thread, so this branch must run on a
                    // background thread.
                    val channel = try {
                        Tasks.await(channelHolder.channelTask)
                    } catch (e: ExecutionException) {
                        IndexLog.warn(
                            tag,
                            "Channel is not initialized, shutdown will just do nothing. Channel initializing run into exception: %s",
                            e
                        )
                        // The labeled return leaves only the channel block, so the connection
                        // state, local store, scheduler and job are still shut down.
                        return@shutdownChannel
                    } catch (e: InterruptedException) {
                        IndexLog.warn(tag, "Interrupted while retrieving the gRPC Managed Channel")
                        // Re-setting the interrupt flag keeps the interruption visible to later
                        // code after the exception has been handled here.
                        Thread.currentThread().interrupt()
                        return@shutdownChannel
                    }
                    channel.shutdown()
                    try {
                        val unit = TimeUnit.SECONDS
                        // awaitTermination returns false on timeout. This gives a one-second
                        // graceful wait, then shutdownNow and up to 60 more seconds, so this
                        // thread can be blocked for about 61 seconds.
                        if (!channel.awaitTermination(1L, unit)) {
                            IndexLog.debug(
                                tag,
                                "Unable to gracefully shutdown the gRPC ManagedChannel. Will attempt an immediate shutdown."
                            )
                            channel.shutdownNow()
                            if (!channel.awaitTermination(60L, unit)) {
                                IndexLog.warn(tag, "Unable to forcefully shutdown the gRPC ManagedChannel.")
                            }
                        }
                    } catch (e: InterruptedException) {
                        // An interrupt during either wait skips any further waiting and forces an
                        // immediate shutdown.
                        channel.shutdownNow()
                        IndexLog.warn(tag, "Interrupted while shutting down the gRPC Managed Channel")
                        Thread.currentThread().interrupt()
                    }
                }
                // The connection state is reported after the channel block even when that block
                // returned early.
                remoteStore.g.c(ConnectionState.UNKNOWN)
                target.localStore.shutdown()
                // The scheduler and the job may be null, and the safe calls skip whichever one is
                // absent.
                target.scheduler?.stop()
                target.scheduledJob?.stop()
            }
            22 -> {
                com.ogury.ad.internal.d1_2.a(target as com.ogury.ad.internal.d1_2?)
            }
            else -> {
                // Every kind not listed, including negative values and values above 22, ends here.
                FlutterFirebaseDynamicLinksPlugin.e(
                    target as com.google.android.gms.tasks.TaskCompletionSource<*>?
                )
            }
        }
    }
}
