/*
 * Packs a type code, a target and an argument into one object that can serve as any of many
 * unrelated callback interfaces. Each callback method casts the stored target and argument to the
 * types it needs and forwards them, with the callback's own parameters, to a static method on
 * another class. The type code is read only by accept and invoke(Object), where it picks the
 * forwarding call; every other callback ignores it. A mismatch between the type code, the stored
 * objects and the callback actually used surfaces only as a ClassCastException when the callback
 * fires.
 */
package androidx.media3.exoplayer.analytics;

import android.util.Log;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.appsflyer.internal.AFa1uSDK;
import com.appsflyer.internal.AFi1eSDK;
import com.appsflyer.internal.AFi1jSDK;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.inmobi.media.X9;
import com.inmobi.media.ca;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView;
import com.yandex.mobile.ads.impl.co0;
import com.yandex.mobile.ads.impl.fw;
import com.yandex.mobile.ads.impl.tw;
import com.yandex.mobile.ads.impl.ub_2;

import guru.core.consent.gdpr.ConsentManager;
import guru.core.consent.gdpr.ConsentRequest;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.Player;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAdListener;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.util.Executable;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;

import source.AdErrorWrapper;
import trackselection.TrackSelector;

public final class EventDispatcher implements ListenerSet.Event, ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ApsInitializationListener, AFi1eSDK, NonNullConsumer, co0.a_2, TrackSelector.TrackInfo.Factory,
        TabTitlesLayoutView.b, LazyValue, io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent,
        io.bidmachine.media3.common.util.ListenerSet.Event, Executable, FileDownloadTask.Callback,
        PurchasesResponseListener, Continuation {
    /**
     * Selector read only by accept and invoke(Object); any value not named in their switches takes
     * the default branch.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Stores the three values without checks; the fields are final, so an instance always forwards
     * to the same target and argument.
     */
    public EventDispatcher(final int type, final Object target, final Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public com.google.common.collect.n create(final int index, final AdErrorWrapper adErrorWrapper, final int[] trackSupport) {
        final com.google.common.collect.g.b shared = com.google.common.collect.g.c;
        final com.google.common.collect.g.a_2 builder = new com.google.common.collect.g.a_2<>();
        for (int i = 0; i < adErrorWrapper.length; ++i) {
            builder.c(new TrackSelector.LanguageTrackInfo(index, adErrorWrapper, i, (TrackSelector.Parameters) this.target,
                    trackSupport[i], (String) this.argument));
        }
        return builder.i();
    }

    @Override
    public void accept(final Object result) {
        // Type 5 forwards to the InLine parser and needs an InLine.Builder target. Any other type
        // forwards to the Linear parser and needs a Linear.Builder; both need a List argument.
        switch (this.type) {
            default: {
                LinearParser.b((Linear.Builder) this.target, (List) this.argument, (ParseResult) result);
                return;
            }
            case 5: {
                InLineParser.n((InLine.Builder) this.target, (List) this.argument, (ParseResult) result);
                return;
            }
        }
    }

    @Override
    public void execute(final Object listener) {
        FullScreenAd.p((FullScreenAd) this.target, (BrokenCreativeEvent) this.argument, (FullScreenAdListener) listener);
    }

    @Override
    public boolean executeSafely(final Object listener) {
        return io.bidmachine.util.a_2.a(this, listener);
    }

    @Override
    public Object get() {
        return AdRequest.h((AdRequest) this.target, (LazyValue) this.argument);
    }

    @Override
    public void invoke(final Object listener) {
        // Type 7 forwards to tw.G with an ub_2 listener. Types 1 and 0 go to this package's
        // DefaultAnalyticsCollector with an Exception or DecoderCounters argument. Any other type
        // goes to the bidmachine collector with a PlaybackException.
        switch (this.type) {
            default: {
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.A(
                        (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.target,
                        (PlaybackException) this.argument,
                        (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener);
                return;
            }
            case 7: {
                tw.G((ub_2.a_2) this.target, (fw) this.argument, (ub_2) listener);
                return;
            }
            case 1: {
                DefaultAnalyticsCollector.c((AnalyticsListener.EventTime) this.target, (java.lang.Exception) this.argument, (AnalyticsListener) listener);
                return;
            }
            case 0: {
                DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) this.target, (DecoderCounters) this.argument, (AnalyticsListener) listener);
                return;
            }
        }
    }

    @Override
    public void onComplete(final File file) {
        ((ModelManager.TaskHandler.Companion) null).b((ModelManager.TaskHandler) this.target, (Model) this.argument, file);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentManager.a((ConsentManager) this.target, (ConsentRequest) this.argument);
    }

    @Override
    public void onInitializationCompleted(final ApsInitializationStatus apsInitializationStatus) {
        Aps.b((ApsInitConfig) this.target, (ApsInitializationListener) this.argument, apsInitializationStatus);
    }

    @Override
    public void onQueryPurchasesResponse(final BillingResult billingResult, final List list) {
        ca.a((ca) this.target, (X9) this.argument, billingResult, list);
    }

    @Override
    public void onRequestFinished() {
        AFa1uSDK.g((AFa1uSDK) this.target, (AFi1jSDK) this.argument);
    }

    @Override
    public Object then(final Task task) throws Exception {
        // The target is the remote-config client and the argument is the task that produced its
        // HttpURLConnection; the task passed in as a parameter is never read.
        final com.google.firebase.remoteconfig.internal.d client = (com.google.firebase.remoteconfig.internal.d) this.target;
        final Task connectionTask = (Task) this.argument;
        final Clock clock = client.p;
        InputStream inputStream = null;
        InputStream errorStream = null;
        // Stays null when the connection task failed or the response code could not be read, and a
        // null status later counts as retryable.
        Integer statusCode = null;
        // Set only once the inner try has finished. IOExceptions are caught inside it, so any
        // other exception leaves this false, and the finally block then keeps f and g instead of
        // clearing them.
        boolean completed = false;
        try {
            try {
                // Wrapping the task's failure in an IOException sends it down the same catch path
                // as a failure to read the connection.
                if (!connectionTask.isSuccessful()) {
                    throw new IOException(connectionTask.getException());
                }
                client.f = (HttpURLConnection) connectionTask.getResult();
                inputStream = client.f.getInputStream();
                errorStream = client.f.getErrorStream();
                final int responseCode = client.f.getResponseCode();
                statusCode = responseCode;
                // Only a 200 response updates c_4 under the client's lock, calls q.f and then
                // installs and starts the object returned by m for this connection; other codes
                // fall through to the finally block.
                if (responseCode == 200) {
                    synchronized (client) {
                        client.c_4 = 8;
                    }
                    client.q.f(0, com.google.firebase.remoteconfig.internal.e.g);
                    client.g = client.m(client.f);
                    client.g.c();
                }
            } catch (IOException ex) {
                // When the client's e flag is set, h() is called and the retry message is not
                // logged.
                if (client.e) {
                    client.h();
                } else {
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", ex);
                }
            }
            completed = true;
        } finally {
            // Runs on every exit, including when an exception escapes the try, so the streams are
            // passed to b and j(false) is called even on failure.
            client.b(inputStream, errorStream);
            client.j(false);
            // Retryable failures record the time of the failed attempt; other non-OK responses are reported.
            final boolean retryable = !client.e && (statusCode == null || com.google.firebase.remoteconfig.internal.d.d(statusCode));
            // Example: the connection task fails while e is false, so statusCode is null, the
            // attempt time is recorded from the client's clock and the else branch calls i().
            if (retryable) {
                client.n(new Date(clock.currentTimeMillis()));
            }
            // A 200 response, a retryable failure or a missing status code ends in i(). Every other
            // status is reported as a FirebaseRemoteConfigServerException with that status code.
            if (!retryable && statusCode != null && statusCode != 200) {
                String s = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode);
                // For 403 the generic message is replaced by text that d.f reads from the
                // connection's error stream.
                if (statusCode == 403) {
                    s = com.google.firebase.remoteconfig.internal.d.f(client.f.getErrorStream());
                }
                client.g(new FirebaseRemoteConfigServerException(statusCode, s, 0));
            }
            else {
                client.i();
            }
            // Clearing the connection and its handler only after a completed try keeps them
            // available when an unexpected exception is propagating.
            if (completed) {
                client.f = null;
                client.g = null;
            }
        }
        // Reached only when no exception escapes, and it always yields a completed task with a
        // null result.
        return Tasks.forResult(null);
    }

    @Override
    public void invoke(final Object listener, final FlagSet set) {
        io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.c0(
                (io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector) this.target,
                (Player) this.argument,
                (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) listener, set);
    }
}
