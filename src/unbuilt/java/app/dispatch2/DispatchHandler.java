/*
 * Single class standing in for many unrelated callback and factory interfaces, where an integer
 * kind fixed at construction picks the behaviour of apply, isValid and invoke. apply either
 * returns its argument cast, hands it to sk_2.b, or turns cursor rows into backend contexts.
 * isValid checks boxed numbers against ranges, and extract names the device form factor from
 * system features. The other overrides ignore kind, and the static helpers only build or log text
 * without touching instance state.
 */
package app.dispatch2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.util.Base64;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.sk_2;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.media3.common.util.Log;
import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.text.SubtitleParser;
import io.bidmachine.media3.extractor.wav.WavExtractor;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;
import java.util.Map;

public final class DispatchHandler implements app.json.ValueValidator, functions.ObjectFunction, FunctionWithThrowable, LazyValue, ExtractorsFactory, mapping.ObjectMapper, transport.ScheduleCallback, platform.VersionComponent.Extractor, com.google.android.exoplayer2.mediacodec.e, FeatureManager.Callback, SuccessContinuation, events.ListenerEvents.Event, store.EventStore.CursorMapper {

    // Selects which behaviour the shared interface methods use.
    public final int kind;

    /**
     * Kind is stored unchecked; a value matching no case lands in each switch's default branch, so
     * for example kind 0 makes apply read a cursor.
     */
    public DispatchHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Appends the boolean's text, so ("ready=", true) returns "ready=true".
     */
    public static String concatWithFlag(String str, boolean z) {
        return new StringBuilder(str).append(z).toString();
    }

    public static StringBuilder buildString(int capacity, String str, String str2, String str3) {
        return new StringBuilder(capacity).append(str).append(str2).append(str3);
    }

    /**
     * Logs str followed by i under tag str2; for example (3, "retry ", "Net") writes "retry 3"
     * tagged Net.
     */
    public static void logWarning(int i, String str, String str2) {
        Log.w(str2, new StringBuilder(str).append(i).toString());
    }

    @Override
    public void onScheduled(Exception exc) {
    }

    @Override
    public Object apply(Object obj) {
        // Kind 17 returns the argument cast to MappedValue, kind 13 passes a SubscriptionManager
        // to sk_2.b, and every other kind treats the argument as a cursor.
        switch (kind) {
            case 17:
                return (values.MappedValue) obj;
            case 13:
                return sk_2.b((SubscriptionManager) obj);
            default:
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                // Each remaining row adds one context in cursor order, so a cursor with no rows
                // left yields an empty list.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(1);
                    // A null name in column 1 aborts the whole read, dropping rows already
                    // collected.
                    if (string == null) {
                        throw new NullPointerException("Null backendName");
                    }
                    transport.EventPriority priority = codes.PriorityCodes.fromCode(cursor.getInt(2));
                    String string2 = cursor.getString(3);
                    // Flag 0 is Base64.DEFAULT; a null column 3 stays null rather than becoming an
                    // empty array.
                    byte[] decoded = string2 == null ? null : Base64.decode(string2, 0);
                    arrayList.add(new backend.BackendContext(string, decoded, priority));
                }
                return arrayList;
        }
    }

    @Override
    public String extract(Context context) {
        int i = Build.VERSION.SDK_INT;
        // Features are tested in the order television, watch, automotive, embedded, and the first
        // match wins, so a device reporting both television and watch gets "tv". Embedded is
        // checked only from API 26 up, and no match gives an empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }

    @Override
    public boolean isValid(Object obj) {
        // Kind 1 expects a Double from 0 to 1 inclusive, kind 4 a Long strictly above zero, and
        // every other kind a Long of zero or more; 0L passes kind 0 but fails kind 4. A boxed
        // value of another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((Long) obj).longValue() >= 0;
            case 1:
                double dDoubleValue = ((Double) obj).doubleValue();
                return dDoubleValue >= 0.0d && dDoubleValue <= 1.0d;
            case 2:
                return ((Long) obj).longValue() >= 0;
            case 3:
                return ((Long) obj).longValue() >= 0;
            case 4:
                return ((Long) obj).longValue() > 0;
            case 5:
                return ((Long) obj).longValue() >= 0;
            case 6:
                return ((Long) obj).longValue() >= 0;
            case 7:
                return ((Long) obj).longValue() >= 0;
            case 8:
                return ((Long) obj).longValue() >= 0;
            case 9:
                return ((Long) obj).longValue() >= 0;
            case 10:
                return ((Long) obj).longValue() >= 0;
            default:
                return ((Long) obj).longValue() >= 0;
        }
    }

    @Override
    public Extractor[] createExtractors() {
        return WavExtractor.a();
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return io.bidmachine.media3.extractor.c.b(this, z);
    }

    @Override
    public Object get() {
        return AdaptiveRenderingParams.m();
    }

    @Override
    public void invoke(Object obj) {
        // Every case only casts to PlaybackListener and calls getClass, so the visible effect is a
        // ClassCastException for another type or a NullPointerException for null.
        switch (this.kind) {
            case 27:
                ((analytics.PlaybackListener) obj).getClass();
                return;
            case 28:
                ((analytics.PlaybackListener) obj).getClass();
                return;
            default:
                ((analytics.PlaybackListener) obj).getClass();
                return;
        }
    }

    @Override
    public void onCompleted(boolean z) {
        InstrumentManager.c(z);
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return io.bidmachine.media3.extractor.c.c(this, factory);
    }

    @Override
    public Task then(Object obj) {
        // The cast still throws ClassCastException for a wrong type; otherwise an
        // already-completed task holding null is returned.
        com.google.firebase.remoteconfig.internal.c.a_2 result = (com.google.firebase.remoteconfig.internal.c.a_2) obj;
        return Tasks.forResult(null);
    }

    /**
     * Fixes kind at 27, the first case of invoke.
     */
    public DispatchHandler(analytics.PlaybackListener.Configuration configuration) {
        this.kind = 27;
    }

    /**
     * Kind comes from i; for example 28 selects invoke's second case and 13 makes apply use
     * sk_2.b.
     */
    public DispatchHandler(analytics.PlaybackListener.Configuration configuration, com.google.android.exoplayer2.f_2 source, int i) {
        this.kind = i;
    }

    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        return io.bidmachine.media3.extractor.c.a(this, uri, map);
    }
}
