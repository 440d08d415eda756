/*
 * Runs one action chosen by an integer kind on a target and an extra argument, as a Runnable.
 * run() casts both values to the types the branch expects. Kind 0 reconciles a listener store with
 * a new entry list: it sorts copies of both with one comparator and diffs them, and the store's
 * add and remove methods receive the differences. The final branch delivers a player message on
 * the current thread and rethrows playback failures unchecked. The other kinds forward the cast
 * pair to a static method or a listener.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture

import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView

import com.amazon.aps.shared.util.ApsAsyncUtil
import com.appsflyer.internal.AFj1rSDK
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.codeless.ViewIndexer
import com.google.android.exoplayer2.ExoPlaybackException
import com.inmobi.media.A0
import com.inmobi.media.C0
import com.inmobi.media.x7_2
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.MolocoAdError
import com.smaato.sdk.core.mvvm.model.AdResponse
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.video.vast.tracking.VastErrorTracker
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.internal.util.ImageLoader
import com.yandex.mobile.ads.impl.bg_2
import com.yandex.mobile.ads.impl.fw
import com.yandex.mobile.ads.impl.hh1
import com.yandex.mobile.ads.impl.mi0
import com.yandex.mobile.ads.impl.p3_2
import com.yandex.mobile.ads.impl.sb2

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.model.PrivacySheetParams

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.TimerTask

import kotlin.jvm.functions.Function2

import model.IndexEntry

import net.pubnative.lite.sdk.mraid.MRAIDView

import org.json.JSONObject

import playback.PlayerLog

import util.Callback
import util.Diffs

/**
 * Here kind comes first, while the other two task classes take target first and kind second.
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val lt = target as ListenTarget
                // Copying the store's entries into a new list means sorting and diffing never
                // reorder the store's own list, even while addEntry and removeEntry change the
                // store.
                val entries = lt.store.getEntries()
                val cmp = IndexEntry.COMPARATOR
                val store = lt.store
                // l adds an entry to the store and r removes one; diffSorted decides which entries
                // reach each callback.
                val l = Callback<IndexEntry> { store.addEntry(it) }
                val r = Callback<IndexEntry> { store.removeEntry(it) }
                // Both sides are sorted with the same comparator before being diffed
                val current = ArrayList(entries)
                Collections.sort(current, cmp)
                // arg must be an ArrayList of IndexEntry. The element type is not checked at the
                // cast, so a wrong element fails later in the comparator. Copying it leaves the
                // caller's list unsorted. Example: store [C, A] and arg [C, B] become [A, C] and
                // [B, C] before the diff.
                val updated = ArrayList(arg as ArrayList<IndexEntry>)
                Collections.sort(updated, cmp)
                Diffs.diffSorted(current.iterator(), updated.iterator(), cmp, l, r)
            }
            1 -> {
                AudioRendererEventListener.EventDispatcher.j(
                    target as AudioRendererEventListener.EventDispatcher?,
                    arg as Exception?
                )
            }
            2 -> {
                DrmSessionEventListener.EventDispatcher.a(
                    target as DrmSessionEventListener.EventDispatcher?,
                    arg as DrmSessionEventListener?
                )
            }
            3 -> {
                SphericalGLSurfaceView.b(
                    target as SphericalGLSurfaceView?,
                    arg as SurfaceTexture?
                )
            }
            4 -> {
                // Kind 4 passes a boxed Int as the target; a null passes through the nullable cast
                // unchanged.
                Store.a(target as Int?, arg as String?)
            }
            5 -> {
                ApsAsyncUtil.c(
                    target as ApsAsyncUtil.ApsReturnRunnable?,
                    arg as ApsAsyncUtil.ApsExecutionListener?
                )
            }
            6 -> {
                com.applovin.impl.r1.k(target as com.applovin.impl.r1?, arg as String?)
            }
            7 -> {
                AFj1rSDK.f(
                    target as AFj1rSDK?,
                    arg as Runnable?
                )
            }
            8 -> {
                AppEventsLoggerImpl.Companion.a(
                    target as Context?,
                    arg as AppEventsLoggerImpl?
                )
            }
            9 -> {
                ViewIndexer.b(
                    target as ViewIndexer?,
                    arg as TimerTask?
                )
            }
            10 -> {
                PangleAdapter.f(
                    target as PAGRewardedAd?,
                    arg as Activity?
                )
            }
            11 -> {
                // Both casts are non-null, so a null callback or error throws before the listener
                // is called; the error's toString() is the message it receives.
                target as MolocoUnityShowCallback
                arg as MolocoAdError
                target.onAdShowFailed(arg.adUnitId, arg.toString())
            }
            12 -> {
                SmaatoSdkRepository.m(
                    target as Consumer<*>?,
                    arg as AdResponse?
                )
            }
            13 -> {
                VastErrorTracker.a(
                    target as VastErrorTracker?,
                    arg as String?
                )
            }
            14 -> {
                ImageLoader.b(
                    target as String?,
                    arg as Function2<*, *, *>?
                )
            }
            15 -> {
                bg_2.a_2.j(
                    target as bg_2.a_2?,
                    arg as fw?
                )
            }
            16 -> {
                hh1.b(
                    target as hh1?,
                    arg as p3_2?
                )
            }
            17 -> {
                mi0.b(
                    target as mi0?,
                    arg as sb2?
                )
            }
            18 -> {
                FullScreenAd.l(
                    target as FullScreenAd?,
                    arg as PrivacySheetParams?
                )
            }
            19 -> {
                VungleBannerAdapter.a(
                    target as JSONObject?,
                    arg as VungleBannerAdapter?)
            }
            20 -> {
                LevelPlayNativeAd.d(target as LevelPlayNativeAd?, arg as AdInfo?)
            }
            21 -> {
                MRAIDView.a(
                    target as MRAIDView?,
                    arg as String?
                )
            }
            22 -> {
                A0.a(
                    target as C0?,
                    arg as WeakReference<*>?)
            }
            23 -> {
                com.inmobi.media.u0_2.a(target as x7_2?, arg as C0?)
            }
            else -> {
            // Kind 24 and every other unmatched kind read the message from arg and ignore target.
            val em = arg as com.google.android.exoplayer2.v_2
            try {
                synchronized(em) {}
                try {
                    em.a.handleMessage(em.d, em.e)
                } finally {
                    // The finally block calls b(true) even when handleMessage throws.
                    em.b(true)
                }
            } catch (e: ExoPlaybackException) {
                PlayerLog.error(
                    "ExoPlayerImplInternal",
                    "Unexpected error delivering message on external thread.",
                    e
                )
                // After logging, the ExoPlaybackException is rethrown wrapped in an unchecked
                // RuntimeException.
                throw RuntimeException(e)
            }
            }
        }
    }
}
