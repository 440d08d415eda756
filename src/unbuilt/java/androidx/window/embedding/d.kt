/*
 * Adapts one captured object to many callback interfaces at once, so a single instance can be
 * registered as a predicate, listener, continuation, message handler or factory. Each override
 * casts target to the type that callback needs and forwards its arguments to one method. Where one
 * interface serves several callers, kind picks the route, as in accept and onMessage; the other
 * overrides ignore kind. The Firestore continuation in then keeps its state in the transaction's
 * versions map, which persists across calls, and the default branch of onMessage loads an ad and
 * replies over the channel. A target of the wrong type fails with ClassCastException only when the
 * callback fires.
 */
package androidx.window.embedding

import android.app.Activity
import android.os.Bundle
import androidx.window.extensions.core.util.function.Predicate
import adsplugin.AdsApi
import app.ads2.MessageUtils
import checks.Assert
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.android.exoplayer2.p_2
import com.google.android.exoplayer2.u_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.g0_2
import com.ironsource.adapters.bidmachine.BidMachineAdapter
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.yandex.mobile.ads.impl.hl_2
import components.ComponentContainer
import components.ComponentFactory
import events.EventHandler
import firestore.query.FirestoreSnapshot
import functions.ChainStep
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper
import io.bidmachine.BidTokenCallback
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.firestore.`GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`
import io.flutter.plugins.urllauncher.Messages
import io.flutter.plugins.urllauncher.a_2
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiPermissionRequest
import io.flutter.plugins.webviewflutter.PigeonApiView
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import model.Document2
import model.DocumentKey
import model.SnapshotVersion
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity
import net.pubnative.lite.sdk.vpaid.CloseButtonListener
import util.ListenerRegistry

