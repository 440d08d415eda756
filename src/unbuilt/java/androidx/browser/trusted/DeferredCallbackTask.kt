/*
 * Holds an integer selector and two untyped slots, and when run casts `target` and `argument` to
 * the types that selector expects, then hands them to one handler. Selectors 0–20 each have a
 * branch, and any other value goes to the credential-change routine `syncEngine`. The pairing of
 * `kind` with object types is kept only by callers, so a mismatched pair fails with a
 * ClassCastException inside `run`, not at construction. The companion holds the two longer
 * routines, a brightness lookup and the sync-engine user switch, so `run` stays a flat dispatch
 * table.
 */
package androidx.browser.trusted

import app.dispatch.ActionTask
import app.dispatch.GuardedDispatchTask

import android.graphics.Rect
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.Ba
import com.inmobi.media.C0
import com.inmobi.media.D5
import com.inmobi.media.d8_2
import com.inmobi.media.tc_2
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.p9_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.monetization.ads.common.AdImpressionData
import com.tp.adx.sdk.InnerNativeMgr
import com.tp.adx.sdk.bean.TPNativeInfo
import com.tp.adx.sdk.common.InnerTaskManager
import com.tp.adx.sdk.util.InnerLog
import com.tp.common.InnerImpressionUtils
import com.tp.vast.VastManager
import com.yandex.mobile.ads.impl.bg_2
import com.yandex.mobile.ads.impl.eh_2
import com.yandex.mobile.ads.impl.mh1
import com.yandex.mobile.ads.impl.p3_2
import com.yandex.mobile.ads.impl.qi_2
import com.yandex.mobile.ads.impl.s6_2

import grpc.GrpcCallProvider

import rpc.Connectivity

import logging.IndexLog

import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin

import java.io.File

import media.MediaConstants

import adevents.AdLoadFailedEvent
import adevents.ShowCallbackTask

import vast.VastConfigStore

import eventbus.Event
import eventbus.EventHandler

import player.PlayerCallback

import playback.PlaybackEvent

import status.StatusHolder

import paths.PathPlugin

import guru.platform.PlatformDataPlugin

import sync.AdEvent2
import sync.ConnectionState

import auth.User

import common.Checks

import model.DocumentSet

