/*
 * Wraps a target and a kind code into a Runnable so that a deferred action can be handed around as
 * one object; run casts target to the type that kind expects and calls the matching static helper
 * or method. Kind 0 does its work inline: it runs the index backfill in a transaction, logs the
 * count and then schedules a fresh kind-0 runnable, so backfill repeats on a timer. Kind 11 logs a
 * timeout and resolves a pending result. Any kind not listed, including negative values, falls to
 * the default branch.
 */
package app.dispatch;

import android.util.Log;

import androidx.room.QueryInterceptorDatabase;
import androidx.webkit.WebViewCompat;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.applovin.impl.y3_2;
import com.appsflyer.internal.AFa1uSDK;
import com.appsflyer.internal.AFc1bSDK;
import com.appsflyer.internal.AFd1ySDK;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.inmobi.media.I1;
import com.inmobi.media.v4_2;
import com.inmobi.media.w3_2;
import com.inmobi.media.y5_2;
import com.ironsource.adapters.smaato.banner.SmaatoBannerAdapter;
import com.ironsource.i6_2;
import com.renlarix.sdk.RenlaRixInterstitialAd;
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.ui.InnerActivity$a;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.firestore.streamhandler.SnapshotsInSyncStreamHandler;

import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;
import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on a single target.
 */
public final class DeferredRunnable implements Runnable {
    /**
     * kind picks the branch in run and must agree with target's runtime type, since each branch
     * casts target without a check.
     */
    public final int kind;
    public final Object target;

    /**
     * Parameters come as target then kind, unlike the kind-first constructor of
     * RunnableDispatcher.
     */
    public DeferredRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BackfillTask.Scheduler scheduler = (BackfillTask.Scheduler) this.target;
                BackfillTask backfillTask = scheduler.backfiller;
                // getClass() forces a NullPointerException when the scheduler has no backfiller,
                // before any transaction is opened.
                backfillTask.getClass();
                BackfillSupplier backfillSupplier = new BackfillSupplier(backfillTask, 0);
                // Backfill runs as one transaction labelled "Backfill Indexes"; the Integer it
                // returns is the count the log line reports as documents written.
                Integer written = (Integer) backfillTask.persistence.runInTransaction("Backfill Indexes", backfillSupplier);
                // written.getClass() throws if the transaction returned null, so a null count
                // never reaches the log.
                written.getClass();
                // Rescheduling comes after the transaction and the log, so if either throws, run
                // exits and no next backfill is scheduled.
                util.IndexLog.debug("IndexBackfiller", "Documents written: %s", written);
                // schedules the next backfill run
                scheduler.task = scheduler.queue.schedule(util.TaskQueue.TimerKind.INDEX_BACKFILL, BackfillTask.backfillDelay, new DeferredRunnable(scheduler, 0));
                return;
            case 1:
                QueryInterceptorDatabase.c((QueryInterceptorDatabase) this.target);
                return;
            case 2:
                WebViewCompat.a((WebViewCompat.WebViewStartUpCallback) this.target);
                return;
            case 3:
                ApsInterstitialActivity.b((ApsInterstitialActivity) this.target);
                return;
            case 4:
                DTBAdMRAIDInterstitialController.k((DTBAdMRAIDInterstitialController) this.target);
                return;
            case 5:
                com.applovin.impl.sdk.f_2.a((com.applovin.impl.sdk.f_2) this.target);
                return;
            case 6:
                com.applovin.impl.v1.M((com.applovin.impl.v1) this.target);
                return;
            case 7:
                y3_2.r((y3_2) this.target);
                return;
            case 8:
                com.applovin.impl.z0_2.i((com.applovin.impl.z0_2) this.target);
                return;
            case 9:
                AFa1uSDK.h((AFc1bSDK) this.target);
                return;
            case 10:
                AFd1ySDK.b((AFd1ySDK) this.target);
                return;
            case 11:
                com.google.firebase.messaging.k0_2.a_2 pending = (com.google.firebase.messaging.k0_2.a_2) this.target;
                // trySetResult is used so that, if the pending result was already set, this late
                // timeout leaves it unchanged rather than throwing.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + pending.a.getAction() + " finishing.");
                pending.b.trySetResult(null);
                return;
            case 12:
                i6_2.J((i6_2) this.target);
                return;
            case 13:
                com.ironsource.z_2.e((com.ironsource.z_2) this.target);
                return;
            case 14:
                RenlaRixInterstitialAd.c((RenlaRixInterstitialAd) this.target);
                return;
            case 15:
                VersionBasedDnsResourceCache.a((VersionBasedDnsResourceCache) this.target);
                return;
            case 16:
                int action = InnerActivity.g0;
                InnerActivity innerActivity = (InnerActivity) this.target;
                // getClass() throws on a null activity before anything is posted to the main
                // thread.
                innerActivity.getClass();
                InnerTaskManager.getInstance().runOnMainThread(new InnerActivity$a(innerActivity));
                return;
            case 17:
                LoadOperationState.a((LoadOperationState) this.target);
                return;
            case 18:
                SmaatoBannerAdapter.b((SmaatoBannerAdapter) this.target);
                return;
            case 19:
                ((BridgeEventHandler) this.target).onAdSkipped();
                return;
            case 20:
                ((jobs.Job) this.target).perform();
                return;
            case 21:
                DownloadHelper.e((DownloadHelper) this.target);
                return;
            case 22:
                io.bidmachine.rendering.internal.view.f_2.c((io.bidmachine.rendering.internal.view.f_2) this.target);
                return;
            case 23:
                // Unlike most branches, kind 23 casts target to an event sink rather than to the
                // class whose helper it calls.
                SnapshotsInSyncStreamHandler.a((EventChannel.EventSink) this.target);
                return;
            case 24:
                VastRewardedActivity.d((VastRewardedActivity) this.target);
                return;
            case 25:
                ViewObserver.a((ViewObserver) this.target);
                return;
            case 26:
                I1.a((I1) this.target);
                return;
            case 27:
                com.inmobi.media.o1.a((com.inmobi.media.o1) this.target);
                return;
            case 28:
                v4_2.a((w3_2) this.target);
                return;
            // Kind 29 and every unlisted value land here, so a wrong kind surfaces as a
            // ClassCastException against y5_2.
            default:
                y5_2.z((y5_2) this.target);
                return;
        }
    }
}
