/*
 * Bundles an int tag and two untyped objects so one instance can serve as the callback for many
 * unrelated listener interfaces: player analytics events, ad rewards, login results, parser
 * output, task completion and task continuation. Each callback method casts owner and payload to
 * the types it expects and forwards them, with its own argument, to a method elsewhere. Only
 * invoke reads eventType, and every other method ignores it. The creator must therefore match the
 * stored object types to the interface the instance is handed to, or a ClassCastException follows
 * when the callback fires.
 */
package androidx.media3.exoplayer.analytics;

import android.os.Bundle;

import androidx.media3.common.util.ListenerSet;

import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.yandex.mobile.ads.impl.MediaEvent;
import com.yandex.mobile.ads.impl.TaskQueue;
import com.yandex.mobile.ads.impl.Tracker;
import com.yandex.mobile.ads.impl.TrackingData;

import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AnalyticsCallback implements ListenerSet.Event, OnUserEarnedRewardListener, PlatformServiceClient.CompletedListener, NonNullConsumer, TaskQueue.TaskListener, io.bidmachine.media3.common.util.ListenerSet.Event, OnCompleteListener, CheckedFunction, Continuation {
    /**
     * Selects the branch in invoke. Tags 0, 4, 5 and 6 have their own branches, and any other
     * value falls to the default branch.
     */
    public final int eventType;
    /**
     * The first forwarded object. Its expected type depends on which callback method fires, so it
     * is typed as Object.
     */
    public final Object owner;
    /**
     * The second forwarded object, cast per callback in the same way as owner.
     */
    public final Object payload;

    public AnalyticsCallback(int i, Object obj, Object obj2) {
        this.eventType = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void accept(Object object) {
        ParseResult parseResult = (ParseResult) object;
        // Owner must be a Wrapper.Builder and payload a List, and the parse result is passed last.
        WrapperParser.f((Wrapper.Builder) this.owner, (List) this.payload, parseResult);
    }

    @Override
    public final Object apply(Object object) throws Exception {
        // Both stored objects are treated as CheckedFunction and passed with the input to
        // CheckedFunctionUtils.a. Its result is returned, and any exception it throws propagates.
        return CheckedFunctionUtils.a((CheckedFunction) this.owner, (CheckedFunction) this.payload, object);
    }

    @Override
    public final void completed(Bundle bundle) {
        LoginClient.Request request = (LoginClient.Request) this.payload;
        // Here payload is the login request and owner the handler, but they are passed in the
        // reverse order, with the result bundle last.
        GetTokenLoginMethodHandler.b((GetTokenLoginMethodHandler) this.owner, request, bundle);
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.eventType) {
            case 0:
                AnalyticsListener l = (AnalyticsListener) listener;
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.owner;
                // Case 0 expects an androidx EventTime as owner and an Exception as payload.
                DefaultAnalyticsCollector.L(eventTime, (Exception) this.payload, l);
                return;
            // Cases 4 and 5 both take a MediaEventBuilder owner and differ only in payload: a
            // TrackingData.Builder here and a List below.
            case 4:
                MediaEvent mediaEvent = (MediaEvent) listener;
                Tracker.P((MediaEvent.MediaEventBuilder) this.owner, (TrackingData.Builder) this.payload, mediaEvent);
                return;
            case 5:
                MediaEvent mediaEvent2 = (MediaEvent) listener;
                Tracker.k((MediaEvent.MediaEventBuilder) this.owner, (List) this.payload, mediaEvent2);
                return;
            case 6:
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener l4 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime2 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.owner;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.o(eventTime2, (Tracks) this.payload, l4);
                return;
            // Reached for every tag not matched above, including 1, 2 and 3. The payload must then
            // be DecoderCounters and the listener the io.bidmachine variant.
            default:
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener l5 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime3 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.owner;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.n0(eventTime3, (DecoderCounters) this.payload, l5);
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        Function1 function1 = (Function1) this.payload;
        // The plugin instance is passed first, then the payload function, then the completed task.
        FlutterFirebaseAnalyticsPlugin.k((FlutterFirebaseAnalyticsPlugin) this.owner, function1, task);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The payload string is passed between the adapter and the earned reward.
        GoogleMediationAdapter.a((GoogleMediationAdapter) this.owner, (String) this.payload, rewardItem);
    }

    @Override
    public final Object then(Task task) {
        HashMap hashMap = (HashMap) this.payload;
        // Passes the incoming task, a fixed 0L and the payload map to the fetch handler, and
        // returns its result as the continuation's result.
        return ((ConfigFetchHandler) this.owner).fetchIfCacheExpiredAndNotThrottled(task, 0L, hashMap);
    }
}
