/*
 * Wraps one untyped delegate and implements many unrelated callback interfaces, so a single
 * instance can be passed to whichever API needs a listener, handler, factory, predicate or body
 * writer. Each override casts delegate to the type that callback expects and forwards to a static
 * helper or to the delegate's own method. A mismatch between delegate and the interface being
 * called fails with ClassCastException at call time, not at construction. Only get and onMessage
 * read branch; every other override ignores it, so the caller must pair each branch code with a
 * matching delegate.
 */
package androidx.media3.common

import androidx.media3.common.util.ListenerSet
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Track

import app.ads2.FusionAdsFlutterPlugin
import app.ads2.MessageUtils

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ironsource.A
import com.ironsource.G
import com.ironsource.q6_2
import com.smaato.sdk.core.network.Request

import filters.Filter
import functions.Callback
import handlers.ValueHandler

import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManagerApi
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import java.io.IOException
import java.io.OutputStream

import net.pubnative.lite.sdk.TopicManager
import net.pubnative.lite.sdk.provider.TopicProvider

import reactive.ChainStep
import reactive.Condition

/**
 * Forwards each callback interface to the wrapped target; [branch] picks the target
 * where one interface serves several call sites.
 */
class DispatchingAdapter(
    val delegate: Any?,
    val branch: Int,
) : ListenerSet.Event<Any?>,
    Callback,
    com.ironsource.C,
    Request.Body,
    LazyValue<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>,
    MediaCodecUtil.e<com.google.android.exoplayer2.mediacodec.d>,
    TopicProvider.Callback,
    Condition,
    ChainStep {

    /**
     * Delegate is passed as the receiver along with both arguments unchanged; branch plays no
     * part.
     */
    override fun a(param1: A, param2: G): com.ironsource.z_2 = q6_2.j(delegate as q6_2, param1, param2)

    /**
     * The delegate must be the selector's Parameters, and all three arguments pass through as
     * given.
     */
    override fun create(
        rendererIndex: Int,
        trackGroup: io.bidmachine.media3.common.TrackGroup,
        formatSupport: IntArray,
    ): List<DefaultTrackSelector.TrackInfo>? =
        DefaultTrackSelector.b(delegate as DefaultTrackSelector.Parameters, rendererIndex, trackGroup, formatSupport)

    override fun accept(value: Any?) {
        (delegate as ValueHandler).invoke(value)
    }

    /**
     * Branch 4 and branch 5 cast delegate to the two ad types; every other value, including codes
     * meant for other overrides, treats delegate as a String, so a wrong branch throws here.
     */
    override fun get(): Any? = when (branch) {
        4 -> InternalGAMAd.e(delegate as InternalGAMAd)
        5 -> InternalAd.f(delegate as InternalAd)
        else -> VisibilityTrackerImpl.j(delegate as String)
    }

    /**
     * Delegate must be the format being matched, and the score is binary, so ranking only
     * separates usable codecs from unusable ones.
     */
    override fun getScore(codec: com.google.android.exoplayer2.mediacodec.d): Int {
        val format = delegate as com.google.android.exoplayer2.m_2
        val sampleMime = format.m
        // The codec MIME may equal either the sample MIME in field m or the value MediaCodecUtil.b
        // gives for the format, and either one counts as a match.
        val mimeMatch = codec.b_3 == sampleMime || codec.b_3 == MediaCodecUtil.b(format)
        // Both tests must hold. For example, a codec whose MIME equals the sample MIME but whose
        // c(format, false) returns false still scores 0.
        return if (mimeMatch && codec.c(format, false)) 1 else 0
    }

    override fun invoke(listener: Any?) {
        SimpleBasePlayer.x(delegate as SimpleBasePlayer.State, listener as Player.Listener)
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthPlugin.l(delegate as GeneratedAndroidFirebaseAuth.Result<Any?>, task)
    }

    /**
     * Branches 8 and 10 through 16 each route to a generated host-API handler. Branch 9 is not
     * listed, so 9 and any other value reach the inline handler below.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (branch) {
            8 -> FirebaseAnalyticsHostApi.d(delegate as FirebaseAnalyticsHostApi, message, reply)
            10 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi.b(delegate as GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi, message, reply)
            11 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.c(delegate as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, message, reply)
            12 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.g(delegate as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply)
            13 -> AndroidWebkitLibraryPigeonInstanceManagerApi.b(delegate as AndroidWebkitLibraryPigeonInstanceManager, message, reply)
            14 -> PigeonApiFlutterAssetManager.b(delegate as PigeonApiFlutterAssetManager, message, reply)
            15 -> PigeonApiWebSettings.b(delegate as PigeonApiWebSettings, message, reply)
            16 -> PigeonApiWebView.o(delegate as PigeonApiWebView, message, reply)
            else -> {
                val plugin = delegate as FusionAdsFlutterPlugin
                val args = message as List<*>
                // The indexing and casts run outside the try, so a message whose first element is
                // missing or not a Long throws to the channel instead of producing an error reply.
                val adId = args[0] as Long
                // Any Throwable from the engine lookup, state checks or hide is turned into an
                // error list, so a well-formed message always receives one reply.
                val result: List<Any?> = try {
                    val mRecEngine = plugin.getMRecEngine(adId, "loadMRecAd")
                    // isVisible is true only when the engine is ready and getHiddenState() equals
                    // getShowingState(). In that case hide() runs and the reply is [true]. When
                    // ready is false, nothing is hidden and the reply is [false].
                    val isVisible = mRecEngine.ready && mRecEngine.getHiddenState() == mRecEngine.getShowingState()
                    if (isVisible) mRecEngine.hide()
                    listOf(isVisible)
                } catch (error: Throwable) {
                    MessageUtils.toErrorList(error)
                }
                reply.reply(result)
            }
        }
    }

    override fun onResult(values: MutableList<*>?) {
        TopicManager.a(delegate as TopicManager, values)
    }

    /**
     * The filter's result is cast to Boolean, so a non-Boolean return throws rather than counting
     * as false.
     */
    override fun test(value: Any): Boolean = (delegate as Filter).invoke(value) as Boolean

    /**
     * Input is cast to a nullable Track, so null passes through to modifyTrack.
     */
    override fun transform(input: Any?): Any? = (delegate as FragmentedMp4Extractor).modifyTrack(input as Track?)

    @Throws(IOException::class)
    override fun writeTo(stream: OutputStream?) {
        // The delegate bytes and the stream, which may be null, go straight to Request.a, and any
        // IOException it throws propagates as declared.
        Request.a(delegate as ByteArray, stream)
    }
}
