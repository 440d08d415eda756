/*
 * Adapts one type-code, target and argument triple to several callback interfaces, forwarding each
 * callback to a static method with the stored objects cast to the needed types. accept and invoke
 * choose their destination by the type code; the task, failure and purchase callbacks ignore it.
 * then does its own work: it checks a Firestore aggregation query task and renames the returned
 * fields through the alias map held in argument.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioSink;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firestore.v1.RunAggregationQueryResponse;
import com.google.firestore.v1.Value;
import com.inmobi.media.X9;
import com.inmobi.media.ca;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.firestore.streamhandler.LoadBundleStreamHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import util.Assertions;

public final class ResultAdapter implements ListenerSet.Event, NonNullConsumer, Continuation,
        io.bidmachine.media3.common.util.ListenerSet.Event, OnCompleteListener, OnFailureListener,
        PurchasesResponseListener
{
    public final int type;
    public final Object target;
    public final Object argument;
    
    public ResultAdapter(final int type, final Object target, final Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public void accept(final Object result) {
        // Type 1 passes two Lists to the InLine parser. Any other type passes a Linear.Builder and
        // a List to the Linear parser.
        switch (this.type) {
            default: {
                LinearParser.g((Linear.Builder) this.target, (List)this.argument, (ParseResult)result);
                return;
            }
            case 1: {
                InLineParser.b((List)this.target, (List)this.argument, (ParseResult)result);
                return;
            }
        }
    }

    @Override
    public void invoke(final Object listener) {
        // Type 0 goes to this package's collector with an AudioTrackConfig. Any other type goes to
        // the bidmachine collector with DecoderCounters.
        switch (this.type) {
            default: {
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.f(
                        (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.target,
                        (DecoderCounters)this.argument,
                        (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
                return;
            }
            case 0: {
                DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) this.target, (AudioSink.AudioTrackConfig)this.argument, (AnalyticsListener) listener);
                return;
            }
        }
    }

    @Override
    public void onComplete(final Task task) {
        FlutterFirebaseAnalyticsPlugin.h((FlutterFirebaseAnalyticsPlugin) this.target, (Function1) this.argument, task);
    }
    
    @Override
    public void onFailure(final Exception ex) {
        LoadBundleStreamHandler.a((LoadBundleStreamHandler) this.target, (EventChannel.EventSink) this.argument, ex);
    }

    @Override
    public void onQueryPurchasesResponse(final BillingResult billingResult, final List list) {
        ca.b((ca) this.target, (X9) this.argument, billingResult, list);
    }

    @Override
    public Object then(final Task task) throws Exception {
        final com.google.firebase.firestore.remote.e remote = (com.google.firebase.firestore.remote.e) this.target;
        // A failed task is always rethrown. When the failure is a FirebaseFirestoreException with
        // code UNAUTHENTICATED, N() and M() are first called on the two objects held by the
        // target's c field.
        if (!task.isSuccessful()) {
            if (task.getException() instanceof FirebaseFirestoreException
                    && ((FirebaseFirestoreException) task.getException()).b == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                final com.google.firebase.firestore.remote.g providers = remote.c;
                providers.b_3.N();
                providers.c.M();
            }
            throw task.getException();
        }
        // The argument maps each server-side field key to the caller's alias. Example: an alias
        // map of {"a0": "count"} and a response field "a0" holding value v give {"count": v}. If
        // two keys share an alias, HashMap.put keeps whichever entry is iterated last.
        final HashMap hashMap = new HashMap();
        for (final Map.Entry entry : ((RunAggregationQueryResponse) task.getResult()).getResult().getAggregateFieldsMap().entrySet()) {
            // Every field key in the response is expected to appear in the alias map, and
            // Assertions.check is given a message naming any key that does not.
            Assertions.check(((HashMap)this.argument).containsKey(entry.getKey()), "%s not present in aliasMap", entry.getKey());
            hashMap.put((String) ((HashMap)this.argument).get(entry.getKey()), (Value) entry.getValue());
        }
        return hashMap;
    }
}
