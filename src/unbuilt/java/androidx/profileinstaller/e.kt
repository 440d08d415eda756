/*
 * Routes one Runnable to one of twenty-nine branches by type, and each branch casts the two
 * captured values as it expects. Most branches pass the values on to methods of other classes.
 * Three branches work inline. One completes a TaskCompletionSource from a Callable. One answers a
 * Flutter call with the stored IAB TCF purpose-consents string. The default branch runs a database
 * operation while opening, keeping or clearing the database's current transaction id. The extra
 * constructor fixes type 3 and stores its arguments in the order that branch reads them.
 */
package androidx.profileinstaller

import android.content.Context
import androidx.preference.PreferenceManager
import com.applovin.impl.sdk.k
import com.applovin.sdk.AppLovinSdk
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.D5
import com.inmobi.media.W9
import com.inmobi.media.ca
import com.inmobi.media.o1
import com.inmobi.media.tc_2
import com.ironsource.B9
import com.ironsource.La
import com.ironsource.Qd
import com.ironsource.ee_2
import com.ironsource.l6_2
import com.ironsource.n9_2
import com.ironsource.wd_2
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.unity3d.ironsourceads.rewarded.RewardedAd
import com.unity3d.mediation.LevelPlayAdInfo
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.yandex.mobile.ads.impl.ji_2
import com.yandex.mobile.ads.impl.lk0
import com.yandex.mobile.ads.impl.ll_2
import com.yandex.mobile.ads.impl.ri0
import com.yandex.mobile.ads.impl.s6_2
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.firestore.streamhandler.TransactionStreamHandler
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import java.util.concurrent.Callable
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView
import net.pubnative.lite.sdk.vpaid.CloseButtonListener
import operation.MethodCallOperation
import operation.Operation
import guru.platform.PlatformDataPlugin
import sqlite.SqlDatabase
import video.VideoEventDispatcher

