/*
 * Pairs stateless static helpers for strings, logging and paths with one object that serves as
 * many callback types: mappers over bundles and SDK objects, a number validator, a JSON parser for
 * rollout assignments, a media extractor factory, a player event and a completion callback. Only
 * apply_2, c and fromBundle read b_3; every other override behaves the same whatever case number
 * was given. The static helpers share no state with instances.
 */
package androidx.compose.animation;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.JsonReader;

import androidx.arch.core.util.Function;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac4Extractor;

import com.applovin.impl.v4_2;
import com.applovin.mediation.adapters.BigoAdsMediationAdapter;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.sdk.utils.Logger;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.tradplus.ads.common.serialization.parser.JSONScanner;
import com.yandex.mobile.ads.impl.ez1;
import com.yandex.mobile.ads.impl.h81;
import com.yandex.mobile.ads.impl.kk_2;
import com.yandex.mobile.ads.impl.ow1;
import com.yandex.mobile.ads.impl.xb0;

import mapping.Mapper;

import rollouts.RolloutAssignment;
import rollouts.RolloutVariant;

import validation.Validator;

import java.io.IOException;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;

import results.ResultHolder;

import transform.JsonTransform;

/**
 * Implements several single-method callback interfaces; where the behaviour differs per use,
 * it is selected by the case number passed to the constructor.
 */
