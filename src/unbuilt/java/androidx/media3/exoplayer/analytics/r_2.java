/*
 * Holds a selector and two captured objects and acts as many unrelated callback interfaces at
 * once. Each callback forwards to a static method, casting first and second to the types that
 * method expects. Only invoke() branches on kind; every other callback ignores it. The creator
 * must therefore hand the instance to an interface whose expected types match the objects it
 * captured. A mismatch throws ClassCastException only when the callback fires, not at
 * construction.
 */
package androidx.media3.exoplayer.analytics;

import android.net.Uri;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import com.applovin.impl.d2_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.q6_2;
import com.applovin.impl.sdk.k;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.yandex.mobile.ads.impl.co0;
import com.yandex.mobile.ads.impl.ed1;
import com.yandex.mobile.ads.impl.fw;
import com.yandex.mobile.ads.impl.o80;
import com.yandex.mobile.ads.impl.tw;
import com.yandex.mobile.ads.impl.ub_2;

import io.bidmachine.BidMachineAd;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.List;
import java.util.Map;

public final class r_2 implements ListenerSet.Event, ExtractorsFactory, com.applovin.impl.p0_2.c, k2_2.a_2, OnUserEarnedRewardListener, NonNullConsumer,
co0.b, co0.a_2, LazyValue, DefaultTrackSelector.TrackInfo.Factory, OnCompleteListener, CheckedFunction {
    // Selects which listener body invoke() runs.
    public final int kind;
    /**
     * Its type changes with the callback, for example an EventTime, a p0_2, a BidMachineAd or a
     * DefaultMediaSourceFactory; nothing here checks it for null.
     */
    public final Object first;
    public final Object second;

    public r_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object obj) {
        // Example: new r_2(2, eventTime, error) makes invoke(listener) call
        // DefaultAnalyticsCollector.s0(eventTime, error, listener); any kind outside 0 to 2,
        // including negative values, takes the default branch.
        switch (this.kind) {
            case 0: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) first, (Metadata) second, analyticsListener);
                return;
            }
            case 1: {
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) first, (DeviceInfo) second, analyticsListener2);
                return;
            }
            case 2: {
                AnalyticsListener analyticsListener3 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.s0((AnalyticsListener.EventTime) first, (Exception) second, analyticsListener3);
                return;
            }
            // The default branch expects obj to be a ub_2, first a ub_2.a_2 and second an fw.
            default: {
                ub_2 mediaEvent = (ub_2) obj;
                tw.d0((ub_2.a_2) first, (fw) second, mediaEvent);
                return;
            }
        }
    }

    /**
     * The three a(...) overloads implement different interfaces and are told apart only by
     * parameter types: a p0_2.b here, a d2_2 with a j2_2, and an Object with an o80.
     */
    @Override
    public void a(com.applovin.impl.p0_2.b value) {
        com.applovin.impl.p0_2.d((com.applovin.impl.p0_2) first, (com.applovin.impl.p0_2.c) second, value);
    }

    @Override
    public Object get() {
        return BidMachineAd.a((BidMachineAd) first, (String) second);
    }

    @Override
    public void a(d2_2 request, j2_2 appLovinError) {
        q6_2.a((q6_2) first, (k) second, request, appLovinError);
    }

    /**
     * The no-argument factory passes the media source factory and Format captured at construction
     * to DefaultMediaSourceFactory.a and returns its array as is.
     */
    @Override
    public Extractor[] createExtractors() {
        return DefaultMediaSourceFactory.a((DefaultMediaSourceFactory) first, (Format) second);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter) first, (String) second, rewardItem);
    }

    @Override
    public void accept(Object obj) {
        ParseResult parseResult = (ParseResult) obj;
        VastTreeParser.b((List) first, (List) second, parseResult);
    }

    /**
     * Here first is the Result and second the FirebaseUser, the reverse of the order in which
     * FlutterFirebaseAuthUser.f takes them.
     */
    @Override
    public void onComplete(Task task) {
        GeneratedAndroidFirebaseAuth.Result r = (GeneratedAndroidFirebaseAuth.Result) first;
        FlutterFirebaseAuthUser.f((FirebaseUser) second, r, task);
    }

    @Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) first, (int[]) second, i, trackGroup, iArr);
    }

    /**
     * Both captured CheckedFunction values and the input go to CheckedFunctionUtils.b; any
     * exception it throws reaches the caller unchanged, since apply declares throws Exception.
     */
    @Override
    public Object apply(Object obj) throws Exception {
        return CheckedFunctionUtils.b((CheckedFunction) first, (CheckedFunction) second, obj);
    }

    /**
     * This and the next two ExtractorsFactory members pass this instance to helpers in
     * androidx.media3.extractor.c.
     */
    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return androidx.media3.extractor.c.b(this, enabled);
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return androidx.media3.extractor.c.c(this, factory);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return androidx.media3.extractor.c.a(this, uri, map);
    }

    /**
     * Serves the co0.a_2 callback; obj must be a ub_2 and is passed after the tw and ed1 captured
     * in first and second.
     */
    @Override
    public void a(Object obj, o80 details) {
        ub_2 mediaEvent = (ub_2) obj;
        tw.n((tw) first, (ed1) second, mediaEvent, details);
    }
}
