/*
 * Dispatches a deferred call by integer variant. run() casts the three untyped constructor values
 * to the types the chosen branch needs and passes them on, so callers must supply values that
 * match their variant or run() throws ClassCastException. Most branches forward to a static
 * helper. Three branches do their work inline: allocating and caching a listen target, answering a
 * Flutter query about whether a package is installed, and passing a log line to a named logger
 * through the plugin's executor. Any variant above 9, or below 0, falls through to the last
 * branch.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.util.Log
import android.webkit.WebView
import androidx.media3.common.util.Util
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.futures.SettableFuture
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.h6_2
import com.inmobi.media.ia
import com.ironsource.Sd
import com.ironsource.ab_2
import com.ironsource.i5
import com.ogury.ad.internal.v8_2
import com.unity3d.mediation.LevelPlayInitListener
import com.vungle.ads.internal.ui.VungleWebClient
import firestore.query.QueryTarget
import firestore.query.TargetIdGenerator
import futures.CompletableResult
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.util.logging.Logger
import logging.LoggerPlugin
import org.json.JSONObject
import guru.platform.PlatformDataPlugin
import tasks.TaskRunnable

// Runs one of several deferred tasks that take up to three arguments, chosen by variant.
class ActionRunnable3(val host: Any, val command: Any, val commandAux: Any, val variant: Int) : Runnable {
    /**
     * The casts happen inside each branch, so a wrong argument type shows up only when the task
     * runs, not when it is constructed.
     */
    override fun run() {
        when (variant) {
            0 -> {
                val store = host as LocalStore
                val idGenerator: TargetIdGenerator = store.targetIdGenerator
                // Takes the current id and then advances the generator by 2, so every id it hands
                // out keeps the same parity. Starting at 4, this target gets 4 and the next
                // allocation gets 6.
                val targetId = idGenerator.nextId
                idGenerator.nextId = targetId + 2
                // run() returns nothing, so the results are written into the holder, where the
                // caller can read targetId and targetData afterwards.
                val holder = command as LocalStore.AllocationHolder
                holder.targetId = targetId
                val sequenceNumber = store.persistence.referenceDelegate().currentSequenceNumber()
                val purpose = QueryPurpose.LISTEN
                val target = commandAux as QueryTarget
                // The target is recorded with the current sequence number and the LISTEN purpose.
                // It is added to the target cache only after the holder already points at it.
                val targetData = TargetData(target, targetId, sequenceNumber, purpose)
                holder.targetData = targetData
                store.targetCache.addTargetData(targetData)
            }
            1 -> Util.a(host as CompletableResult, command as Runnable, commandAux)
            2 -> {
                val request = commandAux as WorkRequest
                WorkerUpdater.b(host as SettableFuture<*>, command as WorkManagerImpl, request)
            }
            3 -> {
                val completion = commandAux as TaskCompletionSource<*>
                com.google.firebase.messaging.h.a(host as com.google.firebase.messaging.h, command as Intent, completion)
            }
            4 -> {
                val sd = commandAux as Sd
                ab_2.a.c(host as LevelPlayInitListener, command as i5, sd)
            }
            5 -> {
                val handler = command as Handler
                val webView = commandAux as WebView
                VungleWebClient.c(host as VungleWebClient, handler, webView)
            }
            6 -> {
                val url = commandAux as String
                WebViewClientProxyApi.WebViewClientImpl.o(
                    host as WebViewClientProxyApi.WebViewClientImpl,
                    command as WebView, url
                )
            }
            7 -> {
                // A missing package_name argument becomes an empty string instead of null, so the
                // lookup below still runs and the call still gets an answer.
                val packageName = (host as MethodCall).argument<String>("package_name") ?: ""
                Log.d("PDC", "isAppInstalled:$packageName")
                // The !! throws NullPointerException if the plugin has no context, and then no
                // result is sent back on the channel.
                val context: Context = (commandAux as PlatformDataPlugin).context!!
                val packageManager = context.packageManager
                // installed starts as true and only the NameNotFoundException path clears it. Any
                // other exception from getPackageInfo escapes run() with no reply.
                var installed = true
                try {
                    packageManager.getPackageInfo(packageName, 1)
                } catch (e: PackageManager.NameNotFoundException) {
                    installed = false
                }
                (command as MethodChannel.Result).success(installed)
            }
            8 -> {
                val h6 = command as h6_2
                val json = commandAux as JSONObject
                ia.a(host as ia, h6, json)
            }
            9 -> {
                val plugin = host as LoggerPlugin
                val call = command as MethodCall
                val logName = call.argument<String>("log_name")
                val message = call.argument<String>("msg")
                val result = commandAux as MethodChannel.Result
                // Both log_name and msg must be present; if either is missing, the caller gets
                // INVALID_ARGUMENTS.
                if (logName != null && message != null) {
                    val logger: Logger? = plugin.loggers[logName]
                    // An unknown log_name is not treated as an error. The message is dropped, but
                    // the call still reports success.
                    if (logger != null) {
                        // The write is handed to the plugin's executor, so success(true) is sent
                        // without waiting for the logger.
                        plugin.executor.execute(TaskRunnable(2, logger, message))
                    }
                    result.success(true)
                } else {
                    result.error("INVALID_ARGUMENTS", "Invalid arguments", null)
                }
            }
            else -> {
                // Every variant not matched above lands here, including negative ones.
                val callback = command as Function1<*, *>
                v8_2.a(host as v8_2, callback, commandAux)
            }
        }
    }
}