@Suppress("unused", "UNCHECKED_CAST")
class DeferredCallbackTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    /**
     * Builds a selector-17 task: the plugin becomes `target` and the result becomes `argument`,
     * while `methodCall` is accepted but not stored.
     */
    constructor(
        plugin: PathPlugin,
        methodCall: MethodCall,
        result: MethodChannel.Result
    ) : this(17, plugin, result)

    /**
     * Each branch reads only the two slots fixed at construction, so the same task can be run more
     * than once with the same inputs.
     */
    override fun run() {
        when (kind) {
            0 ->
                TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool, argument as Uri)
            1 ->
                FetchedAppSettingsManager.a(
                    target as FetchedAppSettingsManager.FetchedAppSettingsCallback,
                    argument as FetchedAppSettings
                )
            2 ->
                p9_2.b(target as IronSourceError, argument as p9_2)
            // The argument string goes in as the first parameter, and the failure text is the
            // fixed second one.
            3 ->
                (target as MolocoUnityShowCallback).onAdShowFailed(argument as String, "Ad cannot be shown as it was not loaded")
            4 ->
                bg_2.a_2.d(target as bg_2.a_2, argument as String)
            5 ->
                eh_2.i(target as eh_2, argument as p3_2)
            6 ->
                mh1.g(target as mh1, argument as AdImpressionData)
            7 ->
                qi_2.b(target as qi_2, argument as s6_2)
            // The timer is cancelled and nulled before the reset is scheduled, so it cannot fire
            // again for this provider. The reset itself is not run here: an `f_2` is built with
            // selector 20, the provider and the channel state, and is queued on the provider's
            // `asyncQueue`.
            8 -> {
                val provider = target as GrpcCallProvider
                IndexLog.debug("GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.")
                if (provider.connectivityAttemptTimer != null) {
                    IndexLog.debug("GrpcCallProvider", "Clearing the connectivityAttemptTimer")
                    provider.connectivityAttemptTimer.cancel()
                    provider.connectivityAttemptTimer = null
                }
                val resetTask = androidx.media3.exoplayer.audio.f_2(
                    20,
                    provider,
                    argument as Connectivity.ChannelState
                )
                provider.asyncQueue.enqueue(resetTask)
            }
            9 ->
                DrmSessionEventListener.EventDispatcher.b(
                    target as DrmSessionEventListener.EventDispatcher,
                    argument as DrmSessionEventListener
                )
            10 ->
                FlutterFirebaseMessagingPlugin.e(target as Map<*, *>, argument as TaskCompletionSource<Any?>)
            // Replies on the Flutter channel with the holder's current `text`, read when the task
            // runs, not when it was created.
            11 ->
                (target as MethodChannel.Result).success((argument as StatusHolder).text)
            12 ->
                getBrightness(target as PlatformDataPlugin, argument as MethodChannel.Result)
            13 ->
                C0.c(target as C0, argument as Ba)
            14 ->
                D5.b(target as D5, argument as String)
            15 ->
                d8_2.x(target as d8_2, argument as AdMetaInfo)
            16 ->
                tc_2.a(target as tc_2, argument as Map<*, *>)
            17 -> {
                // The directory value must be a File, otherwise the cast throws before any reply
                // is sent.
                val file = (target as PathPlugin).directory.value as File

                (argument as MethodChannel.Result).success(file.path)
            }

            // Picks the image whose size feeds the cover check. An asset with id 201 and a
            // non-null img is preferred, then one with id 203. For example, assets [203→imgA,
            // 201→imgB] yield imgB because the 201 scan runs first. With no match, or no `p`, the
            // size passed on is 0×0.
            18 -> {
                val mgr = target as InnerNativeMgr
                val p = mgr.p
                var img: TPNativeInfo.Asset.Img? = null
                if (p != null) {
                    val assets = p.assets
                    for (asset in assets) {
                        if (201 == asset.id && asset.img != null) {
                            img = asset.img
                            break
                        }
                    }
                    if (img == null) {
                        for (asset in assets) {
                            if (203 == asset.id && asset.img != null) {
                                img = asset.img
                                break
                            }
                        }
                    }
                }
                // When the visibility rule in `mgr.l` applies, three cases reject the view, and
                // each calls `mgr.a(viewGroup)` and ends the run: the view is not VISIBLE or not
                // shown; it is larger than 100×100 but has no visible global rect; or either side
                // is 100 or less (so 100×300 is rejected).
                val needViewVisible = InnerImpressionUtils.needViewVisible(mgr.l)
                val viewGroup = argument as ViewGroup
                if (needViewVisible) {
                    if (viewGroup.visibility != View.VISIBLE || !viewGroup.isShown) {
                        InnerLog.v("InnerSDK", "view is not visible")
                        mgr.a(viewGroup)
                        return
                    } else if (viewGroup.width > 100 && viewGroup.height > 100) {
                        val rect = Rect()
                        val visible = viewGroup.getGlobalVisibleRect(rect)
                        if (!visible) {
                            mgr.a(viewGroup)
                            return
                        }
                    } else {
                        mgr.a(viewGroup)

                        return
                    }
                }
                // Each uncovered pass increments `mgr.x`. The impression fires only once `x`
                // reaches `getValidCount(mgr.l)`: with a count of 3, the first two passes go to
                // `mgr.a` and the third fires.
                if (!InnerImpressionUtils.isCover(viewGroup, mgr.l, img?.w ?: 0, img?.h ?: 0)) {
                    mgr.x++

                    if (mgr.x >= InnerImpressionUtils.getValidCount(mgr.l)) {
                        mgr.w = viewGroup

                        // The show callback is posted to the main thread rather than invoked here.
                        // `sendShowEndAd` and `onAdImpression` are skipped when `m` or `e` is
                        // null.
                        InnerTaskManager.getInstance().runOnMainThread(ShowCallbackTask(mgr, 0))

                        val innerSendEventMessage = mgr.m
                        innerSendEventMessage?.sendShowEndAd(1)
                        VastConfigStore.getInstance()
                        VastConfigStore.save(mgr.o.vastVideoConfig)
                        AdLoadFailedEvent.report(
                            mgr.n,
                            mgr.m,
                            VastManager.getVastNetworkMediaUrl(mgr.o.vastVideoConfig)
                        )

                        Log.i("InnerSDK", "onShown")

                        mgr.e?.onAdImpression()
                    } else {
                        mgr.a(viewGroup)
                    }
                } else {
                    mgr.a(viewGroup)
                }
            }

            // The handler is the entry's key, and the entry's value is not read.
            19 ->
                ((target as Map.Entry<*, *>).key as EventHandler).handle(argument as Event)
            20 -> {
                val callback = target as PlayerCallback
                val version = MediaConstants.version
                // Reaches the player through the listener's outer reference and passes the
                // playback event to `player.r.f`.
                val player = callback.listener.`this$0`
                player.r.f(argument as PlaybackEvent)
            }

            else -> {
                // Reached by every `kind` outside 0–20, negatives included.
                syncEngine(
                    target as AdEvent2,
                    argument as User
                )
            }
        }
    }

    companion object {
        /**
         * Replies with a Float brightness. The window's own value is used when the activity,
         * window and attributes all exist, otherwise 1.0.
         */
        private fun getBrightness(plugin: PlatformDataPlugin, result: MethodChannel.Result) {
            var brightness = 1.0f
            val currentActivity = plugin.activity
            val window = currentActivity?.window
            val attributes = window?.attributes
            val screenBrightness = if (currentActivity != null && window != null && attributes != null) {
                attributes.screenBrightness
            } else {
                1.0f
            }
            // A negative window brightness means no override; fall back to the system setting.
            if (screenBrightness < 0) {
                try {
                    // This branch runs only when an activity exists, because a missing one leaves
                    // the value at 1.0. The 0–255 system value is scaled, so 128 gives about
                    // 0.502. If the setting is absent, the reply stays at the 1.0 default.
                    val systemScreenBrightness = Settings.System.getInt(
                        plugin.activity?.contentResolver, "screen_brightness"
                    )
                    brightness = systemScreenBrightness / 255f
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                brightness = screenBrightness
            }
            Log.d("PDC", "GetBrightness:${brightness}")
            result.success(brightness)
        }

        /**
         * The engine must exist, or the check fails before anything is changed. `currentUser` is
         * overwritten before the comparison result is used, so the comparison has to be read
         * first.
         */
        private fun syncEngine(client: AdEvent2, user: User) {
            Checks.check(
                client.syncEngine != null,
                "SyncEngine not yet initialized"
            )

            IndexLog.debug(
                "FirestoreClient",
                "Credential changed. Current user: %s",
                user.uid
            )
            val adLoadFailedEvent = client.syncEngine
            val sameUser = adLoadFailedEvent.currentUser == user
            adLoadFailedEvent.currentUser = user
            if (!sameUser) {

                // Every pending `waitForPendingWrites` task from the old user is failed with
                // CANCELLED, and the map is cleared so none can be completed twice.
                for (taskCompletionSources in adLoadFailedEvent.pendingWritesCallbacks.values) {
                    for (taskCompletionSource in taskCompletionSources as List<TaskCompletionSource<*>>) {
                        taskCompletionSource.setException(
                            FirebaseFirestoreException(
                                "'waitForPendingWrites' task is cancelled due to User change.",
                                FirebaseFirestoreException.a_2.CANCELLED
                            )
                        )
                    }
                }
                adLoadFailedEvent.pendingWritesCallbacks.clear()

                val listenTarget = adLoadFailedEvent.localStore
                // The batches are loaded before `switchUser` and again afterwards. Their mutation
                // keys are merged into one DocumentSet, so documents touched under either user are
                // re-read and passed to `handleChanges`.
                val list =
                    listenTarget.mutationQueue.loadBatches()

                listenTarget.switchUser(
                    user
                )

                val indexManagerTask =
                    GuardedDispatchTask(
                        listenTarget, 0
                    )

                val bridge = listenTarget.bridge
                // The index-manager start and the mutation-queue start are posted to the bridge in
                // this order, named for its task labels.
                bridge.postTask(
                    "Start IndexManager",
                    indexManagerTask
                )

                bridge.postTask(
                    "Start MutationQueue",
                    ActionTask(
                        listenTarget, 0
                    )
                )

                val list1 =
                    listenTarget.mutationQueue.loadBatches()

                var documentsWithMutations =
                    DocumentSet.empty

                for (batches in listOf(list, list1)) {
                    for (batch in batches) {
                        for (mutation in batch.mutations) {
                            documentsWithMutations =
                                documentsWithMutations.insert(mutation.key)
                        }
                    }
                }

                val documentsWithoutAcks = listenTarget.documentStore.getDocuments(
                    documentsWithMutations
                )

                adLoadFailedEvent.handleChanges(
                    documentsWithoutAcks,
                    null
                )
            }


            // Runs whether or not the user changed. When `h_3` is set, it is cleared first, and
            // the connection state is reset to UNKNOWN among the restart calls.
            val remoteStore = adLoadFailedEvent.remoteStore
            if (remoteStore.h_3) {
                IndexLog.debug(
                    "RemoteStore", "Restarting streams for new credential."
                )

                remoteStore.h_3 = false

                remoteStore.a()

                remoteStore.g.c(ConnectionState.UNKNOWN)

                remoteStore.j.b()

                remoteStore.i.b()

                remoteStore.b()
            }


        }
    }
}
