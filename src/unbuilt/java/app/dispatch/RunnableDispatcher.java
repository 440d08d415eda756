/*
 * Holds a kind code, a target and an argument so that a two-value action can be deferred as a
 * Runnable; run casts both to the types that kind expects and invokes the matching helper. Most
 * branches forward straight to a static helper, while kinds 0, 1, 6 and the default call instance
 * methods directly. Kind 1 writes the on-demand exception counters as crash-report keys before
 * handing the error to the crash reporter, and kind 6 reports the outcome of its work through a
 * completion source. Unlisted kinds fall to the default, which hands the argument to a
 * PendingHandler.
 */
package app.dispatch;

import android.adservices.topics.GetTopicsRequest;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import crashes.CrashReporter;
import crashes.ExceptionHandler;

import com.appsflyer.internal.AFa1uSDK;
import com.appsflyer.internal.AFh1jSDK;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.B1;
import com.inmobi.media.D5;
import com.inmobi.media.L4;
import com.inmobi.media.Sa;
import com.inmobi.media.T1;
import com.inmobi.media.Va;
import com.inmobi.media.ca;
import com.inmobi.media.t3_2;
import com.ironsource.La;
import com.ironsource.pa_2;
import com.unity3d.mediation.LevelPlayAdError;
import com.yandex.mobile.ads.impl.lh1;
import com.yandex.mobile.ads.impl.lk0;
import com.yandex.mobile.ads.impl.mw0;
import com.yandex.mobile.ads.impl.ri0;
import com.yandex.mobile.ads.impl.vm1;

import events.AdEvent;
import handlers.PendingHandler;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.flutter.plugins.firebase.crashlytics.FlutterError;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import license.LicenseRequest;
import payloads.Payload;
import settings.SettingsProvider;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on a target and an argument.
 */
public final class RunnableDispatcher implements Runnable {

    /**
     * kind picks the branch; target and argument are cast per branch without checks, so all three
     * must be chosen together.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public RunnableDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Thread currentThread;
        switch (this.kind) {
            case 0:
                AdDismissedEvent adDismissedEvent = (AdDismissedEvent) this.target;
                AdEvent adEvent = (AdEvent) this.argument;
                // Kind 0 forwards the event to the handler held by the dismissed-event object, on
                // whatever thread runs this.
                adDismissedEvent.eventHandler.handle(adEvent);
                return;
            case 1:
                ExceptionHandler exceptionHandler = (ExceptionHandler) this.target;
                FlutterError flutterError = (FlutterError) this.argument;
                // Both counters are copied as strings into report keys just before the report, so
                // the report carries the counts as of this run; e.g. 5 recorded and 2 dropped
                // become "5" and "2".
                exceptionHandler.crashReporter.putKey("com.crashlytics.on-demand.recorded-exceptions", Integer.toString(((AtomicInteger) exceptionHandler.counters.recorded).get()));
                exceptionHandler.crashReporter.putKey("com.crashlytics.on-demand.dropped-exceptions", Integer.toString(((AtomicInteger) exceptionHandler.counters.dropped).get()));
                CrashReporter crashReporter = exceptionHandler.crashReporter;
                // The exception is attributed to the thread running this Runnable, which need not
                // be the thread where the error arose.
                currentThread = Thread.currentThread();
                SettingsProvider settingsProvider = crashReporter.settingsProvider;
                // Without a settings provider the error is dropped after a warning, though the
                // counter keys above have already been written.
                if (settingsProvider == null) {
                    String tag = "FirebaseCrashlytics";
                    Log.w(tag, "settingsProvider not set", null);
                    return;
                }
                crashReporter.handleException(settingsProvider, currentThread, flutterError, true);
                return;
            case 2:
                com.applovin.impl.r1.h((com.applovin.impl.r1) this.target, (String) this.argument);
                return;
            case 3:
                com.applovin.impl.sdk.r_2.d((com.applovin.impl.sdk.r_2) this.target, (GetTopicsRequest) this.argument);
                return;
            case 4:
                AFa1uSDK.c((AFa1uSDK) this.target, (AFh1jSDK) this.argument);
                return;
            case 5:
                Task.Companion.f((ScheduledFuture) this.target, (TaskCompletionSource) this.argument);
                return;
            case 6:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = (com.google.android.gms.tasks.TaskCompletionSource) this.argument;
                com.google.firebase.messaging.b0_2 shared = FirebaseMessaging.m;
                // getClass() throws on a null instance before the try, so that case is not
                // reported through the completion source.
                firebaseMessaging.getClass();
                // An Exception from either call fails the completion source instead of escaping
                // run; setResult is reached only after both calls return.
                try {
                    com.google.firebase.messaging.s_2.c(firebaseMessaging.a);
                    firebaseMessaging.b.a();
                    taskCompletionSource.setResult(null);
                    return;
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                    return;
                }
            case 7:
                La.u((La) this.target, (LevelPlayAdError) this.argument);
                return;
            case 8:
                pa_2.j((pa_2) this.target, (String) this.argument);
                return;
            case 9:
                lh1.b((lh1) this.target, (vm1) this.argument);
                return;
            case 10:
                mw0.d((mw0) this.target, (Throwable) this.argument);
                return;
            case 11:
                // Kind 11 is the branch whose target is a plain collection, a HashSet passed with
                // an lk0 to ri0.g.
                ri0.g((HashSet) this.target, (lk0) this.argument);
                return;
            case 12:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.target, (AudioSink.AudioTrackConfig) this.argument);
                return;
            case 13:
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.target, (LicenseRequest) this.argument);
                return;
            case 14:
                FragmentStrictMode.b((FragmentStrictMode.Policy) this.target, (Violation) this.argument);
                return;
            case 15:
                B1.x((B1) this.target, (AdMetaInfo) this.argument);
                return;
            case 16:
                D5.a((D5) this.target, (String) this.argument);
                return;
            case 17:
                Sa.a((Sa) this.target, (Va) this.argument);
                return;
            case 18:
                // Here the roles are inverted: target is the Function1 and argument is the ca
                // instance.
                ca.b((Function1) this.target, (ca) this.argument);
                return;
            case 19:
                com.inmobi.media.f2_2.a((T1) this.target, (L4) this.argument);
                return;
            case 20:
                com.inmobi.media.o1.a((com.inmobi.media.o1) this.target, (AdMetaInfo) this.argument);
                return;
            case 21:
                t3_2.a((LinkedHashMap) this.target, (Context) this.argument);
                return;
            // Kind 22 and any unlisted value treat target as a PendingHandler and argument as its
            // Payload.
            default:
                ((PendingHandler) this.target).handle((Payload) this.argument);
                return;
        }
    }
}
