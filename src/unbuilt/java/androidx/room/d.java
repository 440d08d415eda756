/*
 * Defers a call with three stored objects, chosen by an integer type. Most branches cast the
 * objects and call one helper; two do the work inline. Type 1 records a non-fatal error for the
 * current crash-report session, and the default branch hands a runnable and callback to a
 * dispatcher's executor. Each branch casts c, d_3 and e to its own classes, so the type passed in
 * must match the objects stored.
 */
package androidx.room;

import android.util.Log;
import android.view.View;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.media3.exoplayer.drm.j;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.a1_2;
import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.C0;
import com.inmobi.media.D5;
import com.inmobi.media.tc_2;
import com.ironsource.X2;
import com.ironsource.X2$a;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;

import crash.AdViewRequest;
import crash.CrashHandler;
import crash.CrashReporter;
import crash.ExceptionHandler;

import dispatch.CallbackDispatcher;
import dispatch.ResultCallback;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.crashlytics.FlutterError;

import java.util.List;
import java.util.Map;

import plugin.ApplovinFlutterPlugin;

public final class d implements Runnable {
    /**
     * c is the first argument or receiver in every branch; d_3 and e fill the other slots in an
     * order each branch picks.
     */
    public final Object c;
    public final Object d_3;
    public final Object e;
    public final int b;

    public d(Object first, Object second, Object third, int type) {
        this.b = type;
        this.c = first;
        this.d_3 = second;
        this.e = third;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                // Runs a query through QueryInterceptorDatabase.q with the database, the query
                // from d_3 and the program from e.
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) this.e;
                QueryInterceptorDatabase.q((QueryInterceptorDatabase) this.c, (SupportSQLiteQuery) this.d_3, queryInterceptorProgram);
                return;
            case 1:
                CrashReporter reporter = ((ExceptionHandler) this.c).reporter;
                // Captured at run time, so the recorded thread is the one executing this runnable,
                // not the one that created it.
                Thread currentThread = Thread.currentThread();
                reporter.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                CrashHandler crashHandler = reporter.crashHandler;
                // Nothing is written while a crash is already being handled; the branch returns
                // quietly in that case.
                if (crashHandler == null || !crashHandler.handlingCrash.get()) {
                    // Milliseconds are truncated to whole seconds, for example 12345 ms becomes 12
                    // s.
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = reporter.currentSessionId();
                    // Without an open session the event has nowhere to belong, so a warning is
                    // logged and nothing is persisted.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", (Throwable) null);
                        return;
                    }
                    Map map = (Map) this.e;
                    // The event bundles the session id, the timestamp in seconds and the map from
                    // e.
                    events.EventRecord event = new events.EventRecord(sessionId, timestampSeconds, map);
                    AdViewRequest adViewRequest = reporter.sessionReporter;
                    adViewRequest.getClass();
                    String str = "Persisting non-fatal event for session ".concat(sessionId);
                    // Level 2 is Log.VERBOSE, so the message string is built but only logged when
                    // verbose logging is enabled for this tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", str, (Throwable) null);
                    }
                    // The error from d_3 is persisted with the captured thread, type "error" and
                    // the event; the final argument is false.
                    adViewRequest.persistEvent((FlutterError) this.d_3, currentThread, "error", event, false);
                    return;
                }
                return;
            case 2:
                CustomTabsSession customTabsSession = (CustomTabsSession) this.e;
                a1_2.a((a1_2) this.c, (List) this.d_3, customTabsSession);
                return;
            case 3:
                AppLovinAdView appLovinAdView = (AppLovinAdView) this.e;
                l2_2.x((AppLovinAdViewEventListener) this.c, (AppLovinAd) this.d_3, appLovinAdView);
                return;
            case 4:
                // X2$a.b receives the X2 from c and two views taken from d_3 and e.
                X2$a.b((X2) this.c, (View) this.d_3, (View) this.e);
                return;
            case 5:
                com.monetization.ads.mediation.banner.d.b((com.monetization.ads.mediation.banner.d) this.c, (View) this.d_3, (com.monetization.ads.mediation.banner.d.a_2) this.e);
                return;
            case 6:
                // Fetches from the repository using the String key in d_3 and reports to the
                // Consumer in e.
                SmaatoSdkRepository smaatoSdkRepository = (SmaatoSdkRepository) this.c;
                String str2 = (String) this.d_3;
                Consumer consumer = (Consumer) this.e;
                SmaatoSdkRepository.h(smaatoSdkRepository, str2, consumer);
                return;
            case 7:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) this.c, (Placement) this.d_3, (Response) this.e);
                return;
            case 8:
                ((ApplovinFlutterPlugin) this.c).handleMethodCall((MethodCall) this.d_3, (MethodChannel.Result) this.e);
                return;
            case 9:
                D5.d((D5) this.c, (String) this.d_3, (String) this.e);
                return;
            case 10:
                // The C0 from c comes first, then the tc_2 from d_3 and the request status from e.
                tc_2.a((C0) this.c, (tc_2) this.d_3, (InMobiAdRequestStatus) this.e);
                return;
            default:
                // getClass makes this branch throw NullPointerException at once if the dispatcher
                // is null.
                CallbackDispatcher dispatcher = (CallbackDispatcher) this.c;
                dispatcher.getClass();
                Object callback = (ResultCallback) this.e;
                Runnable runnable = (Runnable) this.d_3;
                // Nothing runs on this thread: the runnable and callback are wrapped together and
                // submitted to the dispatcher's executor, so they run wherever that executor runs
                // tasks.
                dispatcher.executor.execute(new j(28, runnable, callback));
                return;
        }
    }
}
