/*
 * Runs one of many callbacks on an untyped target, chosen by the integer kind. run() casts the
 * target to the type that kind expects. Kind 0 creates a SQLite table, kind 16 flushes a pending
 * retry update, kind 17 invokes a Kotlin function, and the other kinds forward to a method on the
 * cast target. A target of the wrong type throws ClassCastException.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ComputableLiveData
import com.appsflyer.internal.AFd1oSDK
import com.chartboost.sdk.impl.sb_2
import com.google.android.material.bottomappbar.BottomAppBar
import com.inmobi.media.Ac
import com.inmobi.media.C0
import com.ironsource.La
import com.ironsource.sd_2
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl
import com.unity3d.ads.IUnityAdsInitializationListener
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.presenter.MRAIDPresenter
import com.vungle.ads.internal.util.ThreadUtil
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource
import net.pubnative.lite.sdk.mraid.MRAIDView
import query.QueryController
import retry.RetryState

class CallbackRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {

    /**
     * Fixes kind at 17, so run() calls the function directly. Kind 15 instead passes a Function0
     * to ThreadUtil.a.
     */
    constructor(function: Function0<*>?) : this(function, 17)

    override fun run() {
        // Every kind from 23 upward, and every negative kind, reaches the QueryController branch.
        when (kind) {
            // Documents are keyed by path, and their contents are stored as a BLOB. This fails if
            // remote_documents already exists.
            0 -> {
                (target as DatabaseHolder).database.execSQL(
                    "CREATE TABLE remote_documents (path TEXT PRIMARY KEY, contents BLOB)"
                )
            }

            1 -> ActivityCompat.a(target as Activity?)
            2 -> ContentLoadingProgressBar.b(target as ContentLoadingProgressBar?)
            3 -> ComputableLiveData.b(target as ComputableLiveData<*>?)
            4 -> com.applovin.impl.sdk.d.d(target as com.applovin.impl.sdk.d?)
            5 -> (target as AFd1oSDK).getRevenue()
            // The target only has to be a View. Calling requestLayout schedules a new layout pass.
            6 -> {
                val y = BottomAppBar.y
                (target as View).requestLayout()
            }

            7 -> La.f(target as La?)
            8 -> sd_2.k(target as sd_2?)
            9 -> POBCrashAnalytics.POBCrashReporterListenerImpl.c(
                target as POBCrashAnalytics.POBCrashReporterListenerImpl?
            )

            10 -> ExpirationBasedDnsResourceCache.a(
                target as ExpirationBasedDnsResourceCache?
            )

            11 -> VastElementPresenterImpl.c(target as VastElementPresenterImpl?)
            12 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            13 -> VungleThreadPoolExecutor.a(target as VungleThreadPoolExecutor?)
            14 -> MRAIDPresenter.a(target as MRAIDPresenter?)
            15 -> ThreadUtil.a(target as Function0<*>?)
            // Applies a deferred update at most once. If pending is true, update(current, true)
            // runs and pending becomes false. A second run then does nothing until pending is set
            // again.
            16 -> {
                val retryState = target as RetryState
                if (retryState.pending) {
                    retryState.update(retryState.current, true)
                }
                // pending is cleared even when it was already false, which keeps later runs from
                // repeating the update.
                retryState.pending = false
            }

            // The function's return value is discarded.
            17 -> (target as Function0<*>).invoke()
            18 -> PreloadMediaSource.c(target as PreloadMediaSource?)
            19 -> MRAIDView.c(target as MRAIDView?)
            20 -> Ac.d(target as Context?)
            21 -> com.inmobi.media.v0.b(target as C0?)
            22 -> sb_2.a(target as sb_2?)
            else -> (target as QueryController).handler.dispatch()
        }
    }
}