/** Runs one of several merged callbacks, chosen by [type], with two captured values. */
class e(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * qd is stored as first and context as second, the reverse of the parameter order, because
     * branch 3 casts first to Qd and second to Context.
     */
    constructor(context: Context, qd: Qd) : this(3, qd, context)

    override fun run() {
        when (type) {
            0 -> ProfileInstallerInitializer.a(first as ProfileInstallerInitializer, second as Context)
            1 -> k.a(first as k, second as AppLovinSdk.SdkInitializationListener)
            2 -> La.i(first as La, second as LevelPlayAdInfo)
            3 -> ee_2.b.d(second as Context, first as Qd)
            4 -> l6_2.b(first as l6_2, second as LevelPlayAdInfo)
            5 -> n9_2.c(first as n9_2, second as B9)
            6 -> wd_2.c(first as RewardedAd, second as wd_2)
            7 -> SmaatoSdkRepository.q(first as SmaatoSdkRepository, second as Consumer<Any?>)
            8 -> `DefaultAdLoader$fetchAdMetadata$1`.a(first as DefaultAdLoader, second as Throwable)
            9 -> UnclosedAdDetector.a(first as UnclosedAdDetector, second as String)
            10 -> ji_2.b(first as ji_2, second as s6_2)
            11 -> ll_2.d(first as ll_2, second as s6_2)
            12 -> ri0.i(first as HashSet<Any?>, second as lk0)
            13 -> {
                val map = second as HashMap<String, Any?>
                FilePreferences.a(first as FilePreferences, map)
            }
            14 -> {
                val taskCompletionSource = first as TaskCompletionSource<Any?>
                val callable = second as Callable<*>
                try {
                    // The Callable runs on whichever thread runs this Runnable, and its return
                    // value, null included, becomes the task's result.
                    taskCompletionSource.setResult(callable.call())
                } catch (exception: Exception) {
                    // A failing Callable completes the task with the exception and then rethrows
                    // it wrapped in RuntimeException, so the running thread sees the failure too.
                    // Throwables that are not Exceptions are neither recorded nor caught.
                    taskCompletionSource.setException(exception)
                    throw RuntimeException(exception)
                }
            }
            15 -> AudioRendererEventListener.EventDispatcher.f(
                first as AudioRendererEventListener.EventDispatcher,
                second as Exception
            )
            16 -> FlutterFirebaseFirestorePlugin.s(
                first as Boolean,
                second as GeneratedAndroidFirebaseFirestore.Result<Void>
            )
            17 -> {
                val map = second as HashMap<String, Any?>
                TransactionStreamHandler.b(first as EventChannel.EventSink, map)
            }
            18 -> {
                val taskCompletionSource = second as TaskCompletionSource<Any?>
                FlutterFirebaseMessagingPlugin.j(first as FlutterFirebaseMessagingPlugin, taskCompletionSource)
            }
            19 -> {
                val dispatcher = first as VideoEventDispatcher
                // The dispatcher's listener is called directly on the current thread with the
                // codec exception.
                dispatcher.listener.onVideoCodecError(second as Exception)
            }
            20 -> HyBidAdvertisingId.b(first as HyBidAdvertisingId, second as HyBidAdvertisingId.Listener)
            21 -> HyBidEndCardView.b(first as HyBidEndCardView, second as CloseButtonListener)
            22 -> ViewOnClickListener.Companion.a(first as String, second as String)
            23 -> {
                val activity = (first as PlatformDataPlugin).activity
                var str = ""
                // The reply is an empty string when there is no activity or the stored value is
                // null, so the caller gets a string rather than null.
                if (activity != null) {
                    val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                    val string = defaultSharedPreferences.getString("IABTCF_PurposeConsents", "")
                    if (string != null) {
                        str = string
                    }
                }
                (second as MethodChannel.Result).success(str)
            }
            24 -> D5.c(first as D5, second as String)
            25 -> W9.a(first as Function1<Any?, Unit>, second as ca)
            26 -> o1.a(first as o1, second as InMobiAudio)
            27 -> tc_2.a(first as tc_2, second as InMobiAdRequestStatus)
            else -> {
                val database = first as SqlDatabase
                val operation: Operation = second as MethodCallOperation
                // inTransaction counts only when it is a Boolean. A missing or non-Boolean
                // argument becomes null, which neither opens nor clears a transaction.
                val inTransactionArgument: Any? = operation.getArgument("inTransaction")
                val inTransaction: Boolean? = if (inTransactionArgument is Boolean) {
                    inTransactionArgument
                } else {
                    null
                }
                // A new transaction starts when one is requested without an existing transaction id.
                val beginsTransaction = inTransaction == true &&
                    operation.canStartTransaction() &&
                    (operation.getArgument("transactionId") as Int?) == null
                if (beginsTransaction) {
                    // Example: with lastTransactionId at 4, both ids become 5. This branch does
                    // not roll the counter back on failure, so the next transaction opened here
                    // gets 6.
                    database.currentTransactionId = ++database.lastTransactionId
                }
                // When execute returns false, a transaction opened just now is dropped by clearing
                // currentTransactionId, and this branch sends no reply. An id set by an earlier
                // call is left as it is.
                if (!database.execute(operation)) {
                    if (beginsTransaction) {
                        database.currentTransactionId = null
                    }
                } else if (beginsTransaction) {
                    // A newly opened transaction replies with a map holding its id, for example
                    // transactionId 5. Later operations that carry this id skip the opening step
                    // because transactionId is present.
                    val hashMap = HashMap<String, Any?>()
                    hashMap["transactionId"] = database.currentTransactionId
                    operation.success(hashMap)
                } else {
                    // After a successful execute, an explicit inTransaction of false ends the
                    // current transaction by clearing its id. A null value leaves the id as it is,
                    // and in both cases the reply is null.
                    if (inTransaction == false) {
                        database.currentTransactionId = null
                    }
                    operation.success(null)
                }
            }
        }
    }
}
