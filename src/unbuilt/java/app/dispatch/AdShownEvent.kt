package app.dispatch

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.r_2
import com.appsflyer.internal.AFj1rSDK
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.b0_2
import com.google.firebase.messaging.s_2
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.M5
import com.inmobi.media.P1
import com.inmobi.media.T0
import com.inmobi.media.tc_2
import com.ironsource.Jf
import com.ironsource.La
import com.ironsource.Mc
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.n6_2
import com.ironsource.pa_2
import com.ironsource.uf_2
import com.smaato.sdk.interstitial.InterstitialRequestError
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.yandex.mobile.ads.impl.bj0
import com.yandex.mobile.ads.impl.dk1
import com.yandex.mobile.ads.impl.fi_2
import com.yandex.mobile.ads.impl.jh1
import com.yandex.mobile.ads.impl.lh1
import com.yandex.mobile.ads.impl.lk0
import com.yandex.mobile.ads.impl.mw0
import com.yandex.mobile.ads.impl.p3_2
import com.yandex.mobile.ads.impl.ri0
import com.yandex.mobile.ads.impl.wv1
import crashmeta.StringUtils
import crashreport.ExceptionHandler
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import `j$`.time.ZoneId
import java.util.TimeZone
import mediacore.MediaConstants
import mediaplayer.VideoDecoderListener
import guru.platform.PlatformDataPlugin
import validation.Assertions

class AdShownEvent(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    constructor(payload: ArrayList<*>?, target: GraphRequestBatch?) : this(6, target, payload)

    private fun deleteToken() {
        val instance = target as FirebaseMessaging
        val taskCompletionSource = payload as TaskCompletionSource<Void?>
        val store = FirebaseMessaging.m
        try {
            val `this` = instance.d
            Tasks.await(
                `this`.a(
                    `this`.c(
                        s_2.c(`this`.a),
                        "*",
                        Bundle().apply { putString("delete", "1") }
                    )
                )
            )
            val getToken = FirebaseMessaging.e(instance.c)
            val fetchToken = instance.f()
            val getTokenSender = s_2.c(instance.a)
            synchronized(getToken) {
                val a1 = b0_2.a(fetchToken, getTokenSender)
                val editor = getToken.a.edit()
                editor.remove(a1)
                editor.commit()
            }
            taskCompletionSource.setResult(null)
        } catch (e: Exception) {
            taskCompletionSource.setException(e)
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val asyncQueue = target as AdDismissedEvent
                val changes = payload as ArrayList<TargetChange>

                for (targetChange in changes) {
                    val targetId = targetChange.targetId
                    val references = asyncQueue.changes
                    for (key in targetChange.added) {
                        val reference = KeyReference(key, targetId)
                        references.byKey = references.byKey.insert(reference)
                        references.byTarget = references.byTarget.insert(reference)
                    }
                    for (key in targetChange.removed) {
                        asyncQueue.persistence.index().removeDocument(key)
                    }
                    for (key in targetChange.removed) {
                        val reference = KeyReference(key, targetId)
                        references.byKey = references.byKey.remove(reference)
                        references.byTarget = references.byTarget.remove(reference)
                    }
                    if (targetChange.current) {
                        val targetData = asyncQueue.targets.get(targetId)
                        Assertions.check(
                            targetData != null,
                            "Can't set limbo-free snapshot version for unknown target: %s",
                            targetId
                        )
                        var targetData1 = targetData
                        // The snapshot version also becomes the limbo-free snapshot version
                        targetData1 = TargetData(
                            targetData.target,
                            targetData1.targetId,
                            targetData1.sequenceNumber,
                            targetData1.purpose,
                            targetData1.snapshotVersion,
                            targetData1.snapshotVersion,
                            targetData1.resumeToken,
                            targetData1.expectedCount
                        )
                        asyncQueue.targets.put(targetId, targetData1)
                        if (AdDismissedEvent.shouldUpdate(targetData, targetData1, null)) {
                            asyncQueue.remoteStore.update(targetData1)
                        }
                    }
                }
            }

            1 -> {
                val reporter = (target as ExceptionHandler).handler.reporter

                val str = payload as String?
                val s = StringUtils.truncate(1024, str)
                synchronized(reporter.storedValue) {
                    val current = reporter.storedValue.reference
                    // Nothing to persist when the value did not change
                    val unchanged = if (s == null) current == null else s == current
                    if (unchanged) {
                        return
                    }
                    reporter.storedValue.set(s, true)
                }
                reporter.tasks.worker.submit(androidx.appcompat.widget.g(reporter, 18))
            }
            2 -> {
                val duration = payload as Long?
                AppLovinFullscreenActivity.c(target as AppLovinFullscreenActivity?, duration)
            }
            3 -> {
                com.applovin.impl.mediation.b.a(
                    target as com.applovin.impl.mediation.b?,
                    payload as com.applovin.impl.t2_2?
                )
            }
            4 -> r_2.e(target as r_2?, payload as List<*>?)
            5 -> AFj1rSDK.g(target as AFj1rSDK?, payload as Runnable?)
            6 -> GraphRequest.Companion.b(payload as ArrayList<*>?, target as GraphRequestBatch?)
            7 -> deleteToken()
            8 -> Jf.c(target as Jf?, payload as Mc?)
            9 -> {
                La.m(target as La?, payload as LevelPlayReward?)
            }
            10 -> {
                n6_2.b(target as n6_2?, payload as LevelPlayAdInfo?)
            }
            11 -> pa_2.n(target as LevelPlayAdInfo?, payload as pa_2?)
            12 -> {
                uf_2.c(target as uf_2?, payload as TestSuiteActivity?)
            }
            13 -> {
                EventListenerNotifications.f(
                    target as EventListenerNotifications?,
                    payload as InterstitialRequestError?
                )
            }
            14 -> bj0.b(target as bj0?, payload as String?)
            15 -> fi_2.b(target as fi_2?, payload as p3_2?)
            16 -> jh1.c(target as jh1?, payload as p3_2?)
            17 -> lh1.c(target as p3_2?, payload as lh1?)
            18 -> mw0.b(target as mw0?, payload as dk1?)
            19 -> ri0.j(target as HashSet<*>?, payload as lk0?)
            20 -> wv1.a(target as wv1?, payload as SurfaceTexture?)
            21 -> VideoRendererEventListener.EventDispatcher.f(
                target as VideoRendererEventListener.EventDispatcher?,
                payload as Exception?
            )
            22 -> FlutterFirebaseCrashlyticsPlugin.g(
                target as FlutterFirebaseCrashlyticsPlugin?,
                payload as TaskCompletionSource<*>?
            )
            23 -> FragmentStrictMode.a(target as String?, payload as Violation?)
            24 -> {
                val decoderListener = target as VideoDecoderListener
                val sdkVersion = MediaConstants.sdkVersion
                decoderListener.component.player.eventListener.onVideoDecoderReleased(payload as String?)
            }
            25 -> {
                payload as PlatformDataPlugin
                val result = target as MethodChannel.Result
                val id = if (Build.VERSION.SDK_INT >= 26) {
                    ZoneId.systemDefault().id
                } else {
                    TimeZone.getDefault().id
                }
                result.success(id)
            }
            26 -> M5.a(target as M5?, payload as P1?)
            27 -> T0.a(target as Context?, payload as T0?)
            else -> tc_2.b(target as tc_2?, payload as InMobiAdRequestStatus?)
        }
    }
}
