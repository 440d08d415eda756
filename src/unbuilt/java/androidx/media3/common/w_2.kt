/*
 * Adapts one object to many single-method callback interfaces from media, ad, analytics and
 * Flutter plugin code. Each instance holds a target and an int kind, and every override casts
 * target, and usually its argument, to the type that callback needs before forwarding to a static
 * helper or to a method of the target. Overrides with one body ignore kind, while accept, get,
 * invoke and onMessage switch on it and send every unlisted kind to their else branch. A kind that
 * does not match the target's real type shows up as a failed cast when the callback fires, not at
 * construction.
 */
package androidx.media3.common

import android.net.Uri
import android.util.Log

import androidx.media3.common.util.ListenerSet
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.text.SubtitleParser

import admob.AdInfo
import admob.RewardEarned
import admob.RewardedAdapter

import chain.ChainStep

import com.amazon.aps.shared.util.ApsAsyncUtil
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.p_2
import com.ironsource.qe_2
import com.smaato.sdk.core.network.Request
import com.smaato.sdk.core.network.interceptors.LoggingInterceptor

import deferred.DeferredValue
import deferred.PendingCallback

import guru.ads.fusion.engine.AdType
import guru.core.analytics.impl.EventSink

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$MultiFactorTotpSecretHostApi$_CC`
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.firebase.firestore.`GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`
import io.flutter.plugins.webviewflutter.PigeonApiCertificate
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebView

import java.io.IOException
import java.io.OutputStream

import kotlin.jvm.internal.k0_2

import listeners.ListenerQueue

import loading.LoadData
import loading.LoadInfo

import mediasource.MediaEventListener

import results.ResultHandler

import rollouts.RolloutsRegistry

import subscribers.RolloutsSubscriber

import video.VideoDimensions

/** Routes callbacks of many listener interfaces to the handler selected by [kind]. */
class w_2(
    val target: Any?,
    val kind: Int,
) : ListenerSet.Event<Any?>,
    ExtractorsFactory,
    ApsAsyncUtil.ApsReturnRunnable,
    BiddingTokenCallback,
    p_2.c,
    Request.Body,
    LazyValue,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnUserEarnedRewardListener,
    ListenerQueue.TaskListener,
    DeferredValue.ReadyHandler,
    ChainStep {

    // Only the load data is kept; the event kind is fixed.
    constructor(
        dispatcher: MediaEventListener.Dispatcher?,
        loadInfo: LoadInfo?,
        loadData: LoadData?,
        error: IOException?,
        flag: Boolean,
    ) : this(loadData, 22)

    /**
     * Ignores kind: target has to be a k0_2, and it is passed with the string to qe_2.b.
     */
    override fun a(value: String) {
        qe_2.b(target as k0_2, value)
    }

    /**
     * Kind 24 treats target as an EventSink, and any other kind, for example 0 or 22, treats it as
     * a ResultHandler, so an EventSink target needs kind 24 or the cast fails here.
     */
    override fun accept(value: Any?) {
        when (kind) {
            24 -> (target as EventSink).invoke(value)
            else -> (target as ResultHandler).invoke(value)
        }
    }

    /**
     * The target must be a SubtitleParser.Factory, and the extractor array comes from
     * FragmentedMp4Extractor.a with that factory.
     */
    override fun createExtractors(): Array<Extractor> = FragmentedMp4Extractor.a(target as SubtitleParser.Factory)

    /**
     * Runs once the deferred dependency is ready: the provided object is cast to RolloutsRegistry,
     * and target is added as its rollouts subscriber before the debug line is written.
     */
    override fun onAvailable(provider: PendingCallback) {
        val rcSubscriber = provider.get() as RolloutsRegistry
        rcSubscriber.addRolloutsStateSubscriber(target as RolloutsSubscriber)
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    /**
     * Passes this instance along with the flag to androidx.media3.extractor.c, the same helper
     * class that setSubtitleParserFactory and the uri-based createExtractors call.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean): ExtractorsFactory = androidx.media3.extractor.c.b(this, textTrackTranscodingEnabled)

    /**
     * Kind 6 builds the value from a Rendering.Image.ScaleType target, and every other kind
     * expects an InternalGAMAd.
     */
    override fun get(): Any? = when (kind) {
        6 -> AdaptiveRenderingParamsKt.g(target as Rendering.Image.ScaleType)
        else -> InternalGAMAd.c(target as InternalGAMAd)
    }

    /**
     * Called once per listener. Kinds 0, 8 and 21 forward to player, analytics and video-size
     * callbacks. The else branch handles load data, which is where the secondary constructor's
     * kind 22 ends up, and its nullable cast lets a null target through to onLoadData.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> SimpleBasePlayer.k0(target as SimpleBasePlayer.State, listener as Player.Listener)
            8 -> DefaultAnalyticsCollector.O(target as AnalyticsListener.EventTime, listener as AnalyticsListener)
            21 -> (listener as com.google.android.exoplayer2.u_2.c).onVideoSizeChanged(target as VideoDimensions)
            else -> (listener as MediaEventListener).onLoadData(target as LoadData?)
        }
    }

    /**
     * target must be the BiddingDataCallback that should receive the collected token.
     */
    override fun onBiddingTokenCollected(token: String) {
        PangleAdapter.k(target as BiddingDataCallback, token)
    }

    /**
     * Each kind from 9 through 18 selects one plugin host API as the handler, and kind 19 or any
     * other unlisted value falls to PigeonApiWebView. Each helper receives the raw message and the
     * reply object unchanged.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            9 -> {
                FirebaseAnalyticsHostApi.Companion.a(
                    target as FirebaseAnalyticsHostApi,
                    message,
                    reply
                )
            }
            10 -> {
                `GeneratedAndroidFirebaseAuth$FirebaseAuthHostApi$_CC`.o(
                    target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi,
                    message,
                    reply
                )
            }
            11 -> {
                `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.b(
                    target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi,
                    message,
                    reply
                )
            }
            12 -> {
                `GeneratedAndroidFirebaseAuth$MultiFactorTotpSecretHostApi$_CC`.c(
                    target as GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi,
                    message,
                    reply
                )
            }
            13 -> {
                GeneratedAndroidFirebaseCore.FirebaseAppHostApi.d(
                    target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi,
                    message,
                    reply
                )
            }
            14 -> {
                `GeneratedAndroidFirebaseFirestore$FirebaseFirestoreHostApi$_CC`.h(
                    target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi,
                    message,
                    reply
                )
            }
            15 -> {
                PigeonApiCertificate.Companion.a(
                    target as PigeonApiCertificate,
                    message,
                    reply
                )
            }
            16 -> {
                PigeonApiFlutterAssetManager.Companion.a(
                    target as PigeonApiFlutterAssetManager,
                    message,
                    reply
                )
            }
            17 -> {
                PigeonApiSslCertificateDName.Companion.a(
                    target as PigeonApiSslCertificateDName,
                    message,
                    reply
                )
            }
            18 -> {
                PigeonApiWebSettings.Companion.o(
                    target as PigeonApiWebSettings,
                    message,
                    reply
                )
            }
            else -> {
                PigeonApiWebView.Companion.r(target as PigeonApiWebView, message, reply)
            }
        }
    }

    /**
     * Logs the reward amount and type, then reports a RewardEarned event with the ad's slot, unit
     * id and response info.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val message = "User earned reward: " + rewardItem.amount + " " + rewardItem.type
        val loadedAd = target as RewardedAdapter
        loadedAd.log(message)
        val adType = AdType.Rewarded
        val unitId = loadedAd.config.adUnitId
        val rewardedAd = loadedAd.getRewardedAd()
        // The safe call yields null response info when the adapter currently has no rewarded ad,
        // and the event is still dispatched.
        val responseInfo = rewardedAd?.getResponseInfo()
        val adBytes = loadedAd.adSlot
        loadedAd.dispatchEvent(AdInfo(adBytes, adType, unitId, responseInfo), RewardEarned(rewardItem))
    }

    /**
     * target may be any value, null included, since it is passed to ApsAsyncUtil.e without a cast.
     */
    override fun run(): Any? = ApsAsyncUtil.e(target)

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory = androidx.media3.extractor.c.c(this, subtitleParserFactory)

    /**
     * target must be the ByteArray body, and the helper receives it together with the destination
     * stream.
     */
    override fun writeTo(outputStream: OutputStream) {
        LoggingInterceptor.a(target as ByteArray, outputStream)
    }

    /**
     * Like the two bridges above, this hands this instance to the shared helper instead of
     * creating extractors here.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> =
        androidx.media3.extractor.c.a(this, uri, responseHeaders)
}