public final class a_2 implements Mapper, ListenerSet.Event, ExtractorsFactory,
        Function, FeatureManager.Callback, com.smaato.sdk.core.util.fi.Function, CheckedFunction, kk_2.a_2,
        xb0.a_2, JsonTransform.ObjectParser, Validator {
    /**
     * Case number fixed at construction; each switch that reads it has a default branch, so
     * unlisted values never fail here.
     */
    public final int b_3;

    public a_2(int kind) {
        b_3 = kind;
    }

    /**
     * Reads the character at the absolute index start + offset + i; for example start 10, offset
     * 2, i 3 reads index 15.
     */
    public static char b(int start, int offset, int i, JSONScanner scanner) {
        return scanner.charAt(start + offset + i);
    }

    /**
     * Starts at (startX, startY) and draws one segment offset by (dx, dy); for example 0, 0, 5, -2
     * ends at (5, -2). Callers can keep appending to the returned builder.
     */
    public static PathBuilder d(float startX, float startY, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineToRelative(dx, dy);
        return pathBuilder;
    }

    /**
     * The prefix comes first: e(42, "id=") gives "id=42", and a null value gives "id=null".
     */
    public static String e(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Appends in place, so the caller's builder keeps the added text; "x" with 1.5f and ',' gives
     * "x1.5,".
     */
    public static String f(StringBuilder stringBuilder, float floatValue, char firstChar) {
        stringBuilder.append(floatValue);
        stringBuilder.append(firstChar);
        return stringBuilder.toString();
    }

    public static StringBuilder g(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Returns the exception rather than throwing it, so a caller can write throw h(msg) where the
     * code must not continue normally.
     */
    public static KotlinNothingValueException h(String message) {
        ComposerKt.composeRuntimeError(message);
        return new KotlinNothingValueException();
    }

    /**
     * Joins prefix, middle and suffix in that order and logs them under tag, which is the last
     * parameter, not the first.
     */
    public static void i(String prefix, String middle, String suffix, String tag) {
        Logger.i(tag, new StringBuilder(prefix).append(middle).append(suffix).toString());
    }

    /**
     * Concatenates part1 through part4 in order into a single verbose line.
     */
    public static void j(String part1, String part2, String part3, String part4, IronLog ironLog) {
        ironLog.verbose(new StringBuilder(part1).append(part2).append(part3).append(part4).toString());
    }

    /**
     * Changes sb before logging, so the caller's builder still holds str afterwards.
     */
    public static void k(StringBuilder sb, String str, BigoAdsMediationAdapter adapter) {
        sb.append(str);
        adapter.log(sb.toString());
    }

    /**
     * As with the adapter variant, sb keeps str appended after the log call.
     */
    public static void l(StringBuilder sb, String str, IronLog ironLog) {
        sb.append(str);
        ironLog.verbose(sb.toString());
    }

    /**
     * Appends the four strings in order and returns nothing; the caller reads the result from sb.
     */
    public static void m(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    /**
     * Wraps result in a new ResultHolder before passing it on; whatever onResult returns is
     * discarded.
     */
    public static void n(ResultHolder.Value result, Function1 onResult) {
        onResult.invoke(new ResultHolder<>(result));
    }

    @Override
    public final Object a(String inputString) {
        // Ignores b_3 and delegates the whole conversion to h81.c.
        return h81.c(inputString);
    }

    @Override
    public final Object apply_2(Object param) {
        // Each case casts param to the type its branch needs, so a b_3 that does not match the
        // argument fails with ClassCastException; any unlisted case, including 0, treats param as
        // a String.
        switch (this.b_3) {
            case 4:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) param);
            case 6:
                return TrackGroupArray.fromBundle((Bundle) param);
            case 10:
                return com.applovin.impl.sdk.ad.b.H((v4_2) param);
            case 11:
                return com.applovin.impl.sdk.ad.b.J((v4_2) param);
            case 18:
                // Boxes the flag so it fits the Object return type.
                return Boolean.valueOf(((GoogleAdvertisingClientInfo) param).isLimitAdTrackingEnabled());
            case 19:
                return UIUtils.b((DisplayMetrics) param);
            default:
                return RegistryXmlParser.a((String) param);
        }
    }

    @Override
    public final boolean c(Object value) {
        // Cases 26 and 27 accept non-negative Longs (0 passes, -1 fails); 28 and every other value
        // accept Doubles from 0.0 to 1.0 inclusive, so 1.0 passes and 1.0001 fails. A null value
        // fails when it is unboxed.
        switch (this.b_3) {
            case 26:
                return ((Long) value).longValue() >= 0L;
            case 27:
                return ((Long) value).longValue() >= 0L;
            case 28: {
                double doubleValue = ((Double) value).doubleValue();
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            default: {
                double doubleValue = ((Double) value).doubleValue();
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
        }
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        // Fills a builder from one JSON object whose keys may come in any order; unknown keys are
        // skipped, and a repeated key keeps its last value.
        RolloutAssignment.Builder assignmentBuilder = new RolloutAssignment.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Explicit null check on the name before the string switch.
            nextName.getClass();
            switch (nextName) {
                case "templateVersion":
                    assignmentBuilder.templateVersion = jsonReader.nextLong();
                    // Sets bit 1 of setFlags to record that templateVersion was given, because a
                    // primitive long has no null to mark it absent.
                    assignmentBuilder.setFlags |= 1;
                    break;
                case "parameterValue":
                    String parameterValue = jsonReader.nextString();
                    if (parameterValue == null) {
                        throw new NullPointerException("Null parameterValue");
                    }
                    assignmentBuilder.parameterValue = parameterValue;
                    break;
                case "parameterKey":
                    String parameterKey = jsonReader.nextString();
                    if (parameterKey == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    assignmentBuilder.parameterKey = parameterKey;
                    break;
                case "rolloutVariant":
                    // Both IDs start as null, so a key missing from the nested object can be
                    // detected after its loop.
                    String rolloutId = null;
                    String variantId = null;
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        String variantField = jsonReader.nextName();
                        variantField.getClass();
                        if (!variantField.equals("variantId")) {
                            if (!variantField.equals("rolloutId")) {
                                // Skips unknown nested keys whole, including array or object
                                // values.
                                jsonReader.skipValue();
                            } else {
                                rolloutId = jsonReader.nextString();
                                if (rolloutId == null) {
                                    throw new NullPointerException("Null rolloutId");
                                }
                            }
                        } else {
                            variantId = jsonReader.nextString();
                            if (variantId == null) {
                                throw new NullPointerException("Null variantId");
                            }
                        }
                    }
                    jsonReader.endObject();
                    // Builds a message naming each missing ID, such as " rolloutId variantId" when
                    // both are absent, so no RolloutVariant is made from partial data.
                    if (rolloutId == null || variantId == null) {
                        StringBuilder sb = new StringBuilder();
                        if (rolloutId == null) {
                            sb.append(" rolloutId");
                        }
                        if (variantId == null) {
                            sb.append(" variantId");
                        }
                        throw new IllegalStateException(androidx.activity.result.c.k("Missing required properties:", sb));
                    }
                    assignmentBuilder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace; build runs only once the whole object has been read.
        jsonReader.endObject();
        return assignmentBuilder.build();
    }

    @Override
    public final Extractor[] createExtractors() {
        // Ignores b_3; creating the extractors is delegated to Ac4Extractor.a.
        return Ac4Extractor.a();
    }

    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        // Forwards the flag, with this factory, to a static helper.
        return androidx.media3.extractor.c.b(this, z);
    }

    @Override
    public final kk_2 fromBundle(Bundle bundle) {
        // Case 22 uses ez1.b.b; every other value, including 0, uses ow1.d.
        switch (this.b_3) {
            case 22:
                return ez1.b.b(bundle);
            default:
                return ow1.d(bundle);
        }
    }

    /**
     * Casts the event target to Player.Listener and reports that the first frame has been
     * rendered.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override
    public final void onCompleted(boolean z) {
        // Passes the completion flag straight to FacebookSdk.b.
        FacebookSdk.b(z);
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        // Forwards the parser factory, with this factory, to a static helper.
        return androidx.media3.extractor.c.c(this, factory);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // Forwards the URI and response headers, with this factory, to a static helper.
        return androidx.media3.extractor.c.a(this, uri, responseHeaders);
    }
}
