/*
 * Dispatches a deferred call on a single target by integer variant. run() casts the untyped target
 * to the type the chosen branch expects, so a mismatched target fails with ClassCastException only
 * when the task runs. Most branches forward to one method of the target's class. A few do more
 * work inline, among them creating a SQLite overlay table with its indexes, extracting and
 * blurring a video frame for an activity background, and bringing a stored installation entry up
 * to date. That last branch registers the entry or refreshes its token, then reports the outcome.
 */
package app.dispatch

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.activity.ComponentDialog
import androidx.room.QueryInterceptorDatabase
import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.amazon.device.ads.DTBAdMRAIDInterstitialController
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.appsflyer.internal.AFa1uSDK
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.media.D5
import com.inmobi.media.M5
import com.ironsource.Jf
import com.ironsource.Sd
import com.ironsource.ee_2
import com.ironsource.i6_2
import com.renlarix.sdk.mraid.MraidAdRendererContainer
import com.moloco.sdk.acm.eventprocessing.k
import com.smaato.sdk.banner.viewmodel.BannerViewModel
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer
import com.tp.adx.sdk.ui.InnerActivity
import com.tp.adx.sdk.util.BitmapUtil
import com.tp.vast.VastVideoConfig
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.yandex.mobile.ads.impl.wv1
import com.yandex.mobile.ads.impl.zp0
import coroutines.CoroutineLauncher
import installations.InstallationIdManager
import installations.ProcessLock
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper
import io.bidmachine.rendering.ad.view.AdView
import java.io.IOException
import net.pubnative.lite.sdk.mraid.MRAIDView
import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler
import persistence.InstallationStore

