/*
 * Adapts six callback interfaces onto one object that holds three untyped fields. Which callback
 * fires decides how first, second and third are cast, so each instance must be built with the
 * values that one callback expects. The callbacks forward into Firestore tasks and calls, media
 * analytics, the ad debugger screen, AppLovin initialization, and the completion of a task source.
 */
package app.integrations

import ads.AdsPlugin
import android.app.Activity
import androidx.media3.exoplayer.analytics.z_2
import callbacks.SdkListener
import com.applovin.impl.d
import com.applovin.impl.d2_2
import com.applovin.impl.m_2
import com.applovin.impl.o
import com.applovin.impl.sdk.k
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity
import com.applovin.sdk.AppLovinSdk.SdkInitializationListener
import com.applovin.sdk.AppLovinSdkConfiguration
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firestore.v1.BatchGetDocumentsRequest
import coroutines.CoroutineLauncher
import coroutines.DispatcherType
import coroutines.ScopeFactory
import io.bidmachine.media3.common.util.ListenerSet.Event
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.source.LoadEventInfo
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.f0_2
import logging.AdLogger
import firestore.query.FirestoreSnapshot
import rpc.BatchStream
import tasks.FirestoreTaskCallable

public class InitCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Continuation<Any?, Any?>,
    d.b,
    OnCompleteListener<Any?>,
    Event<Any?>,
    SdkInitializationListener,
    SdkListener {
    override fun a(activity: Activity) {
        o.b(
            this.first as m_2,
            this.second as d2_2,
            this.third as k,
            activity as MaxDebuggerWaterfallSegmentsActivity,
        )
    }

    /**
     * Runs a FirestoreTaskCallable for the incoming snapshot on the executor held in second, and
     * returns the Task that Tasks.call creates.
     */
    override fun apply(snapshot: Any?): Any {
        return Tasks.call(
            this.second as ThreadPoolExecutor,
            FirestoreTaskCallable(
                this.first as FirebaseFirestore,
                this.third as z_2,
                snapshot as FirestoreSnapshot,
            ),
        )
    }

    override fun invoke(listener: Any?) {
        DefaultAnalyticsCollector.s0(
            this.first as EventTime,
            this.second as LoadEventInfo,
            this.third as MediaLoadData,
            listener as AnalyticsListener,
        )
    }

    override fun onComplete(task: Task<Any?>) {
        val remote: com.google.firebase.firestore.remote.g = this.first as com.google.firebase.firestore.remote.g
        // Reading task.result throws if the task failed, so this path assumes a successful stream.
        val call: BatchStream = task.result as BatchStream
        call.start(
            com.google.firebase.firestore.remote.f_2(this.second as com.google.firebase.firestore.remote.d, call),
            remote.a(),
        )
        // The call is started with its listener, asks for one response, sends its single request
        // and then half-closes, in that order.
        call.request(1)
        call.sendMessage(this.third as BatchGetDocumentsRequest)
        call.halfClose()
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        // A failure here is logged and swallowed, so initialization continues even when the
        // PAGConfig update throws.
        try {
            PAGConfig.debugLog(true)
        } catch (e: Throwable) {
            AdLogger.i("Ads", "AppLovinSdk PAGConfig update config error:$e")
        }

        val initialized: f0_2 = this.first as f0_2
        // The flag is set only after this check, so the first callback replies with true and any
        // later callback finds b already true and skips success.
        if (!initialized.b) {
            (this.second as MethodChannel.Result).success(true)
        }

        AdLogger.i("Ads", "AppLovinSdk initializeSdk success")
        initialized.b = true
        val activity: Activity? = (this.third as AdsPlugin).activity
        if (activity != null) {
            // The mobile ads initializer runs only when the plugin still holds an activity, and it
            // is launched on a main-dispatcher scope.
            CoroutineLauncher.launch(
                ScopeFactory.create(DispatcherType.main),
                null,
                null,
                AdsPlugin.MobileAdsInitializer(activity, null),
                3,
            )
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // The try setters return false rather than throw when the source is already complete, so
        // repeated callbacks are harmless.
        if (task.isSuccessful) {
            (this.first as TaskCompletionSource<Any?>).trySetResult(task.result)
        } else if (task.exception != null) {
            (this.first as TaskCompletionSource<Any?>).trySetException(task.exception!!)
        } else if ((this.second as AtomicBoolean).getAndSet(true)) {
            (this.third as CancellationTokenSource).cancel()
        }

        // Always returns an already-completed null Task, whatever the outcome of the input task.
        return Tasks.forResult(null)
    }
}
