/*
 * Adapts one object to many callback interfaces. Each override casts the two captured values to
 * the types that callback needs and passes them to a static helper, along with any argument the
 * callback receives. In `accept`, `onComplete` and `invoke`, `kind` picks which helper runs. The
 * caller must pair `kind` with the interface the instance is used through, because a mismatch
 * fails with a ClassCastException at the first cast. `getStoredValue` is the only member with real
 * logic: it reads one JSON entry by name, discards it if expired, and parses it by its declared
 * type.
 */
package com.smaato.sdk.video.vast.parser

import android.database.Cursor
import android.graphics.Bitmap
import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.auth.FirebaseUser
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Ad
import com.smaato.sdk.video.vast.model.Companion
import com.yandex.div.core.expression.storedvalues.StoredValueDeclarationException
import com.yandex.mobile.ads.impl.b30
import com.yandex.mobile.ads.impl.cg0
import com.yandex.mobile.ads.impl.co0
import com.yandex.mobile.ads.impl.kg0
import com.yandex.mobile.ads.impl.lk0
import com.yandex.mobile.ads.impl.of0
import com.yandex.mobile.ads.impl.q5_2
import com.yandex.mobile.ads.impl.t5_2
import com.yandex.mobile.ads.impl.tw
import com.yandex.mobile.ads.impl.ub_2

import actions.ClearStoredValueAction
import controller.StoredValuesHost
import database.DatabaseHelper
import errors.ErrorCollector
import app.dispatch2.MultiFunctionHandler
import remoteconfig.RemoteConfigTaskHolder
import repository.JsonStore
import review.InAppReviewManager
import storedvalue.StoredValueStorage
import values.StoredValue

import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth

import javax.inject.Provider

import net.pubnative.lite.sdk.InterstitialActionBehaviour
import net.pubnative.lite.sdk.vpaid.InvalidCTAUrlListener
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast

import org.json.JSONException

/**
 * Shared callback whose behaviour is selected by [kind]; [first] and [second] hold the captured values.
 */
class CallbackAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : NonNullConsumer<Any?>, of0.b, q5_2.a_2,
    co0.a_2, OnCompleteListener<Any?>, ListenerSet.Event<Any?>,
    InvalidCTAUrlListener, SuccessContinuation<Any?, Any?>, Provider<Any?> {

    /**
     * Kind 0 parses into an Ad.Builder, and every other kind parses into a Companion.Builder. The
     * incoming value must be a ParseResult, so null or any other type throws at the cast.
     */
    override fun accept(t: Any?) {
        val parseResult = t as ParseResult
        when (kind) {
            0 -> AdParser.c(first as Ad.Builder, second as List<*>, parseResult)
            else -> CompanionParser.k(first as Companion.Builder, second as List<*>, parseResult)
        }
    }

    /**
     * Ignores `kind` and passes the captured pair to t5_2.c.
     */
    override fun a() {
        t5_2.c(first as t5_2, second as lk0)
    }

    /**
     * Kind 9 goes to the analytics plugin and kind 5 to the review flow. Any other kind goes to
     * FlutterFirebaseAuthUser.h with the captured user and result.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            9 -> FlutterFirebaseAnalyticsPlugin.u(
                first as FlutterFirebaseAnalyticsPlugin,
                second as Function1<*, *>,
                task
            )

            // Both outcomes reply through `success`, so Flutter gets true or false rather than an
            // error. A failed request leaves the manager's earlier reviewInfo unchanged.
            5 -> {
                val manager = first as InAppReviewManager
                val finish = task.isSuccessful
                val response = second as MethodChannel.Result
                if (finish) {
                    Log.i("InAppReviewPlugin", "onComplete: Successfully requested review flow")
                    // `task.result` is read only after `isSuccessful` is checked, because reading
                    // the result of a failed task throws.
                    manager.reviewInfo = task.result as ReviewInfo?
                    response.success(true)
                } else {
                    Log.w("InAppReviewPlugin", "onComplete: Unsuccessfully requested review flow")
                    response.success(false)
                }
            }

            else -> FlutterFirebaseAuthUser.h(
                first as FirebaseUser,
                second as GeneratedAndroidFirebaseAuth.Result,
                task
            )
        }
    }

    /**
     * The continuation's own argument is ignored. It caches a completed task holding the captured
     * fetch result, locking the holder so other code that synchronizes on it sees the write, and
     * returns a separate completed task with the same result.
     */
    override fun then(task: Any?): Task<Any?> {
        val holder = first as RemoteConfigTaskHolder
        val fetchResult = second as com.google.firebase.remoteconfig.internal.b
        synchronized(holder) {
            holder.cachedTask = Tasks.forResult(fetchResult)
        }
        return Tasks.forResult<Any?>(fetchResult)
    }

    /**
     * `target` is the listener being notified. Kind 4 goes to tw.D. Kinds 6, 7 and any other kind
     * pass the EventTime to DefaultAnalyticsCollector together with MediaLoadData, an Exception or
     * a String respectively.
     */
    override fun invoke(target: Any?) {
        when (kind) {
            4 -> {
                val builder = first as ub_2.a_2
                val response = second as b30
                tw.D(builder, response, target as ub_2)
            }

            6 -> {
                val eventTime = first as AnalyticsListener.EventTime
                val data = second as MediaLoadData
                DefaultAnalyticsCollector.Q(eventTime, data, target as AnalyticsListener)
            }

            7 -> {
                val eventTime = first as AnalyticsListener.EventTime
                val exception = second as Exception
                DefaultAnalyticsCollector.C(eventTime, exception, target as AnalyticsListener)
            }

            else -> {
                val eventTime = first as AnalyticsListener.EventTime
                val string = second as String
                DefaultAnalyticsCollector.w(eventTime, string, target as AnalyticsListener)
            }
        }
    }

    /**
     * Passes the captured view controller and behaviour to ViewControllerVast.b.
     */
    override fun invalidCTAUrl() {
        ViewControllerVast.b(
            first as ViewControllerVast,
            second as InterstitialActionBehaviour
        )
    }

    /**
     * Calls the captured function with the database handle and returns its result as a nullable
     * Cursor.
     */
    override fun get(): Any? {
        val handle = first as DatabaseHelper.SqlDatabaseHandle
        val factory = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.d
        return factory.invoke(handle) as Cursor?
    }

    /**
     * Builds the key by prefixing the name, so "theme" becomes "stored_value_theme", and loads
     * only that key. Every load error is logged, and only the first returned item is used. The
     * method returns null when there is no entry or no data, or when the value is expired, has an
     * unknown type or fails to parse.
     */
    fun getStoredValue(storedValueName: String): Any? {
        val host = first as StoredValuesHost
        val collector = second as ErrorCollector
        val storage = host.storedValueStorage
        val key = "stored_value_$storedValueName"
        val storeHolder = storage.storeHolder
        val loadResult = (storeHolder.getValue() as JsonStore).load(kotlin.collections.s_2.c(key))
        for (error in loadResult.errors) {
            collector.logError(error)
        }
        val entry = loadResult.items.firstOrNull()
        val storedValue: StoredValue? = if (entry != null) {
            val data = entry.data
            if (data != null) {
                // An entry without expiration_time is never treated as expired here. Expiry is
                // compared with epoch milliseconds, and equality counts as expired: expiration
                // 5000 with now 5000 removes the entry.
                if (data.has("expiration_time")) {
                    val expirationTime = data.getLong("expiration_time")
                    // Expired values are removed and treated as absent.
                    if (System.currentTimeMillis() >= expirationTime) {
                        (storeHolder.getValue() as JsonStore).remove(ClearStoredValueAction(key, 2))
                        return null
                    }
                }
                // getString throws JSONException when "type" is missing, and that is handled by
                // the catch below, as is any JSONException raised in parseStoredValue.
                try {
                    val typeStrValue = data.getString("type")
                    val type = when (typeStrValue) {
                        "string" -> StoredValue.Type.STRING
                        "integer" -> StoredValue.Type.INTEGER
                        "boolean" -> StoredValue.Type.BOOLEAN
                        "number" -> StoredValue.Type.NUMBER
                        "color" -> StoredValue.Type.COLOR
                        "url" -> StoredValue.Type.URL
                        else -> null
                    }
                    // Only the six listed type names parse. Any other name is logged as a
                    // declaration error and yields null instead of throwing.
                    if (type != null) {
                        StoredValueStorage.parseStoredValue(data, type, storedValueName)
                    } else {
                        collector.logError(
                            StoredValueDeclarationException(
                                "Stored value '$storedValueName' declaration failed because of unknown type '$typeStrValue'"
                            )
                        )
                        null
                    }
                } catch (e: JSONException) {
                    // Wraps the JSON failure in a message prefixed with the value's name and keeps
                    // the original exception as the cause.
                    collector.logError(
                        StoredValueDeclarationException(
                            MultiFunctionHandler.buildMessage(
                                e,
                                androidx.activity.result.c.l("Stored value '", storedValueName, "' declaration failed: ")
                            ),
                            e
                        )
                    )
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        // Returns the parsed value's raw form, or null for any of the absent cases above.
        return storedValue?.rawValue()
    }

    /**
     * Passes the captured kg0 and cg0 together with the delivered bitmap to kg0.d.
     */
    override fun a(bitmap: Bitmap) {
        kg0.d(first as kg0, second as cg0, bitmap)
    }
}
