/*
 * Adapts one object to many callback interfaces. Each instance pairs a target in c_4 with a
 * selector in b_3, and each interface method casts c_4 to the type it expects and forwards its
 * argument to a static helper or to the target. Where one method serves several call sites
 * (execute, invoke, onMessage and onComplete), b_3 picks the branch, and the other methods ignore
 * it. Neither field changes after construction, and c_4 must match the type the triggered method
 * casts to, or a ClassCastException results. The Continuation path turns a single-document lookup
 * result into a snapshot.
 */
package com.google.android.material.search

import android.content.Context
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.google.android.exoplayer2.u_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.internal.Callback
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker

import io.bidmachine.CustomParams
import io.bidmachine.Executable
import io.bidmachine.ads.networks.adaptiverendering.c
import io.bidmachine.displays.PlacementBuilder
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.Placement
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.firestore.`GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.inapppurchase.`Messages$InAppPurchaseApi$_CC`
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler
import io.flutter.plugins.webviewflutter.PigeonApiSslError
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import java.util.concurrent.Executor

import v2.PlayerState
import v6.ComponentContainer
import v6.ComponentDependency
import v6.ComponentFactory
import v7.DocumentLookup
import b8.Document2
import d6.Failures
import f8.ServiceDependency
import f8.ServiceInstance
import k6.AppInstance
import p8.DeferredDependency
import chain.ChainStep
import m4.ListenerNotifier
import functions.ConsumerFunction

// Shared callback adapter; b_3 selects the action where one method serves several call sites.
class d(@JvmField val c_4: Any?, @JvmField val b_3: Int) :
    OnApplyWindowInsetsListener,
    Callback<Any?>,
    Predicate<Any?>,
    ComponentFactory,
    LazyValue<Any?>,
    Executable<Any?>,
    ListenerSet.Event<Any?>,
    io.bidmachine.util.Executable<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>,
    OnSuccessListener<Any?>,
    ListenerNotifier.TaskListener,
    Continuation<Any?, Any?>,
    ChainStep,
    OnFailureListener {

    // Callback.call(Object)
    override fun call(p1: Any?) {
        // Ignores b_3. c_4 must be the banner ad and p1 a String, and both casts are unchecked.
        RenlaRixBannerAd.a(c_4 as RenlaRixBannerAd, p1 as String)
    }

    // Executable.execute(Object)
    override fun execute(p1: Any?) {
        // Only 5 selects the placement path. Every other b_3 value falls to the controller branch,
        // so for example b_3 = 7 casts c_4 to the controller.
        if (b_3 != 5) {
            val owner = c_4 as io.bidmachine.rendering.internal.controller.b
            io.bidmachine.rendering.internal.controller.b.p(owner, p1 as io.bidmachine.rendering.internal.controller.e)
            return
        }
        // Selector 5: c_4 is a protobuf placement builder, and p1 holds the custom params passed
        // with it to the static helper.
        val owner = c_4 as Placement.Builder
        PlacementBuilder.a(owner, p1 as CustomParams)
    }

    // ListenerSet.Event.invoke
    override fun invoke(p1: Any?) {
        // Same two-way split as execute, but keyed on 6. Any other value reads
        // playbackSuppressionReason from the PlayerState in c_4 and reports it to the listener p1.
        if (b_3 != 6) {
            val owner = c_4 as PlayerState
            val listener = p1 as u_2.c
            listener.onPlaybackSuppressionReasonChanged(owner.playbackSuppressionReason)
            return
        }
        // Selector 6: the state and listener go to a static helper on SimpleBasePlayer instead of
        // the listener being called directly.
        val owner = c_4 as SimpleBasePlayer.State
        val listener = p1 as Player.Listener
        SimpleBasePlayer.k(owner, listener)
    }

    // BasicMessageChannel.MessageHandler.onMessage
    override fun onMessage(msg: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Each host API is paired with its own selector. The raw msg and reply are passed on
        // unchanged, so decoding and replying happen in the static helper.
        when (b_3) {
            8 -> {
                val host = c_4 as FirebaseAnalyticsHostApi
                FirebaseAnalyticsHostApi.Companion.j(host, msg, reply)
            }
            11 -> {
                val host = c_4 as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi
                `GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`.t(host, msg, reply)
            }
            12 -> {
                val host = c_4 as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi
                `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.e(host, msg, reply)
            }
            14 -> {
                val host = c_4 as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi
                `GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`.p(host, msg, reply)
            }
            16 -> {
                val host = c_4 as Messages.InAppPurchaseApi
                `Messages$InAppPurchaseApi$_CC`.h(host, msg, reply)
            }
            17 -> {
                val host = c_4 as io.flutter.plugins.pathprovider.Messages.PathProviderApi
                io.flutter.plugins.pathprovider.a_2.f(host, msg, reply)
            }
            18 -> {
                val owner = c_4 as PigeonApiHttpAuthHandler
                PigeonApiHttpAuthHandler.Companion.a(owner, msg, reply)
            }
            19 -> {
                val owner = c_4 as PigeonApiSslError
                PigeonApiSslError.Companion.a(owner, msg, reply)
            }
            20 -> {
                val owner = c_4 as PigeonApiWebSettings
                PigeonApiWebSettings.Companion.l(owner, msg, reply)
            }
            else -> {
                // Default branch: any selector not listed above is treated as PigeonApiWebView,
                // not just the one meant for it, so a mismatched selector fails with a
                // ClassCastException here.
                val owner = c_4 as PigeonApiWebView
                PigeonApiWebView.Companion.j(owner, msg, reply)
            }
        }
    }

    // OnCompleteListener
    override fun onComplete(p0: Task<Any?>) {
        // The completed task is passed whole to the helper, which examines it itself. c_4 holds
        // the result object the helper reports through.
        when (b_3) {
            9 -> {
                val callbacks = c_4 as GeneratedAndroidFirebaseAuth.Result
                FlutterFirebaseAuthPlugin.m(callbacks, p0)
            }
            10 -> {
                val callbacks = c_4 as GeneratedAndroidFirebaseAuth.VoidResult
                FlutterFirebaseAuthUser.m(callbacks, p0)
            }
            else -> {
                // Any selector other than 9 or 10 lands here and expects a MethodChannel.Result in
                // c_4.
                val callbacks = c_4 as MethodChannel.Result
                FlutterFirebaseCrashlyticsPlugin.h(callbacks, p0)
            }
        }
    }

    // OnSuccessListener
    override fun onSuccess(p0: Any?) {
        // Ignores b_3 and forwards the success value unchanged to the callback held in c_4.
        val callback = c_4 as com.renlarix.sdk.mraid.d
        callback.invoke(p0)
    }

    // LazyValue
    override fun get(): Any? {
        // Each call to get() calls c again with the event name held in c_4, and nothing here
        // stores the result.
        val event = c_4 as Rendering.Phase.Event.EventName
        return c(event)
    }

    override fun accept(p1: Any?) {
        // Forwards p1 to the function held in c_4 without transforming it.
        val consumer = c_4 as ConsumerFunction
        consumer.invoke(p1)
    }

    // ComponentFactory
    override fun create(p0: ComponentContainer): Any {
        // Reads dependencies in this order: the context, the app id taken from the app instance, a
        // provider, a deferred handle, and then the executor. The provider and deferred entries
        // are handles, not resolved values.
        val contextHolder = p0.get(Context::class.java)
        val appIdHolder = p0.get(AppInstance::class.java).getAppId()
        val providerHolder = p0.getProvider(ServiceDependency::class.java)
        val connectorHolder = p0.getDeferred(DeferredDependency::class.java)
        // c_4 is the dependency key used to resolve the executor, so the executor this factory
        // receives is set by whatever key the instance was built with. The resolved value is cast
        // to Executor.
        val executor = p0.resolve(c_4 as ComponentDependency) as Executor
        return ServiceInstance(
            contextHolder,
            appIdHolder,
            providerHolder,
            connectorHolder,
            executor
        )
    }

    // Predicate
    override fun test(value: Any?): Boolean {
        // Returns the static helper's verdict for one Tracking entry, using the tracker held in
        // c_4.
        return VastEventTracker.b(c_4 as VastEventTracker, value as Tracking)
    }

    // OnApplyWindowInsetsListener
    override fun onApplyWindowInsets(
        p0: View,
        p1: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The search view held in c_4 receives the insets before they are returned.
        SearchView.e(c_4 as SearchView, p1)
        // Returns the same insets object it received rather than a new one.
        return p1
    }

    // Continuation: turns a single-document lookup result into a snapshot
    override fun then(p0: Task<Any?>): Any? {
        val lookup = c_4 as DocumentLookup
        // A failed lookup rethrows the task's own exception. If that exception is null, the !!
        // raises a NullPointerException instead.
        if (!p0.isSuccessful) {
            throw p0.exception!!
        }
        val result = p0.result as List<*>
        // Exactly one document must come back. An empty list or a list of two entries both take
        // this failure path.
        if (result.size != 1) {
            Failures.fail("Mismatch in docs returned from document lookup.")
            throw NullPointerException()
        }
        val document = result[0] as Document2
        val snapshot: com.google.firebase.firestore.d
        // A found document yields a snapshot that carries it. Both trailing false flags are the
        // same in either branch.
        if (document.isFoundDocument()) {
            snapshot = com.google.firebase.firestore.d(lookup.firestore, document.key, document, false, false)
        } else {
            // A document that is neither found nor a no-document marker is reported as an
            // unexpected type.
            if (!document.isNoDocument()) {
                Failures.fail(
                    "BatchGetDocumentsRequest returned unexpected document type: "
                            + Document2::class.java.canonicalName
                )
                throw NullPointerException()
            }
            // A missing document still gives a snapshot for the same key, but with null in place
            // of the document, so absence is returned rather than thrown.
            snapshot = com.google.firebase.firestore.d(lookup.firestore, document.key, null, false, false)
        }
        return snapshot
    }

    /**
     * Hands the plugin in c_4 and the exception to the plugin's static helper. b_3 plays no part.
     */
    override fun onFailure(p0: Exception) {
        FlutterFirebaseDynamicLinksPlugin.f(c_4 as FlutterFirebaseDynamicLinksPlugin, p0)
    }
}
