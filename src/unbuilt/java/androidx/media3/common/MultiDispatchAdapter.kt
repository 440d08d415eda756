/*
 * Adapts a single target and integer type to many callback interfaces, casting target on each call
 * and forwarding it to the matching handler. Methods with several handlers switch on type and end
 * in an else branch, so unlisted values reach the last handler; the remaining methods ignore type.
 * A secondary constructor builds a channel-reply instance: the channel name becomes target, type
 * is fixed at 25, and owner receives the outcome of reply. A few methods do their own work instead
 * of forwarding: padding a view from window insets, deriving frame timing from a display's refresh
 * rate, storing a deferred value under a lock, and building a document result from a task.
 */
package androidx.media3.common

import android.content.Intent
import android.view.Display
import android.view.View

import androidx.arch.core.util.Function
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPlaceholderRule
import androidx.window.extensions.core.util.function.Predicate

import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.AdRegistration
import com.applovin.impl.v4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.search.SearchView
import com.inmobi.media.P0
import com.inmobi.media.Q0
import com.renlarix.sdk.mraid.c
import com.yandex.div.internal.widget.tabs.TabView

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.media3.extractor.BinarySearchSeeker
import io.bidmachine.media3.extractor.FlacStreamMetadata
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMethodCodec
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.firestore.`GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.inapppurchase.`Messages$InAppPurchaseApi$_CC`
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler
import io.flutter.plugins.webviewflutter.PigeonApiSslError
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import java.util.ArrayList

import app.ads2.n0

// Routes each callback to the handler selected by [type], passing [target] along.
class MultiDispatchAdapter(val target: Any?, val type: Int) :
    ListenerSet.Event<Any?>,
    RequirementsWatcher.Listener,
    Predicate<Any?>,
    ApsAsyncUtil.ApsExecutionListener,
    Function<Any?, Any?>,
    com.google.android.material.internal.y_2.b,
    com.yandex.div.internal.widget.tabs.b.f_2,
    LazyValue<Any?>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    OnCompleteListener<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    rj.n,
    BasicMessageChannel.Reply<Any?>,
    OnSuccessListener<Any?>,
    TabView.b,
    Continuation<Any?, Any?>,
    h8.a_2.a_3 {

    // Channel reply handler; the channel name is kept for the connection error message and the
    // owner gets the result.
    private var owner: hl.m_2? = null

    /**
     * Delegates first, so target holds channelName and type is 25, and only then sets owner.
     * Instances built with the primary constructor keep owner null, so their reply calls report
     * nothing.
     */
    constructor(owner: hl.m_2?, channelName: String?) : this(channelName, 25) {
        this.owner = owner
    }

    /**
     * Pads the target SearchView's field h from the system insets. The left and right insets are
     * added to the stored relative padding, while top stays b and bottom stays d.
     */
    override fun b(
        view: View?,
        windowInsets: WindowInsetsCompat,
        relativePadding: com.google.android.material.internal.y_2.c
    ): WindowInsetsCompat {
        (target as SearchView).h.run {
            // The relative values a and c swap sides when isRtl is true. Example: with a=16, c=8,
            // left inset 0 and right inset 24, the padding is 16 and 32 in one direction and 8 and
            // 40 in the other.
            val isRtl = com.google.android.material.internal.y_2.f(this)
            val leftPadding = if (isRtl) relativePadding.c else relativePadding.a
            val rightPadding = if (isRtl) relativePadding.a else relativePadding.c
            setPadding(
                windowInsets.getSystemWindowInsetLeft() + leftPadding,
                relativePadding.b,
                windowInsets.getSystemWindowInsetRight() + rightPadding,
                relativePadding.d
            )
        }
        // Returns the insets unchanged, so nothing is consumed here and later listeners see the
        // same values.
        return windowInsets
    }

    /**
     * Types 0 and 9 pass a player state to a Player listener, while 1 and every other type pass an
     * event time to an analytics listener. Type 9 and the else branch use the fully qualified
     * classes, so listener must come from the same package set as target.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            0 -> SimpleBasePlayer.C(target as SimpleBasePlayer.State, listener as Player.Listener)
            1 -> DefaultAnalyticsCollector.i0(target as AnalyticsListener.EventTime, listener as AnalyticsListener)
            9 -> io.bidmachine.media3.common.SimpleBasePlayer.g(target as io.bidmachine.media3.common.SimpleBasePlayer.State, listener as io.bidmachine.media3.common.Player.Listener)
            else -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.x(target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime, listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)
        }
    }

    /**
     * Returns the target list itself, not a copy, so changes through either reference are shared.
     */
    override fun a(): List<Any?> = target as ArrayList<Any?>

    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, requirementsState: Int) {
        DownloadManager.a(target as DownloadManager, requirementsWatcher, requirementsState)
    }

    /**
     * Stores the frame period in nanoseconds in k and 80 percent of it in l. Example: a 60 Hz
     * display gives 1E09/60 = 16666666.67, truncated to 16666666, so l = 16666666*80/100 =
     * 13333332.
     */
    fun c(display: Display?) {
        val helper = target as n4.j
        if (display != null) {
            helper.k = (1E09 / display.getRefreshRate()).toLong()
            // Multiplying before dividing keeps the integer division from losing more than one
            // nanosecond.
            helper.l = helper.k * 80L / 100L
        } else {
            m4.n.f("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, the code writes a log line, and both fields get the same negative
            // constant instead of a computed period.
            helper.k = -9223372036854775807L
            helper.l = -9223372036854775807L
        }
    }

    /**
     * Reads the deferred value, then stores it and calls a() while holding the holder's lock.
     * Other code that synchronizes on the same holder therefore sees both steps as one.
     */
    override fun d(deferred: h8.b) {
        val holder = target as w7.a_2
        synchronized(holder) {
            val instance = deferred.get() as s6.a_2?
            holder.b = instance
            // A null value still overwrites b and clears any earlier instance; a() runs only on a
            // non-null value.
            if (instance != null) {
                instance.a()
            }
        }
    }

    /**
     * Type 5 passes the input to a static helper on an ad object, and every other type invokes
     * target as c and casts its result to Task.
     */
    override fun apply(input: Any?): Any? = when (type) {
        5 -> com.applovin.impl.sdk.ad.b.v(target as com.applovin.impl.sdk.ad.b, input as v4_2)
        else -> (target as c).invoke(input) as Task<*>
    }

    override fun get(): Any? = AdaptiveRenderingParamsKt.d(target as Rendering.Phase.ViewComponent.ViewComponentType)

    /**
     * Types 13 through 21 each pick a host API handler that decodes m and answers through r. Any
     * other value goes to the web-view handler.
     */
    override fun onMessage(m: Any?, r: BasicMessageChannel.Reply<Any?>) {
        when(type) {
            13 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`.s(target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, m, r)
            14 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.d(target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, m, r)
            15 -> `GeneratedAndroidFirebaseAuth$MultiFactorUserHostApi$_CC`.f(target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, m, r)
            16 -> `GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`.o(target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, m, r)
            17 -> `Messages$InAppPurchaseApi$_CC`.c(target as Messages.InAppPurchaseApi, m, r)
            18 -> io.flutter.plugins.pathprovider.a_2.e(target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, m, r)
            19 -> PigeonApiHttpAuthHandler.c(target as PigeonApiHttpAuthHandler, m, r)
            20 -> PigeonApiSslError.b(target as PigeonApiSslError, m, r)
            21 -> PigeonApiWebSettings.g(target as PigeonApiWebSettings, m, r)
            else -> PigeonApiWebView.f(target as PigeonApiWebView, m, r)
        }
    }

    /**
     * The result and value go to Aps.a with target as the initialization listener, and value must
     * be an AdRegistration or the cast throws.
     */
    override fun onExecutionCompleted(result: ApsResult<*>, value: Any?) {
        Aps.a(target as ApsInitializationListener, result, value as AdRegistration)
    }

    /**
     * Tests an intent against the target rule; value may be null because it is cast to a nullable
     * Intent.
     */
    override fun test(value: Any?): Boolean = EmbeddingAdapter.i(target as SplitPlaceholderRule, value as Intent?)

    /**
     * Converts a time in microseconds to a sample number using the target's stream metadata.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long = (target as FlacStreamMetadata).getSampleNumber(timeUs)

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthUser.t(target as GeneratedAndroidFirebaseAuth.Result, task)
    }

    /**
     * A non-list reply, including null, reports a channel error that names the channel held in
     * target. A list with one element or none reports success.
     */
    override fun reply(reply: Any?) {
        if (reply is List<*>) {
            // A list with more than one element carries an error: code, message, details
            if (reply.size > 1) {
                // Entries 0 and 1 must be strings and entry 2 a string or null; otherwise the
                // casts throw before owner is called.
                val code = reply[0] as String
                val message = reply[1] as String
                val details = reply[2] as String?
                owner?.invoke(nk.m_2.a(nh.d(code, message, details)))
            } else {
                // An empty or one-element list reports success, and owner receives Unit.
                owner?.invoke(Unit)
            }
        } else {
            val codec: StandardMethodCodec = n0.a
            // The error names the channel from target, which the secondary constructor fills with
            // channelName, and details is an empty string.
            owner?.invoke(nk.m_2.a(nh.d("channel-error", "Unable to establish connection on channel: '${target as String?}'.", "")))
        }
    }

    /**
     * Builds the document result from the completed task, with target supplying the reference
     * fields and the task result supplying the document or null.
     */
    override fun then(task: Task<Any?>): Any? {
        val reference = target as com.google.firebase.firestore.c
        // Task.getResult throws if the task failed, so this step only works after a successful
        // task.
        val doc = task.result as b8.g?
        val isFromCache = doc != null && doc.h()
        // isFromCache is false for a missing document, and the fourth argument passed here is
        // always true.
        return com.google.firebase.firestore.d(reference.b_3, reference.a, doc, true, isFromCache)
    }

    override fun onSuccess(result: Any?) {
        (target as P0).also {
            // Hands the success result to Q0.a, with target as the P0 instance.
            Q0.a(it, result)
        }
    }
}