// Runs one of several deferred tasks on a single target, chosen by variant.
class ActionRunnable2(val target: Any, val variant: Int) : Runnable {
    override fun run() {
        // Variants 0 to 28 are matched; every other value, negative ones included, goes to M5.c.
        when (variant) {
            0 -> {
                // Rows are keyed by (uid, collection_path, document_id), so there is one overlay
                // row per document per uid. CREATE TABLE has no IF NOT EXISTS here, so running
                // this branch twice on the same database makes execSQL throw.
                val db: SQLiteDatabase = (target as SqliteSchema).db
                db.execSQL("CREATE TABLE document_overlays (uid TEXT, collection_path TEXT, document_id TEXT, collection_group TEXT, largest_batch_id INTEGER, overlay_mutation BLOB, PRIMARY KEY (uid, collection_path, document_id))")
                // Both indexes lead with uid, so lookups by largest_batch_id or by
                // collection_group are served within a single uid.
                db.execSQL("CREATE INDEX batch_id_overlay ON document_overlays (uid, largest_batch_id)")
                db.execSQL("CREATE INDEX collection_group_overlay ON document_overlays (uid, collection_group)")
            }
            1 -> ComponentDialog.a(target as ComponentDialog)
            2 -> QueryInterceptorDatabase.h(target as QueryInterceptorDatabase)
            3 -> DTBAdMRAIDBannerController.k(target as DTBAdMRAIDBannerController)
            4 -> DTBAdMRAIDInterstitialController.i(target as DTBAdMRAIDInterstitialController)
            5 -> DtbOmSdkSessionManager.h(target as DtbOmSdkSessionManager)
            6 -> com.applovin.impl.adview.a_2.k(target as com.applovin.impl.adview.a_2)
            7 -> AFa1uSDK.d(target as AFa1uSDK)
            8 -> {
                val messaging = target as FirebaseMessaging
                // l() runs only when the check on f passes; otherwise this branch does nothing.
                if (messaging.f.b()) {
                    messaging.l()
                }
            }
            9 -> Jf.e(target as Jf)
            10 -> ee_2.b.c(target as Sd)
            11 -> i6_2.O(target as i6_2)
            12 -> MraidAdRendererContainer.c(target as MraidAdRendererContainer)
            13 -> {
                val processor = target as k
                // Launches on processor.d the block built by k.a for this processor.
                CoroutineLauncher.launch(processor.d, null, null, k.a(processor, null), 3)
            }
            14 -> BannerViewModel.j(target as BannerViewModel)
            15 -> (target as NativeAdViewModel).launchPrivacyUrl()
            16 -> (target as VastVideoPlayer).onCloseClicked()
            17 -> {
                val activity = target as InnerActivity
                // bitmap stays null unless a frame is actually read, and a null bitmap skips the
                // blur step.
                var bitmap: Bitmap? = null
                try {
                    // Nothing is done for an activity that is already finishing.
                    if (!activity.isFinishing) {
                        val config: VastVideoConfig? = activity.d
                        // A null config yields an empty path, which the isEmpty check below
                        // rejects, so no retriever is created in that case.
                        val diskMediaFileUrl = if (config != null) config.diskMediaFileUrl else ""
                        if (!TextUtils.isEmpty(diskMediaFileUrl)) {
                            // Grab a frame of the cached video to use as a blurred background.
                            val retriever = MediaMetadataRetriever()
                            try {
                                retriever.setDataSource(diskMediaFileUrl)
                                bitmap = retriever.frameAtTime
                            } finally {
                                // release runs even when setDataSource throws, so the retriever is
                                // freed before the outer catch sees the error.
                                retriever.release()
                            }
                        }
                        if (bitmap != null) {
                            val blurred = BitmapUtil.blurBitmap(activity, bitmap)
                            // a0 is assigned even when blurring returns null. The UI task is
                            // posted only for a non-null result.
                            activity.a0 = blurred
                            if (blurred != null) {
                                activity.runOnUiThread(androidx.media3.exoplayer.dash.d(activity, 12))
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, including a bad media path, is printed and swallowed, so no
                    // throwable leaves run().
                    e.printStackTrace()
                }
            }
            18 -> UnclosedAdDetector.c(target as UnclosedAdDetector)
            19 -> wv1.b(target as wv1)
            20 -> zp0.g(target as zp0)
            21 -> (target as BridgeEventHandler).onAdStopped()
            22 -> {
                val manager = target as InstallationIdManager
                // The entry is read while holding both InstallationIdManager.lock and the lock
                // from ProcessLock.acquire. acquire may return null, and then only the first lock
                // is held. The second lock is released in finally even if read throws.
                val entry = synchronized(InstallationIdManager.lock) {
                    val app = manager.app
                    app.ensureAlive()
                    val processLock = ProcessLock.acquire(app.context)
                    try {
                        manager.store.read()
                    } finally {
                        processLock?.release()
                    }
                }
                val errorStatus = InstallationStore.Status.REGISTER_ERROR
                val updated = try {
                    // Entries in REGISTER_ERROR or UNREGISTERED are registered again. Any other
                    // entry only gets a token refresh, and only when tokenPolicy asks for one.
                    if (entry.registrationStatus() != errorStatus && entry.registrationStatus() != InstallationStore.Status.UNREGISTERED) {
                        if (!manager.tokenPolicy.shouldRefresh(entry)) {
                            // When no refresh is needed, run() returns without saving anything or
                            // notifying anyone.
                            return
                        }
                        manager.refreshAuthToken(entry)
                    } else {
                        manager.registerInstallation(entry)
                    }
                } catch (e: FirebaseInstallationsException) {
                    // A failed register or refresh is reported, and nothing is saved.
                    manager.notifyError(e)
                    return
                }
                // The new entry is saved before listeners see the old and new pair. For example,
                // an UNREGISTERED entry whose registration comes back REGISTERED is saved, its
                // installationId is cached, and it is then passed to notifySuccess.
                manager.saveEntry(updated)
                manager.onEntryUpdated(entry, updated)
                if (updated.registrationStatus() == InstallationStore.Status.REGISTERED) {
                    manager.cacheInstallationId(updated.installationId)
                }
                // A result in REGISTER_ERROR is reported as a FirebaseInstallationsException even
                // though no exception was thrown.
                if (updated.registrationStatus() == errorStatus) {
                    manager.notifyError(FirebaseInstallationsException())
                } else {
                    val status = updated.status
                    // Here status, not registrationStatus(), decides the outcome. NOT_GENERATED or
                    // ATTEMPT_MIGRATION is reported as an IOException that asks the caller to
                    // retry.
                    if (status != InstallationStore.Status.NOT_GENERATED && status != InstallationStore.Status.ATTEMPT_MIGRATION) {
                        manager.notifySuccess(updated)
                    } else {
                        manager.notifyError(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                    }
                }
            }
            23 -> io.appmetrica.analytics.impl.m1.a(target as Array<Any?>)
            24 -> (target as HlsSampleStreamWrapper.Callback).onPrepared()
            25 -> AdView.k(target as AdView)
            26 -> (target as io.bidmachine.rendering.internal.view.f_2).removeAllViews()
            27 -> (target as MRAIDView).fireStateChangeEvent()
            28 -> D5.a(target as D5)
            else -> M5.c(target as M5)
        }
    }
}
