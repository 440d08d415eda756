/*
 * Holds a selector and two captured objects and implements several callback interfaces, each
 * forwarding to a static method with first and second cast to the types it expects. Both
 * ListenerSet.Event interfaces share one invoke(), so kind alone decides whether obj is treated as
 * an androidx listener, a ub_2 event or an io.bidmachine listener. onComplete() also switches on
 * kind, while the other callbacks ignore it. The ExtractorsFactory implemented here is the
 * io.bidmachine.media3 one, so its extractor arrays and helpers come from that package.
 */
package androidx.media3.exoplayer.analytics;

import android.net.Uri;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.auth.FirebaseUser;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.yandex.mobile.ads.impl.co0;
import com.yandex.mobile.ads.impl.fw;
import com.yandex.mobile.ads.impl.tw;
import com.yandex.mobile.ads.impl.ub_2;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.source.DefaultMediaSourceFactory;
import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.text.SubtitleParser;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class s0 implements ListenerSet.Event, UserMessagingPlatform.OnConsentFormLoadSuccessListener, NonNullConsumer,
co0.a_2, io.bidmachine.media3.common.util.ListenerSet.Event, ExtractorsFactory, OnCompleteListener {
    // Selects which listener body invoke() and onComplete() run.
    public final int kind;
    public final Object first;
    public final Object second;

    public s0(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.f0((AnalyticsListener.EventTime) first, (MediaMetadata) second, analyticsListener);
                return;
            }
            case 3: {
                ub_2 mediaEvent = (ub_2) obj;
                tw.I((ub_2.a_2) first, (Exception) second, mediaEvent);
                return;
            }
            case 4: {
                ub_2 mediaEvent2 = (ub_2) obj;
                tw.h((ub_2.a_2) first, (fw) second, mediaEvent2);
                return;
            }
            default: {
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener2 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.I((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) first, (Exception) second, analyticsListener2);
                return;
            }
        }
    }

    /**
     * Ignores kind; first must be a cmp a_2 and second an a_2.a_3, and both are passed with the
     * loaded form to a_2.f.
     */
    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a_2.f((com.applovin.impl.privacy.cmp.a_2) first, (com.applovin.impl.privacy.cmp.a_2.a_3) second, consentForm);
    }

    @Override
    public Extractor[] createExtractors() {
        return DefaultMediaSourceFactory.a((DefaultMediaSourceFactory) first, (Format) second);
    }

    @Override
    public void onComplete(Task task) {
        // Example: kind 7 sends the plugin in first and the Function1 in second to
        // FlutterFirebaseAnalyticsPlugin.o. Every other kind treats first as a FirebaseUser and
        // second as a Result for FlutterFirebaseAuthUser.p, the opposite slot order from r_2's
        // onComplete.
        switch (this.kind) {
            case 7:
                FlutterFirebaseAnalyticsPlugin.o((FlutterFirebaseAnalyticsPlugin) first, (Function1) second, task);
                return;
            default:
                FlutterFirebaseAuthUser.p((FirebaseUser) first, (GeneratedAndroidFirebaseAuth.Result) second, task);
                return;
        }
    }

    /**
     * Ignores kind; first must be a Linear.Builder and second a List, and both go with the parse
     * result to LinearParser.e.
     */
    @Override
    public void accept(Object obj) {
        ParseResult parseResult = (ParseResult) obj;
        LinearParser.e((Linear.Builder) first, (List) second, parseResult);
    }

    /**
     * These three ExtractorsFactory members pass this instance to io.bidmachine.media3.extractor.c
     * helpers, matching the io.bidmachine Extractor types imported here.
     */
    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return io.bidmachine.media3.extractor.c.b(this, enabled);
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return io.bidmachine.media3.extractor.c.c(this, factory);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return io.bidmachine.media3.extractor.c.a(this, uri, map);
    }

}
