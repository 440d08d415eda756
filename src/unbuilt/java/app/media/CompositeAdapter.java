/*
 * Bundles many single-method callback roles (cache key building, extractor factory, JSON parsing,
 * value validation, bundle restoring and task continuation) into one class whose int type, fixed
 * at construction, picks the branch taken in apply, isValid and fromBundle. Most overrides forward
 * straight to library helpers, while readFrom parses a thread report object from a JsonReader. The
 * static helpers build strings, paths and maps or write logs and share no state with instances.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.AdtsExtractor;

import com.applovin.mediation.adapters.ByteDanceMediationAdapter;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.tradplus.ads.common.serialization.asm.MethodWriter;
import com.yandex.div.json.ParsingException;
import com.yandex.mobile.ads.impl.cc0;
import com.yandex.mobile.ads.impl.ez1;
import com.yandex.mobile.ads.impl.h81;
import com.yandex.mobile.ads.impl.kk_2;
import com.yandex.mobile.ads.impl.xb0;

import app.util.Converter;

import app.report.ThreadReport;
import app.report.json.JsonReportParser;

import app.json.JsonParsing;
import app.json.ValueValidator;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CompositeAdapter implements com.google.android.exoplayer2.drm.b.b_2, CacheKeyFactory, Converter,
        ExtractorsFactory, FeatureManager.Callback, Continuation, CheckedFunction, kk_2.a_2, xb0.a_2,
        JsonReportParser.ObjectParser, JsonParsing.ErrorHandler, ValueValidator
        {

    public final int type;

    public CompositeAdapter(int what) {
        this.type = what;
    }

    /**
     * Integer division truncates before scaling: i=7, x=3, y=4, z=1 gives (2*4)+1=9. An x of 0
     * throws ArithmeticException.
     */
    public static int computeIndex(int i, int x, int y, int z) {
        return ((i / x) * y) + z;
    }

    public static SkippableUpdater applyViewConfiguration(ComposeUiNode.Companion setViewConfiguration, Composer updateComposer,
                                                        ViewConfiguration density, Composer composer,
                                                        Composer localPositionArea_Rect)
    {
        Updater.set_impl_2(updateComposer, density, setViewConfiguration.getSetViewConfiguration());
        // Reuse is enabled on a second composer, separate from the one the view configuration is
        // written to.
        composer.enableReusing();

        // The returned updater wraps the last composer argument, not either composer used above.
        return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(localPositionArea_Rect));
    }

    public static PathBuilder buildLinePath(float sx, float sy, float ex, float ey) {
        PathBuilder path = new PathBuilder();
        path.moveTo(sx, sy);
        path.lineTo(ex, ey);
        return path;
    }

    /**
     * Appends in the order shorthand, codeDirty, string, codeDiff: ("a=", 1, ",b=", 2) on an empty
     * builder yields "a=1,b=2".
     */
    public static String concatWithNumbers(int codeDirty, int codeDiff, String shorthand, String string, StringBuilder json) {
        json.append(shorthand);
        json.append(codeDirty);
        json.append(string);
        json.append(codeDiff);
        return json.toString();
    }

    /**
     * The text goes before the number, the reverse of the parameter order.
     */
    public static String appendIntAndString(int number, String text, StringBuilder builder) {
        builder.append(text);
        builder.append(number);
        return builder.toString();
    }

    public static String appendInterned(String unicode, StringBuilder stringBuilder) {
        stringBuilder.append(unicode.intern());
        return stringBuilder.toString();
    }

    public static String appendObjectAndChar(StringBuilder stringBuilder, Object object, char c) {
        stringBuilder.append(object);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    public static StringBuilder visitInstruction(MethodWriter methodWriter, int n, String owner, String name,
                                                 String descriptor) {
        methodWriter.visitMethodInsn(n, owner, name, descriptor);
        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder;
    }

    public static Map createSynchronizedMap() {
        return DesugarCollections.synchronizedMap(new HashMap());
    }

    public static void logWarning(String prefix, String msg, String tag) {
        // The tag is the third argument, and the message is prefix followed directly by msg with
        // no separator.
        Log.w(tag, prefix+msg);
    }

    public static void logToAdapter(StringBuilder builder, String text, ByteDanceMediationAdapter adapter) {
        builder.append(text);
        adapter.log(builder.toString());
    }

    @Override
    public final Object a(String value) {
        return h81.d(value);
    }

    @Override
    public Object apply(Object obj) {
        // Type 8 restores a track selection override from a Bundle; every other type treats the
        // input as a String for the companion ads parser.
        switch (type) {
            case 8:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) obj);
            default:
                return CompanionAdsParser.c((String) obj);
        }
    }

    @Override
    public void rethrow(ParsingException e) {
        // The parsing error propagates unchanged to the caller.
        throw e;
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return androidx.media3.datasource.cache.a_2.a(dataSpec);
    }

    @Override
    public boolean isValid(Object value) {
        // Types 23, 24, 26 and 28 and any unlisted type accept any non-negative Long; 25 accepts a
        // Double in [0, 1]; 27 accepts a Long from 0 to 99, so 100 fails. A value of the wrong
        // boxed type throws ClassCastException, and null throws NullPointerException on unboxing.
        switch (type) {
            case 23:
                return ((Long) value).longValue() >= 0;

            case 24:
                return ((Long) value).longValue() >= 0;

            case 25:
                double d = (Double) value;
                return d >= 0.0d && d <= 1.0d;

            case 26:
                return ((Long) value).longValue() >= 0;

            case 27:
                long j = (Long) value;
                return j >= 0 && j < 100;

            case 28:
                return ((Long) value).longValue() >= 0;

            default:
                return ((Long) value).longValue() >= 0;
        }
    }

    @Override
    public Extractor[] createExtractors() {
        return AdtsExtractor.a();
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean textTrackTranscodingEnabled) {
        return androidx.media3.extractor.c.b(this, textTrackTranscodingEnabled);
    }

    @Override
    public kk_2 fromBundle(Bundle bundle) {
        // Type 18 restores through cc0; every other type restores through ez1.
        switch (type)  {
            case 18:
                return cc0.d(bundle);
            default:
                return ez1.d.b(bundle);
        }
    }

    @Override
    public void onCompleted(boolean enabled) {
        FacebookSdk.f(enabled);
    }

    @Override
    public void release() {

    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return androidx.media3.extractor.c.c(this, factory);
    }

    @Override
    public Object then(Task task) {
        // The task is not inspected; every completion yields the boxed integer 403.
        return 403;
    }

    @Override
    public Object readFrom(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String visible = null;
        // Bit 1 records that "importance" was read, because the int's default of 0 cannot show
        // whether the key was present.
        byte bools = 0;
        int from = 0;
        List where = null;
        // When a key repeats, its last value wins; keys other than the three known ones are
        // skipped.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Dereferences the name so a null key fails immediately.
            nextName.getClass();
            switch (nextName) {
                case "frames":
                    where = JsonReportParser.parseList(jsonReader, new android.support.v4.media.session.g(18));
                    if (where == null) {
                        throw new NullPointerException("Null frames");
                    }
                    break;
                case "name":
                    visible = jsonReader.nextString();
                    if (visible == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "importance":
                    from = jsonReader.nextInt();
                    bools = (byte) (bools | 1);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // A report is built only when all three required properties were seen.
        if (bools == 1 && visible != null && where != null) {
            return new ThreadReport(visible, from, where);
        }
        // Names the missing properties in a fixed order; for {"name":"main"} the builder holds "
        // importance frames".
        StringBuilder sb = new StringBuilder();
        if (visible == null) {
            sb.append(" name");
        }
        if ((bools & 1) == 0) {
            sb.append(" importance");
        }
        if (where == null) {
            sb.append(" frames");
        }
        throw new IllegalStateException(androidx.activity.result.c.k("Missing required properties:", sb));
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return androidx.media3.extractor.c.a(this, uri, map);
    }
}
