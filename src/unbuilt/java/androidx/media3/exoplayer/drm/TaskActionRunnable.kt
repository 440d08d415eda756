/*
 * Dispatches a deferred call on up to three captured values, with the selector passed last to the
 * constructor rather than first. run() casts the values per branch and forwards them. Selector 7
 * sets or clears the window keep-screen-on flag from a channel argument, 9 wraps a channel call
 * for a handler, and 11 calls into listener.b only while listener.c is false. Any selector above
 * 11 or below 0 performs a local write of a mutation batch and registers its completion task.
 */
package androidx.media3.exoplayer.drm

import app.dispatch.p_2
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import callback.PendingCallback
import channel.ChannelMethodHandler
import channel.ChannelMethodRegistry
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.google.android.exoplayer2.source.i
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestoreException
import com.inmobi.media.L7
import com.inmobi.media.R7
import com.ironsource.B9
import com.ironsource.Wd
import com.ironsource.Yd
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.d3_2
import com.ironsource.f8_2
import com.ironsource.fe_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.MolocoAdError
import i6.t_2
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import guru.platform.PlatformDataPlugin
import request.RequestCall
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import firestore.query.r_2

/** Runs one of several deferred actions, chosen by [kind], on up to three captured arguments. */
class TaskActionRunnable(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DrmSessionEventListener.EventDispatcher.e(firstArg as DrmSessionEventListener.EventDispatcher, secondArg as DrmSessionEventListener, thirdArg as Exception)
            // The target takes the session first, so the second captured value is passed ahead of
            // the first here.
            1 -> OfflineLicenseHelper.a(secondArg as DrmSession, firstArg as OfflineLicenseHelper, thirdArg as t_2)
            2 -> PangleAdapter.i(firstArg as Context, secondArg as PAGConfig, thirdArg as PangleAdapter)
            3 -> d3_2.c(firstArg as d3_2, secondArg as B9, thirdArg as f8_2)
            4 -> fe_2.e(firstArg as Context, secondArg as Yd, thirdArg as Wd)
            5 -> (firstArg as MolocoUnityLoadCallback).onAdLoadFailed(secondArg as String, (thirdArg as MolocoAdError).toString())
            6 -> FlutterFirebaseFirestorePlugin.o(firstArg as GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp, secondArg as String, thirdArg as GeneratedAndroidFirebaseFirestore.Result<*>)
            7 -> {
                // A missing "on" argument gives null: no flag changes and the channel gets
                // success(false). True or false changes the flag and replies success(true), even
                // if the plugin has no activity or window.
                val on = (firstArg as MethodCall).argument<Boolean>("on")
                Log.d("PDC", "KeepScreenOn on:$on")
                on?.let {
                    val webPlugin = secondArg as PlatformDataPlugin
                    // 128 is FLAG_KEEP_SCREEN_ON
                    if (it) {
                        webPlugin.activity?.window?.addFlags(128)
                    } else {
                        webPlugin.activity?.window?.clearFlags(128)
                    }
                }
                (thirdArg as MethodChannel.Result).success(on != null)
            }
            8 -> L7.a(firstArg as L7, secondArg as R7, thirdArg as ViewGroup)
            9 -> {
                val registeredHandlers = ChannelMethodRegistry.handlers
                // The call and its reply channel are bundled into one RequestCall, which is given
                // to the handler along with a PendingCallback holding the same handler and call.
                val call = RequestCall(firstArg as MethodCall, secondArg as MethodChannel.Result)
                val handler = thirdArg as ChannelMethodHandler
                handler.handle(call, PendingCallback(5, handler, call))
            }
            10 -> {
                val entry = firstArg as i.a_2
                (secondArg as i).g(entry.a, entry.b, thirdArg as w3.i)
            }
            11 -> {
                val listener = firstArg as y7.c
                // The second value is forwarded uncast.
                if (!listener.c) listener.b.a(secondArg, thirdArg as FirebaseFirestoreException)
            }
            else -> {
                // Every selector not matched above lands here; syncEngine.a is called with the
                // label before anything is written.
                val syncEngine = (firstArg as r_2).i
                syncEngine.a("writeMutations")
                val localStore = syncEngine.a
                val timestamp = Timestamp(Date())
                // Keys are collected in a set, so mutations on the same key count once: keys A, A
                // and B give a set of two.
                val documentKeys = HashSet<Any?>()
                val mutations = secondArg as List<c8.f_2>
                mutations.forEach {
                    documentKeys.add(it.a)
                }
                val writeTask = p_2(localStore, documentKeys, mutations, timestamp)
                val writeResult = localStore.a.B("Locally write mutations", writeTask) as a8.l_2

                val batchId = writeResult.a
                val pendingCallbacks = syncEngine.i
                // Callback maps are grouped under syncEngine.l and created on first use, so the
                // first write for a given l allocates the map.
                var callbacks = pendingCallbacks[syncEngine.l] as MutableMap<Int, TaskCompletionSource<Void>>?
                if (callbacks == null) {
                    callbacks = HashMap()
                    pendingCallbacks[syncEngine.l] = callbacks
                }
                // Registering under the batch id returned by the write means a repeated id
                // replaces the earlier task in that map.
                callbacks[batchId] = thirdArg as TaskCompletionSource<Void>
                // The write result's b is passed on only after the task is registered, followed by
                // syncEngine.b.c().
                syncEngine.b(writeResult.b, null)
                syncEngine.b.c()
            }
        }
    }
}
