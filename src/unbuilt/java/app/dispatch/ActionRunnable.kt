/*
 * Runs one of many actions on an untyped target, chosen by the integer kind fixed at construction.
 * run() casts the target to the type that kind expects and then acts on it. Some kinds do the work
 * here: kind 0 creates two SQLite tables, kind 5 publishes the current connection types, and kind
 * 26 runs a scheduled task's action. The other kinds forward to a method on the cast target. A
 * target of the wrong type throws ClassCastException, and non-null casts also fail when the target
 * is null.
 */
package app.dispatch

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper
import androidx.room.QueryInterceptorDatabase
import androidx.work.CoroutineWorker
import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.y3_2
import com.appsflyer.internal.AFd1ySDK
import com.google.android.material.search.SearchView
import com.inmobi.ads.InMobiBanner
import com.ironsource.Zd
import com.ironsource.adapters.inmobi.banner.InMobiBannerAdapter
import com.ironsource.ee_2
import com.ironsource.i6_2
import com.ironsource.sd_2
import com.ironsource.uf_2
import com.renlarix.sdk.RenlaRixRewardedAd
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.vungle.ads.internal.load.BaseAdLoader
import io.bidmachine.SessionManager
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource
import network.NetworkMonitor
import scheduling.Scheduler
import timing.Timer

/**
 * The target's runtime type must match what the branch for kind casts it to.
 */
class ActionRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        // Any kind not matched by 0 to 28, negatives included, falls to the final branch.
        when (kind) {
            0 -> {
                val database = (target as DatabaseHolder).database
                // CREATE TABLE without IF NOT EXISTS throws if bundles already exists, so this
                // kind can succeed only once per database. Creation times are split into whole
                // seconds and a nanosecond part.
                database.execSQL(
                    "CREATE TABLE bundles (" +
                            "bundle_id TEXT PRIMARY KEY, " +
                            "create_time_seconds INTEGER, " +
                            "create_time_nanos INTEGER, " +
                            "schema_version INTEGER, " +
                            "total_documents INTEGER, " +
                            "total_bytes INTEGER" +
                            ")"
                )
                // Named queries are keyed by name, and the bundled query is stored as raw bytes in
                // a BLOB column.
                database.execSQL(
                    "CREATE TABLE named_queries (" +
                            "name TEXT PRIMARY KEY, " +
                            "read_time_seconds INTEGER, " +
                            "read_time_nanos INTEGER, " +
                            "bundled_query_proto BLOB" +
                            ")"
                )
            }

            1 -> Fragment.a(target as Fragment?)
            2 -> (target as HlsSampleStreamWrapper.Callback).onPrepared()
            3 -> QueryInterceptorDatabase.g(target as QueryInterceptorDatabase?)
            4 -> CoroutineWorker.a(target as CoroutineWorker?)
            // Takes a snapshot of the current network state and pushes it to the monitor's
            // subscribers.
            5 -> {
                val monitor = target as NetworkMonitor
                val lazyManager = monitor.lazyManager
                // When no network is active, activeNetwork is null, and the capabilities passed on
                // below can be null as well.
                val activeNetwork = (lazyManager.value as ConnectivityManager).getActiveNetwork()
                val list = NetworkMonitor.toConnectionTypes(
                    (lazyManager.value as ConnectivityManager).getNetworkCapabilities(
                        activeNetwork
                    )
                )
                // The derived list goes out even if it matches the previous one, because nothing
                // here compares against earlier values.
                monitor.events.onNext(list)
            }

            6 -> DTBAdMRAIDBannerController.i(target as DTBAdMRAIDBannerController?)
            7 -> AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity?)
            8 -> com.applovin.impl.adview.a_2.u(target as com.applovin.impl.adview.a_2?)
            9 -> com.applovin.impl.d0_2.i(target as com.applovin.impl.d0_2?)
            10 -> MaxAdViewImpl.k(target as MaxAdViewImpl?)
            11 -> com.applovin.impl.v1.G(target as com.applovin.impl.v1?)
            12 -> y3_2.k(target as y3_2?)
            13 -> AFd1ySDK.d(target as AFd1ySDK?)
            14 -> (target as SearchView).k()
            15 -> InMobiBannerAdapter.a(target as InMobiBanner?)
            16 -> ee_2.e(target as Zd?)
            17 -> i6_2.M(target as i6_2?)
            18 -> sd_2.j(target as sd_2?)
            19 -> uf_2.b(target as uf_2?)
            20 -> com.ironsource.z_2.i(target as com.ironsource.z_2?)
            21 -> RenlaRixRewardedAd.g(target as RenlaRixRewardedAd?)
            22 -> VersionBasedDnsResourceCache.b(target as VersionBasedDnsResourceCache?)
            23 -> SmaatoSdkViewModel.a(target as SmaatoSdkViewModel?)
            24 -> LoadModuleDecoratorTimeout.a(target as LoadOperationState?)
            25 -> BaseAdLoader.a(target as BaseAdLoader?)
            26 -> {
                val task = target as Scheduler.Task
                // The thread check runs before the scheduled test, so it applies even to a task
                // whose future is already gone.
                task.outer.checkThread()
                // Only runs the action while it is still scheduled
                if (task.future != null) {
                    // The task is marked done before its action runs, so it is already marked if
                    // the action throws.
                    task.markDone()
                    task.action.run()
                }
            }

            // Runs one tick of the Timer. Calls made on the same Timer run one after another.
            27 -> (target as Timer).tick()
            // Hands a Context, not an SDK object, to SessionManager.a.
            28 -> SessionManager.a(target as Context?)
            else -> PreloadMediaSource.e(target as PreloadMediaSource?)
        }
    }
}
