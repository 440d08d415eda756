/*
 * Holds a selector and two captured objects and stands in for eight callback interfaces, each
 * forwarding to a method with first and second cast as that callback needs. Only invoke() reads
 * kind: 0 and 1 reach the androidx DefaultAnalyticsCollector with an EventTime plus a List or
 * TrackSelectionParameters. Kind 3 reaches the io.bidmachine collector with Player.Commands, and
 * any other value reaches its e with MediaMetadata. The remaining callbacks ignore kind, so which
 * one runs depends only on the interface the instance was given to.
 */
package androidx.media3.exoplayer.analytics;

import android.content.Context;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.bidmachine.AdRequest;
import io.bidmachine.NetworkConfig;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.streamhandler.TransactionStreamHandler;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.inapppurchase.Messages;

import java.util.List;

import k2.j;

import q2.h;

import v6.q_2;

import v7.q0_2;

public final class z_2 implements ListenerSet.Event, LazyValue, io.bidmachine.media3.common.util.ListenerSet.Event, TransactionStreamHandler.OnTransactionStartedListener,
OnCompleteListener, BasicMessageChannel.Reply, v6.d, s2.a_2.a_3 {
    // Selects which listener body invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public z_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) first, (List) second, analyticsListener);
                return;
            }
            case 1: {
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) first, (TrackSelectionParameters) second, analyticsListener2);
                return;
            }
            case 3: {
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener3 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.o0((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) first, (Player.Commands) second, analyticsListener3);
                return;
            }
            default: {
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener4 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.e((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) first, (MediaMetadata) second, analyticsListener4);
                return;
            }
        }
    }

    /**
     * Looks up the Context in the container, asks the p8.e.a_2 in second for a string from it, and
     * returns a new p8.a_2 pairing the string in first with that result.
     */
    @Override
    public Object e(q_2 componentContainer) {
        Context context = componentContainer.get(Context.class);
        String b = ((p8.e.a_2) second).b(context);
        return new p8.a_2((String) first, b);
    }

    /**
     * first must be the NetworkConfig and second the String; both go to AdRequest.d, and its
     * result is returned unchanged.
     */
    @Override
    public Object get() {
        String d1 = (String) second;
        return AdRequest.d((NetworkConfig) first, d1);
    }

    /**
     * Receives the reply object sent back over the message channel and passes it, with the
     * VoidResult and String captured earlier, to InAppPurchaseCallbackApi.c.
     */
    @Override
    public void reply(Object obj) {
        Messages.InAppPurchaseCallbackApi.c((Messages.VoidResult) first, (String) second, obj);
    }

    @Override
    public void onStarted(q0_2 documentLookup) {
        FlutterFirebaseFirestorePlugin.n((FlutterFirebaseFirestorePlugin) first, (String) second, documentLookup);
    }

    /**
     * Reads field c of the h in first and calls R on it with the j in second.
     */
    @Override
    public Object execute() {
        return ((h) first).c.R((j) second);
    }

    /**
     * Runs on completion whether the task succeeded or failed; the plugin and the
     * MethodChannel.Result go with the task to FlutterFirebaseMessagingPlugin.q.
     */
    @Override
    public void onComplete(Task task) {
        FlutterFirebaseMessagingPlugin.q((FlutterFirebaseMessagingPlugin) first, (MethodChannel.Result) second, task);
    }
}
