/*
 * Lets many unrelated deferred actions share one Runnable: it carries one target object and a kind
 * number, and run casts the target to the type that kind expects. Most kinds forward to a static
 * or instance method of a library type. Kind 1 creates target-tracking tables on a SQLite
 * database, and kind 28 marks a Firestore stream open and arms its health-check timer. Any kind
 * without its own case cancels a pending scheduled handle. The target's runtime type must match
 * the kind, or run throws ClassCastException.
 */
package app.dispatch;

import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;

import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.RoomTrackingLiveData;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBMetricsConfiguration;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.w3_2;
import com.appsflyer.AFLogger;
import com.appsflyer.internal.AFj1oSDK;
import com.facebook.appevents.codeless.CodelessManager;
import com.ironsource.La;
import com.ironsource.Ua;
import com.ironsource.W9;
import com.renlarix.sdk.RenlaRixBannerAd;
import com.pubmatic.sdk.common.session.POBAppStateMonitor;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

import connection.HandleHolder;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import remote.StreamState;

import sync.SyncContext;

import util.IndexLog;
import util.TaskScheduler;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Values 0 through 28 have dedicated branches; every other value falls to the cancellation
     * default.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of the field order.
     */
    public DispatchRunnable3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Runs the deferred action selected by kind on the captured target.
    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0 -> ((ListenTarget)target).callback.invoke();
            case 1 -> {
                SQLiteDatabase db = ((DatabaseHolder)target).db;
                // The plain CREATE statements lack IF NOT EXISTS, so this must run only against a
                // database that does not yet have these tables and indexes, or execSQL throws
                // SQLException.
                db.execSQL("CREATE TABLE targets (target_id INTEGER PRIMARY KEY, canonical_id TEXT, snapshot_version_seconds INTEGER, snapshot_version_nanos INTEGER, resume_token BLOB, last_listen_sequence_number INTEGER,target_proto BLOB)");
                // Lets a target be found by its canonical_id.
                db.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)");
                // Stores the highest target id, the highest listen sequence number and the last
                // remote snapshot version as seconds plus nanos.
                db.execSQL("CREATE TABLE target_globals (highest_target_id INTEGER, highest_listen_sequence_number INTEGER, last_remote_snapshot_version_seconds INTEGER, last_remote_snapshot_version_nanos INTEGER)");
                // The composite primary key keeps each target and path pair unique, and the
                // document_targets index serves the reverse lookup from a path to its targets.
                db.execSQL("CREATE TABLE target_documents (target_id INTEGER, path TEXT, PRIMARY KEY (target_id, path))");
                db.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)");
            }
            case 2 -> CompositingVideoSinkProvider.a((CompositingVideoSinkProvider)target);
            case 3 -> MultiInstanceInvalidationClient.a((MultiInstanceInvalidationClient)target);
            case 4 -> RoomTrackingLiveData.a((RoomTrackingLiveData)target);
            case 5 -> WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer)target);
            case 6 -> DelayMetCommandHandler.a((DelayMetCommandHandler)target);
            case 7 -> {
                // Answers the Flutter method call with an empty map.
                HashMap map = new HashMap();
                ((MethodChannel.Result)target).success(map);
            }
            case 8 -> DTBAdMRAIDBannerController.n((DTBAdMRAIDBannerController)target);
            case 9 -> DTBMetricsConfiguration.a((DTBMetricsConfiguration)target);
            case 10 -> MessagingServiceImpl.d((CommunicatorMessageImpl)target);
            case 11 -> com.applovin.impl.mediation.h.k((com.applovin.impl.mediation.h)target);
            case 12 -> com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b)target);
            case 13 -> w3_2.a((w3_2)target);
            case 14 -> ((WebView)target).destroy();
            case 15 -> AFLogger.b((Function1)target);
            case 16 -> AFj1oSDK.b((AFj1oSDK)target);
            // Here the target is a String passed straight through.
            case 17 -> CodelessManager.a((String)target);
            case 18 -> La.n((La)target);
            case 19 -> Ua.g((Ua)target);
            case 20 -> com.ironsource.lifecycle.b.e((com.ironsource.lifecycle.b)target);
            case 21 -> com.ironsource.u1.f((W9)target);
            case 22 -> com.ironsource.y2_2.N((com.ironsource.y2_2)target);
            case 23 -> RenlaRixBannerAd.e((RenlaRixBannerAd)target);
            case 24 -> POBAppStateMonitor.d((POBAppStateMonitor)target);
            case 25 -> BannerViewModel.k((BannerViewModel)target);
            case 26 -> ((RewardedCsmAdLoader)target).loadAd();
            case 27 -> ((MraidInteractor)target).handleVisibilityParamsCheck();
            case 28 -> {
                // Stream opened: mark it open and schedule the health check once.
                com.google.firebase.firestore.remote.a_2 stream = ((com.google.firebase.firestore.remote.a_2.c)target).this$0;
                String name = stream.getClass().getSimpleName();
                IndexLog.debug(name, "(%x) Stream is open", System.identityHashCode(stream));
                // The state is set to Open before the timer is considered, so the stream counts as
                // open even when no new check is scheduled.
                stream.h_3 = StreamState.Open;
                stream.l.e();
                // A health-check timer that is already armed is kept rather than replaced.
                if (stream.a == null) {
                    int taskKind = 27;
                    // Kind 27 of DispatchTask is what runs when the timeout fires.
                    DispatchTask task = new DispatchTask(stream, taskKind);
                    long healthCheckTimeout = com.google.firebase.firestore.remote.a_2.p;
                    stream.a = stream.f.schedule(TaskScheduler.TimerId.HEALTH_CHECK_TIMEOUT, healthCheckTimeout, task);
                }
            }
            default -> {
                HandleHolder holder = (HandleHolder)target;
                SyncContext.ScheduledHandle scheduledHandle = holder.handle;
                // The handle is null when nothing was scheduled, and then only pending is cleared.
                boolean hasHandle = scheduledHandle != null;
                if (hasHandle) {
                    SyncContext.ScheduledTask state = scheduledHandle.task;
                    // Cancels only a task that is neither cancelled nor done.
                    if (!state.cancelled && !state.done) {
                        scheduledHandle.cancel();
                    }
                }
                // Cleared on every path, whether or not a handle existed.
                holder.pending = null;
            }
        }
    }
}