/** Forwards each callback to the captured [target]; [kind] picks the call where one interface serves several. */
@Suppress("UNCHECKED_CAST")
class d(
    val target: Any?,
    val kind: Int
) : Predicate<Any?>,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    BasicMessageChannel.Reply<Any?>,
    WebDialog.OnCompleteListener,
    OnSuccessListener<Any?>,
    hl_2.a_2,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>,
    CloseButtonListener,
    ChainStep,
    ListenerRegistry.TaskListener,
    ComponentFactory,
    BidTokenCallback,
    Continuation<Any?, Any?> {

    override fun a(first: Long, second: Long, third: Long) {
        com.monetization.ads.exo.offline.e.a(target as com.monetization.ads.exo.offline.e, first, second, third)
    }

    override fun accept(value: Any?) {
        // Kind 20 goes to an EventHandler; every other kind treats target as the analytics
        // handler.
        when (kind) {
            20 -> (target as EventHandler).invoke(value)
            else -> (target as guru.core.analytics.impl.e).invoke(value)
        }
    }

    /**
     * The value must be an Activity, and the rule held in target decides whether it matches.
     */
    override fun test(value: Any?): Boolean = EmbeddingAdapter.f(target as ActivityRule, value as Activity)

    /**
     * The arguments are passed in reverse order: the reply value first, then the captured
     * function.
     */
    override fun reply(value: Any?) = PigeonApiWebViewClient.a(value, target as Function1<Any?, Any?>)

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection =
        RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)

    /**
     * Returns the captured object whatever the container holds, so this factory always yields the
     * same instance.
     */
    override fun getWrapped(container: ComponentContainer): Any? = target

    /**
     * Here target is the metadata and the argument is the listener being notified, so one instance
     * can be applied across a whole list of listeners.
     */
    override fun invoke(listener: Any?) {
        (listener as u_2.c).onMediaMetadataChanged(target as p_2)
    }

    override fun onCloseButtonVisible() {
        VastInterstitialActivity.c(target as VastInterstitialActivity)
    }

    override fun onCollected(token: String?) {
        BidMachineAdapter.e(target as BiddingDataCallback, token)
    }

    override fun onComplete(values: Bundle?, error: FacebookException?) {
        FacebookDialogFragment.c(target as FacebookDialogFragment, values, error)
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        GdprHelper.b(target as ConsentRequest, form)
    }

    override fun onSuccess(result: Any?) {
        val event = result as g0_2
        // The event's i() runs only when the check on the messaging instance's f returns true;
        // otherwise the successful result is ignored.
        if ((target as FirebaseMessaging).f.b()) {
            event.i()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseCorePlugin.b(target as GeneratedAndroidFirebaseCore.VoidResult, task)
    }

    // Records the version of every document read; a second read with another version aborts.
    override fun then(task: Task<Any?>): Any? {
        val transaction = target as FirestoreSnapshot
        // A failed task records nothing and is returned unchanged, so its error reaches the next
        // step in the chain.
        if (task.isSuccessful) {
            for (document in task.result as List<Document2>) {
                val version: SnapshotVersion
                // Found documents contribute their own version; a missing document is stored as
                // SnapshotVersion.NONE so its key is still tracked.
                if (document.isFound()) {
                    version = document.version
                } else {
                    if (!document.isMissing()) {
                        // A document that is neither found nor missing stops the loop here with an
                        // assertion failure.
                        Assert.fail("Unexpected document type in transaction: $document")
                        throw NullPointerException()
                    }
                    version = SnapshotVersion.NONE
                }
                val versions: HashMap<DocumentKey, SnapshotVersion> = transaction.versions
                val key = document.key
                // Example: key A first read at version 5 is stored; a later read of A at version 5
                // is skipped by continue, while a read at version 7 throws ABORTED, and the
                // documents after it in this list are not recorded.
                if (versions.containsKey(key)) {
                    if (versions[key]!! != document.version) {
                        throw FirebaseFirestoreException(
                            "Document version changed between two reads.",
                            FirebaseFirestoreException.a_2.ABORTED
                        )
                    }
                    continue
                }
                // Only the first read of each key is stored, so the map keeps the earliest version
                // seen.
                versions[key] = version
            }
        }
        // The input task itself is returned, not its result.
        return task
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kinds 6, 7 and 9 to 16 each pick a generated channel API; any other kind, including 8,
        // runs the ad branch below.
        when (kind) {
            6 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`.x(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply
            )
            7 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.i(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply
            )
            9 -> `GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`.t(
                target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply
            )
            10 -> a_2.d(target as Messages.UrlLauncherApi, message, reply)
            11 -> PigeonApiCookieManager.Companion.b(target as PigeonApiCookieManager, message, reply)
            12 -> PigeonApiPermissionRequest.Companion.b(target as PigeonApiPermissionRequest, message, reply)
            13 -> PigeonApiView.Companion.f(target as PigeonApiView, message, reply)
            14 -> PigeonApiWebChromeClient.Companion.a(target as PigeonApiWebChromeClient, message, reply)
            15 -> PigeonApiWebSettings.Companion.m(target as PigeonApiWebSettings, message, reply)
            16 -> PigeonApiWebView.Companion.k(target as PigeonApiWebView, message, reply)
            else -> {
                val api = target as AdsApi
                val args = message as List<Any?>
                var shown = false
                // The first list element is the ad id and must be a Long; an empty list or another
                // type throws before the try block, so no reply is sent.
                val id = args[0] as Long
                val result: List<Any?> = try {
                    val ad = api.findAd(id, "loadInterstitialAd")
                    // The ad is loaded only when it is initialized and its current id equals its
                    // target id; otherwise the reply is [false] and nothing is loaded.
                    if (ad.initialized && ad.currentId() == ad.targetId()) {
                        ad.load()
                        shown = true
                    }
                    listOf(shown)
                } catch (t: Throwable) {
                    // Any throwable from the lookup or the load becomes the wrapped error list,
                    // which is sent as the reply in place of [shown].
                    MessageUtils.wrapError(t)
                }
                reply.reply(result)
            }
        }
    }
}
