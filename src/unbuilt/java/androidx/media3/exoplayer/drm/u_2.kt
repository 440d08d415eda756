/*
 * Routes one Runnable to one of thirteen callbacks by type, and each branch casts the three
 * captured values to the classes it needs. A value of the wrong class throws ClassCastException at
 * that cast. Most branches pass the values on to methods of other classes. Two branches handle
 * Flutter method calls inline: one loads raw sound bytes into a SoundPool through a temporary
 * cache file, and the other sets the locale of an open SQLite database.
 */
package androidx.media3.exoplayer.drm

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.b2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0_2
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.c
import com.applovin.impl.u0_2
import com.applovin.mediation.MaxError
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.C0
import com.ironsource.mediationsdk.AbstractAdapter
import com.monetization.ads.exo.drm.f_2
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam.InternalLoadListener
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import reward.RewardWrapper
import soundpool.CacheFiles
import soundpool.ResultRunnable
import soundpool.SoundPoolWrapper
import soundpool.UiThread
import sqlite.SqlDatabase

/** Runs one of several merged callbacks, chosen by [type], with up to three captured values. */
class u_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        // Values 0 to 11 select the numbered branches. Any other value, negative ones included,
        // falls through to the dynamic-links branch.
        when (type) {
            0 -> {
                val rewardWrapper = second as RewardWrapper
                OfflineLicenseHelper.c(third as DrmSession, first as OfflineLicenseHelper, rewardWrapper)
            }
            1 -> {
                val error = third as MaxError
                MaxFullscreenAdImpl.b.a(first as MaxFullscreenAdImpl.b, second as String, error)
            }
            2 -> {
                val listener = third as c.b
                c.a(first as c, second as b, listener)
            }
            3 -> {
                val activity = third as Activity
                u0_2.b(first as u0_2, second as q0_2, activity)
            }
            4 -> {
                val list = third as List<Nothing>
                com.ironsource.mediationsdk.c.c(first as AbstractAdapter, second as String, list)
            }
            5 -> {
                val exception = third as Exception
                f_2.a_2.c(first as f_2.a_2, second as f_2, exception)
            }
            6 -> {
                val throwable = third as Throwable
                val notifications = first as EventListenerNotifications
                EventListenerNotifications.b(second as EventListener, notifications, throwable)
            }
            7 -> {
                val listener = third as AssetDownloadListener
                AssetDownloader.a(first as DownloadRequest, second as AssetDownloader, listener)
            }
            8 -> {
                val listener = third as InternalLoadListener
                InternalGAMAd.b(first as InternalGAMAd, second as Context, listener)
            }
            9 -> {
                val methodCall = first as MethodCall
                val soundPoolWrapper = second as SoundPoolWrapper
                val result = third as MethodChannel.Result
                try {
                    // The arguments must be a map that holds rawSound as a byte array and priority
                    // as an Int. A missing key or a value of another type throws here and is
                    // handled by the catch below.
                    val map = methodCall.arguments as Map<String, Any>
                    val rawSound = map["rawSound"] as ByteArray
                    val priority = map["priority"] as Int
                    val context = soundPoolWrapper.context
                    // The sound bytes are written to a temporary cache file so that SoundPool can load them by path.
                    val file = synchronized(CacheFiles.lock) {
                        // Holding CacheFiles.lock makes creating the folder and the temp file one
                        // step for every thread that uses the same lock. mkdirs runs only when the
                        // folder is missing.
                        val cacheDir = File(context.cacheDir, ".sound_pool_caches")
                        if (!cacheDir.exists()) {
                            cacheDir.mkdirs()
                        }
                        // createTempFile gives each call its own name in the folder, so concurrent
                        // loads do not overwrite each other's bytes.
                        val tempFile = File.createTempFile("sound", "pool", cacheDir)
                        tempFile.deleteOnExit()
                        tempFile
                    }
                    FileOutputStream(file).use { fileOutputStream ->
                        fileOutputStream.write(rawSound)
                        file.deleteOnExit()
                        val load = soundPoolWrapper.soundPool.load(file.absolutePath, priority)
                        // Any id above -1, zero included, stores the result in loadingSounds under
                        // that id instead of replying now. Only -1 or lower is answered at once
                        // through the UI thread handler.
                        if (load > -1) {
                            soundPoolWrapper.loadingSounds[load] = result
                        } else {
                            UiThread.handler.post(ResultRunnable(result, load, 0))
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any throwable from the casts, the file work or the load is posted to the UI
                    // thread handler together with the captured result.
                    UiThread.handler.post(b2_2(1, result, throwable))
                }
            }
            10 -> {
                val onSuccess = second as Function0<Unit>
                val onFailure = third as Function1<Any?, Unit>
                C0.a(first as C0, onSuccess, onFailure)
            }
            11 -> {
                val database = second as SqlDatabase
                val result = third as MethodChannel.Result
                // The locale argument is read as a language tag, so a value such as en-US becomes
                // the Locale that the database uses.
                val locale = (first as MethodCall).argument<String>("locale")
                try {
                    database.sqliteDatabase.setLocale(Locale.forLanguageTag(locale))
                    result.success(null)
                } catch (exception: Exception) {
                    result.error("sqlite_error", "Error calling setLocale: " + exception.message, null)
                }
            }
            else -> {
                val source = third as TaskCompletionSource<Any?>
                FlutterFirebaseDynamicLinksPlugin.a(
                    first as FlutterFirebaseDynamicLinksPlugin,
                    second as Map<String, Any>,
                    source
                )
            }
        }
    }
}
