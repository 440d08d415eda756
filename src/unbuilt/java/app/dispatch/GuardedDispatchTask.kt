/*
 * Runs one action on a target chosen by an integer kind, as a Runnable, mostly by passing the cast
 * target to a static method. Inline branches start a listener store, write a set of strings into
 * one separator-joined preference value under a lock, and clear a visibility tracker's scheduled
 * flag. Kind 18 always throws. It rethrows a stored throwable: an OutOfMemoryError becomes a new
 * OutOfMemoryError with a message and the original as cause, and anything else, including null, is
 * wrapped in a RuntimeException.
 */
package app.dispatch

import android.content.Context
import android.view.View

import androidx.core.util.Consumer
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ComputableLiveData
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0

import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.inmobi.media.Ac
import com.inmobi.media.D5
import com.ironsource.E9
import com.ironsource.La
import com.ironsource.i6_2
import com.ironsource.ua
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker
import com.unity3d.ironsourceads.InitListener
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd

import net.pubnative.lite.sdk.views.PNAPIContentInfoView

import visibility.VisibilityTracker

/**
 * Same argument order as ActionTask: target first, kind second.
 */
class GuardedDispatchTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val lt = target as ListenTarget
                // For the shared ListenTarget, this kind 0 starts the store, while the other
                // classes start the worker or diff the entries.
                lt.store.start()
            }
            1 -> {
                ContentLoadingProgressBar.a(target as ContentLoadingProgressBar?)
            }
            2 -> {
                ComputableLiveData.a(target as ComputableLiveData<*>?)
            }
            3 -> {
                ExtensionWindowBackendApi0.a(target as Consumer<*>?)
            }
            4 -> {
                DTBAdMRAIDBannerController.p(target as DTBAdMRAIDBannerController?)
            }
            5 -> {
                MaxFullscreenAdImpl.b.d(target as MaxFullscreenAdImpl.b?)
            }
            6 -> {
                (target as com.google.android.material.textfield.f_2).t(true)
            }
            7 -> {
                target as com.google.firebase.messaging.a0_2
                // Holding the lock on d while building and committing the string keeps the stored
                // value consistent with the set as it was read. Example: items x and y with
                // separator "," store "x,y,", with a trailing separator.
                synchronized(target.d) {
                    val editor = target.a.edit()
                    val key = target.b
                    // Each item is followed by the separator
                    val builder = StringBuilder()
                    for (s in target.d) {
                        builder.append(s)
                        builder.append(target.c)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            8 -> {
                E9.c(target as InitListener?)
            }
            9 -> {
                La.o(target as La?)
            }
            10 -> {
                i6_2.K(target as i6_2?)
            }
            11 -> {
                ua.e(target as ua?)
            }
            12 -> {
                com.ironsource.z_2.h(target as com.ironsource.z_2?)
            }
            13 -> {
                POBCrashAnalytics.POBCrashReporterListenerImpl.d(
                    target as POBCrashAnalytics.POBCrashReporterListenerImpl?
                )
            }
            14 -> {
                OMVideoViewabilityTracker.a(target as View?)
            }
            15 -> {
                BiddingBaseManager.c(target as BiddingBaseManager?)
            }
            16 -> {
                VungleThreadPoolExecutor.b(target as VungleThreadPoolExecutor?)
            }
            17 -> {
                val task = target as VisibilityTracker
                // Kind 17 only resets the flag; it runs no check itself.
                task.visibilityCheckScheduled = false
            }
            18 -> {
                // A null target is not an OutOfMemoryError, so it falls through to the
                // RuntimeException with a null cause.
                val error = target as Throwable?
                if (error is OutOfMemoryError) {
                    val oom = OutOfMemoryError(
                        "Firestore (25.1.4) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    // initCause succeeds here because the new error was built without a cause, and
                    // it keeps the original error attached.
                    throw oom.also { it.initCause(error) }
                }
                throw RuntimeException(
                    "Internal error in Cloud Firestore (25.1.4).",
                    error
                )
            }
            19 -> {
                FullScreenAd.g(target as FullScreenAd?)
            }
            20 -> {
                (target as PNAPIContentInfoView).closeLayout()
            }
            21 -> {
                Ac.b(target as Context?)
            }
            else -> {
                // Every kind not listed, including negative values and values above 21, ends here.
                D5.c(target as D5?)
            }
        }
    }
}
