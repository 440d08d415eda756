/*
 * A single Runnable type stands in for many small deferred actions. The constructor stores a
 * target object and an integer kind, and run() switches on kind, casts the target to the type that
 * branch expects, and performs one call or a short sequence of calls on it. Kinds 0 through 27
 * each map to a fixed branch, and any other value falls through to the full-screen setup for
 * NewGuruActivity. The cast happens only inside run(), so a target that does not match its kind is
 * not caught when the runnable is built; it fails with a cast error when the runnable executes.
 */
package app.ads.bidding

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import androidx.room.QueryInterceptorStatement
import app.guru.system.NewGuruActivity
import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.amazon.device.ads.DTBAdRequest
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.k
import com.applovin.impl.y3_2
import com.facebook.internal.FileLruCache
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.material.search.SearchView
import com.inmobi.media.Fa
import com.inmobi.media.d8_2
import com.ironsource.Wd
import com.ironsource.adapters.moloco.banner.MolocoBannerAdapter
import com.ironsource.fe_2
import com.ironsource.y2_2
import com.renlarix.sdk.mraid.MraidAdRenderer
import com.renlarix.sdk.vast.VastAdRenderer
import com.pubmatic.sdk.common.OpenWrapSDKInitializer
import com.pubmatic.sdk.common.OpenWrapSDKInitializerImpl
import com.smaato.sdk.video.vast.widget.element.VastElementView
import com.unity3d.services.banners.BannerView
import cronet.CancellationInterceptor
import engine.Controller
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import java.io.File
import okhttp3.Call
import org.chromium.net.UrlRequest
import shared.SchemaMigration

/** Runnable that performs the action selected by [kind] on the wrapped [target]. */
class ActionRunnable(target: Any?, kind: Int) : Runnable {
    /**
     * Read only by run() to choose a branch, so it must agree with the runtime type of target;
     * values outside 0 to 27 do not fail but select the NewGuruActivity branch.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Held untyped and cast separately in each branch; a null target makes every branch throw at
     * its cast, since each casts to a non-null type.
     */
    @JvmField
    val target: Any? = target

    override fun run() {
        // Copied into a local once so that every branch casts the same reference.
        val obj = target
        when (kind) {
            0 -> (obj as MediationRewardedAdCallback).reportAdImpression()
            1 -> {
                // Kind 1 takes the database handle from the SchemaMigration target and issues
                // three DDL statements on it in sequence.
                val database: SQLiteDatabase = (obj as SchemaMigration).db
                // Plain CREATE TABLE without IF NOT EXISTS fails when the table already exists, so
                // this branch can succeed only once per database.
                database.execSQL("CREATE TABLE mutation_queues (uid TEXT PRIMARY KEY, last_acknowledged_batch_id INTEGER, last_stream_token BLOB)")
                // The composite key (uid, batch_id) allows one row per batch for each uid;
                // document_mutations below adds path so one batch can list several documents.
                database.execSQL("CREATE TABLE mutations (uid TEXT, batch_id INTEGER, mutations BLOB, PRIMARY KEY (uid, batch_id))")
                database.execSQL("CREATE TABLE document_mutations (uid TEXT, path TEXT, batch_id INTEGER, PRIMARY KEY (uid, path, batch_id))")
            }
            2 -> DownloadHelper.g(obj as DownloadHelper)
            3 -> PreloadMediaSource.c(obj as PreloadMediaSource)
            4 -> QueryInterceptorStatement.g(obj as QueryInterceptorStatement)
            5 -> DTBAdMRAIDBannerController.g(obj as DTBAdMRAIDBannerController)
            6 -> DTBAdRequest.c(obj as DTBAdRequest)
            7 -> s3_2.c(obj as s3_2)
            8 -> k.l(obj as k)
            9 -> y3_2.n(obj as y3_2)
            // Kind 10 is the one branch whose target is an array of File rather than a single
            // object.
            10 -> FileLruCache.b(obj as Array<File>)
            11 -> (obj as SearchView).i()
            12 -> MolocoBannerAdapter.a(obj as MolocoBannerAdapter)
            13 -> fe_2.h(obj as Wd)
            14 -> com.ironsource.lifecycle.b.c(obj as com.ironsource.lifecycle.b)
            15 -> y2_2.O(obj as y2_2)
            16 -> MraidAdRenderer.h(obj as MraidAdRenderer)
            17 -> VastAdRenderer.f(obj as VastAdRenderer)
            // The target is cast to the Listener interface, not to the initializer implementation
            // that owns the static call.
            18 -> OpenWrapSDKInitializerImpl.c(obj as OpenWrapSDKInitializer.Listener)
            19 -> VastElementView.e(obj as VastElementView)
            20 -> BannerView.a(obj as BannerView)
            21 -> {
                // Kind 21 reaches the enclosing Controller through the StartTask's outer reference
                // and submits a new Step to that controller's executor, so the step runs there and
                // not on the thread calling run().
                val controller = (obj as Controller.StartTask).`this$0`
                controller.executor.execute(controller.Step())
            }
            22 -> {
                // Cancels the request of every call that has been cancelled and stops tracking it.
                val iterator = (obj as CancellationInterceptor).activeCalls.entries.iterator()
                // Entries are removed through the iterator, the only way to drop them while
                // iterating without a concurrent-modification failure.
                while (iterator.hasNext()) {
                    // The try sits inside the loop, so a failure on one entry is logged and
                    // iteration moves on to the next entry.
                    try {
                        val entry = iterator.next()
                        if ((entry.key as Call).isCanceled()) {
                            // The entry is removed before its request is cancelled, so it is no
                            // longer tracked even if cancel() throws.
                            iterator.remove()
                            (entry.value as UrlRequest).cancel()
                        }
                    } catch (e: RuntimeException) {
                        Log.w("CronetInterceptor", "Unable to propagate cancellation status", e)
                    }
                }
            }
            23 -> SphericalGLSurfaceView.a(obj as SphericalGLSurfaceView)
            24 -> FullScreenAd.h(obj as FullScreenAd)
            25 -> (obj as DefaultTimeBar).e(false)
            26 -> Fa.a(obj as Fa)
            27 -> d8_2.z(obj as d8_2)
            else -> {
                // Reached for every kind outside 0 to 27, and the target must then be a
                // NewGuruActivity.
                val activity: Activity = obj as NewGuruActivity
                // Passing false lets the window content extend under the status and navigation
                // bars instead of being inset by them.
                WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false)
                val insetsController: WindowInsetsControllerCompat = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
                // Value 2 is the transient-bars-by-swipe behaviour: after hide(), a swipe shows
                // the bars only briefly over the content.
                insetsController.setSystemBarsBehavior(2)
            }
        }
    }
}
