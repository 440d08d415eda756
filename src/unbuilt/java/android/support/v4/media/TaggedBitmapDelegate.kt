/*
 * Groups unrelated small adapters into one class, and the integer tag given at construction picks
 * the behaviour where the adapter roles overlap. One instance can act as an animation updater, a
 * Bundle converter, a numeric validator, a list validator, an extractor factory, a bitmap decoder
 * or a reflective constructor supplier. Most overrides forward straight to a static helper in
 * another library. Only apply, c and isValid switch on tag, so callers must create the instance
 * with the tag that matches the value types they pass, or the casts throw ClassCastException. The
 * companion object holds stateless arithmetic and string helpers.
 */
package android.support.v4.media

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.Fragment
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.c
import androidx.media3.extractor.flac.FlacExtractor
import androidx.media3.extractor.text.SubtitleParser
import b3.h
import b3.f_2.a_2.a_3
import com.applovin.impl.sdk.utils.JsonUtils
import com.explorestack.protobuf.Struct
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.material.internal.i
import com.yandex.mobile.ads.impl.kk_2
import com.yandex.mobile.ads.impl.u02
import d6.g
import app.json.j
import app.json.q_2
import java.lang.reflect.Constructor
import org.json.JSONArray
import org.json.JSONObject

/** Implements several callback interfaces at once; [tag] selects the behaviour where they differ. */
class TaggedBitmapDelegate(@JvmField val tag: Int) : g<Any?, Any?>, BitmapFactoryImageDecoder.BitmapDecoder,
    ExtractorsFactory, a_3, FeatureManager.Callback, i.a_2, kk_2.a_2<kk_2>, q_2<Any?>, j<Any?> {

    override fun a(animator: ValueAnimator, view: View) {
        // The cast throws ClassCastException unless the animator produces Float values; each frame
        // shifts the view horizontally by that value.
        val value = animator.animatedValue as Float
        view.translationX = value
    }

    override fun apply(value: Any?): Any? {
        return when (tag) {
            // The two branches convert in opposite directions: tag 4 rebuilds a Format from a
            // Bundle, and any other tag serializes a TrackGroup into a Bundle.
            4 -> Format.fromBundle((value as Bundle))
            else -> (value as TrackGroup).toBundle()
        }
    }

    override fun c(value: Any?): Boolean {
        return when (tag) {
            // These tags accept any non-negative Long. Tag 26 needs a strictly positive Double, so
            // 0.0 fails there, while every other tag accepts 0.0.
            17, 19, 21, 22, 23, 24, 25, 27, 28 -> (value as Long) >= 0
            26 -> (value as Double) > 0
            else -> (value as Double) >= 0
        }
    }

    override fun createExtractors(): Array<Extractor> {
        return FlacExtractor.a()
    }

    override fun createExtractors(uri: Uri?, responseHeaders: MutableMap<String, MutableList<String>>?): Array<Extractor> {
        return c.a(this, uri, responseHeaders)
    }

    override fun decode(data: ByteArray, length: Int): Bitmap? {
        // The arguments are passed to the helper in reverse order, with length first.
        return BitmapFactoryImageDecoder.Factory.a(length, data)
    }

    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        return c.b(this, enabled)
    }

    override fun fromBundle(bundle: Bundle): kk_2 {
        return u02.a_2.b(bundle)
    }

    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun getConstructor(): Constructor<out h> {
        // The class is looked up by name when this runs. A missing class throws
        // ClassNotFoundException, a class that does not extend h fails in asSubclass, and a class
        // without a public no-arg constructor throws NoSuchMethodException.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(h::class.java).getConstructor()
    }

    override fun isValid(list: List<Any?>): Boolean {
        return when (tag) {
            // Both branches give the same result: any non-empty list passes and an empty list
            // fails.
            18 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun onCompleted(enabled: Boolean) {
        `AppEventsManager$start$1`.e(enabled)
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return c.c(this, factory)
    }

    companion object {
        @JvmStatic
        fun scaleAndOffset(a: Float, b: Float, c: Float, d: Float): Float {
            // Multiplies first, then adds, then scales; for example (2, 3, 1, 4) gives (2*3+1)*4 =
            // 28.
            return ((a * b) + c) * d
        }

        @JvmStatic
        fun digitCountPlus(n: Int, count: Int): Int {
            // The length of the decimal text includes a minus sign, so -45 counts as 3 digits, and
            // count is added to that.
            val digits = n.toString().length
            return digits + count
        }

        @JvmStatic
        fun scaledMax(param1: Int, param2: Int, param3: Int, param4: Int, minimumLength: Int): Int {
            // Integer division truncates before param4 is added; (7, 3, 2, 1) gives 21/2+1 = 11,
            // and a minimumLength of 15 raises the result to 15.
            val scaled = param1 * param2 / param3 + param4
            return scaled.coerceAtLeast(minimumLength)
        }

        @JvmStatic
        fun intOffsetFrom(yOffset: Int, x: Int, offset: IntOffset): IntOffset {
            // offset.x is ignored: x becomes the new x, and y is offset.y shifted by yOffset.
            return IntOffset(x, yOffset + offset.y)
        }

        @JvmStatic
        fun concatInt(count: Int, result: String): String {
            // The number goes after the text, so ("a", 5) gives "a5".
            return result + count
        }

        @JvmStatic
        fun concatFragment(prepend: String, frag: Fragment, separator: String): String {
            // The fragment appears through its toString output.
            return prepend + frag + separator
        }

        @JvmStatic
        fun mergeStructs(struct1: Struct, struct2: Struct): Struct {
            // Fields of struct2 are merged over a copy of struct1; buildPartial returns the result
            // without the initialization check that build performs.
            return Struct.newBuilder(struct1).mergeFrom(struct2).buildPartial()
        }

        @JvmStatic
        fun appendInterned(sb: StringBuilder, s: String, s2: String): String {
            // sb is changed in place, and the returned string holds everything already in the
            // builder, not only the two appended parts.
            sb.append(s.intern())
            sb.append(s2)
            return sb.toString()
        }

        @JvmStatic
        fun getJsonArray(key: String, json: JSONObject): JSONArray? {
            // A fresh empty array is passed as the default result.
            return JsonUtils.getJSONArray(json, key, JSONArray())
        }

    }

}
