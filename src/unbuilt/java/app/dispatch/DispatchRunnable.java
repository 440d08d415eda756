/*
 * Runs one of many unrelated actions, chosen by an integer kind, on a stored target that is cast
 * to the type that kind expects. Kind 0 looks in the data_migrations table for a BUILD_OVERLAYS
 * row using MigrationRowConsumer. When the row is there, it rebuilds overlays for each user that
 * has queued mutations and then deletes the row. Kind 9 focuses an EditText and posts a kind-10
 * runnable that opens the soft keyboard for it. Kind 25 drains a TaskQueue, and any kind without
 * its own case starts a transaction attempt. A target whose type does not match its kind makes the
 * cast throw ClassCastException.
 */
package app.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.FullyDrawnReporter;
import androidx.core.content.ContextCompat;
import androidx.room.QueryInterceptorDatabase;

import auth.User;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.Ba;
import com.inmobi.media.tc_2;
import com.inmobi.media.y5_2;
import com.renlarix.sdk.internal.IntervalTaskRunner;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.yandex.mobile.ads.impl.fk0;
import com.yandex.mobile.ads.impl.gb1;
import com.yandex.mobile.ads.impl.nd_2;
import com.yandex.mobile.ads.impl.u72;

import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import mutation.MutationBatch;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

import queue.TaskQueue;

import tasks.QueuedTask;

import transaction.Transaction;
import transaction.TransactionAttempt;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 25 each have a case, and any other value, negatives
     * included, reaches the transaction branch.
     */
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public DispatchRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // For kind 0 the target is an OverlayBuildTask, which posts this runnable from its
                // own run method; only its database is used.
                MutationDatabase database = ((OverlayBuildTask) obj).database;
                // A one-element array lets the consumer set the flag from inside forEach; it
                // starts FALSE, so an empty table means no rebuild.
                final Boolean[] found = {Boolean.FALSE};
                database.query("SELECT migration_name FROM data_migrations").forEach(new MigrationRowConsumer(found));
                if (found[0].booleanValue()) {
                    // Using a set means each uid is handled once, even though the query already
                    // asks for DISTINCT values.
                    HashSet<String> uids = new HashSet<>();
                    Cursor cursor = database.query("SELECT DISTINCT uid FROM mutation_queues").openCursor();
                    try {
                        while (cursor.moveToNext()) {
                            uids.add(cursor.getString(0));
                        }
                    } catch (Throwable error) {
                        // On a read failure the cursor is closed before rethrowing, and any close
                        // failure is attached as suppressed, so the first error is the one that
                        // propagates.
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable suppressed) {
                                error.addSuppressed(suppressed);
                            }
                        }
                        throw error;
                    }
                    // The catch branch rethrows, so this close runs only after every row was read.
                    cursor.close();
                    for (String uid : uids) {
                        User user = new User(uid);
                        LocalWriteBatchStore batches = database.getBatches(user, database.getMetadata(user));
                        // Gathers every key touched by any of this user's pending batches; this
                        // set goes through layout.lookup before buildOverlays.
                        Set keys = new HashSet<>();
                        for (MutationBatch batch : (ArrayList<MutationBatch>) ((SqlBatchStore) batches).getAllBatches()) {
                            keys.addAll(batch.getKeys());
                        }
                        BannerShowRequest logs = database.getLogs(user);
                        CollectionQueue metadata = database.getMetadata(user);
                        DocumentLayout layout = database.layout;
                        new OverlayBuilder(layout, batches, logs, metadata).buildOverlays(layout.lookup(keys));
                    }
                    // The marker row is deleted only after all users finish, so an exception
                    // partway leaves it in place and the next run repeats the full rebuild.
                    database.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                    return;
                }
                return;
            case 1:
                // Kinds 1 to 24, except 9, 10 and 13, hand the target to a static method of
                // another type and do nothing more here.
                FullyDrawnReporter.a((FullyDrawnReporter) obj);
                return;
            case 2:
                QueryInterceptorDatabase.l((QueryInterceptorDatabase) obj);
                return;
            case 3:
                DTBAdMRAIDInterstitialController.h((DTBAdMRAIDInterstitialController) obj);
                return;
            case 4:
                DtbOmSdkSessionManager.f((Context) obj);
                return;
            case 5:
                com.applovin.impl.adview.a_2.m((com.applovin.impl.adview.a_2) obj);
                return;
            case 6:
                AppLovinNativeAdImpl.w((AppLovinNativeAdImpl) obj);
                return;
            case 7:
                UserDataStore.b((Bundle) obj);
                return;
            case 8:
                FacebookWebFallbackDialog.d((FacebookWebFallbackDialog) obj);
                return;
            case 9:
                EditText editText = (EditText) obj;
                editText.requestFocus();
                // shows the keyboard once the focus change has been processed
                editText.post(new DispatchRunnable(editText, 10));
                return;
            case 10:
                View view = (View) obj;
                // The flag value 1 is InputMethodManager.SHOW_IMPLICIT, which asks for the
                // keyboard without forcing it.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            case 11:
                IntervalTaskRunner.a((IntervalTaskRunner) obj);
                return;
            case 12:
                com.monetization.ads.mediation.banner.e.b((com.monetization.ads.mediation.banner.d) obj);
                return;
            case 13:
                ((SmaatoSdkViewModel) obj).onAdExpired();
                return;
            case 14:
                fk0.d((fk0) obj);
                return;
            case 15:
                gb1.b((gb1) obj);
                return;
            case 16:
                nd_2.b((Function0) obj);
                return;
            case 17:
                u72.b((u72) obj);
                return;
            case 18:
                FlutterFirebaseCrashlyticsPlugin.a((TaskCompletionSource) obj);
                return;
            case 19:
                MRAIDView.f((MRAIDView) obj);
                return;
            case 20:
                FileLoader.a((FileLoader) obj);
                return;
            case 21:
                Ba.a((Ba) obj);
                return;
            case 22:
                tc_2.c((tc_2) obj);
                return;
            case 23:
                com.inmobi.media.w1.c((com.inmobi.media.w1) obj);
                return;
            case 24:
                y5_2.x((y5_2) obj);
                return;
            case 25:
                // The head task stays in pending while it runs and is removed afterwards, so if it
                // throws it is still at the head. If running it sets current, the loop stops at
                // the next check and later tasks stay pending.
                TaskQueue taskQueue = (TaskQueue) obj;
                while (true) {
                    ArrayList pending = taskQueue.pending;
                    if (!pending.isEmpty() && taskQueue.current == null) {
                        ((QueuedTask) pending.get(0)).runnable.run();
                        taskQueue.pending.remove(0);
                    } else {
                        return;
                    }
                }
            default:
                // Builds a fresh Transaction from the attempt's client and applies the update
                // function to it. A kind-7 TaskCallback on the queue's executor then receives the
                // result together with the attempt and transaction.
                final TransactionAttempt attempt = (TransactionAttempt) obj;
                com.google.firebase.firestore.remote.k client = attempt.client;
                Transaction transaction = new Transaction(client.d);
                ((Task) attempt.updateFunction.applyTo(transaction)).addOnCompleteListener(attempt.queue.executor, new TaskCallback(7, attempt, transaction));
                return;
        }
    }
}
