/*
 * Packs several adapter roles into one instance: text visual transformation, media extractor
 * factory, DRM factory by UUID, value converters, validators and a completion callback. apply and
 * c switch on the constructor tag, and the other overrides forward directly to library helpers. A
 * tag that does not match the value type passed makes the casts throw. The companion object adds
 * stateless helpers for threads, string building, Compose measure policies, timestamps, logging
 * and protobuf sizing.
 */
package android.support.v4.media

import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import androidx.arch.core.util.Function
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.media3.common.text.Cue
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.c
import androidx.media3.extractor.text.SubtitleParser
import com.applovin.impl.v4_2
import com.explorestack.protobuf.CodedOutputStream
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.gms.ads.internal.zzt
import com.mbridge.msdk.foundation.tools.o0
import com.monetization.ads.exo.drm.m_2
import com.monetization.ads.exo.drm.n
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.video.ad.VerificationResourceMapper
import com.smaato.sdk.video.vast.model.Verification
import d6.g
import app.json.j
import app.json.q_2
import java.util.HashMap
import java.util.UUID

/** Implements several callback interfaces at once; [tag] selects the behaviour where they differ. */
class TaggedDelegate(@JvmField val tag: Int) : VisualTransformation, ExtractorsFactory, g<Any?, Any?>,
    Function<Any?, Any?>, FeatureManager.Callback, m_2.c, BiFunction<Any?, Any?, Any?>, q_2<Any?>, j<Any?> {
    override fun a(uuid: UUID): m_2 {
        return n.d(uuid)
    }

    override fun apply(value: Any?, mappings: Any?): Any? {
        // mappings is cast to HashMap without any check of its key or value types before being
        // handed to the mapper.
        return VerificationResourceMapper.b((value as Verification), (mappings as HashMap<Any?, Any?>))
    }

    override fun apply(value: Any?): Any? {
        return when (tag) {
            // Tag 7 turns a Cue into a serializable Bundle; every other tag expects a v4_2.
            7 -> (value as Cue).toSerializableBundle()
            else -> com.applovin.impl.sdk.ad.b.u((value as v4_2))
        }
    }


    override fun c(value: Any?): Boolean {
        return when (tag) {
            // Tag 15 rejects an empty string. Tags 23 and 27 need a Long above zero, tag 26 needs
            // a Double above zero, and the remaining Long tags accept zero.
            15 -> (value as String).isNotEmpty()
            16 -> (value as Long) >= 0
            17 -> (value as Long) >= 0
            19 -> (value as Long) >= 0
            20 -> (value as Long) >= 0
            21 -> (value as Long) >= 0
            22 -> (value as Long) >= 0
            23 -> (value as Long) > 0
            24 -> (value as Long) >= 0
            25 -> (value as Long) >= 0
            26 -> (value as Double) > 0
            27 -> (value as Long) > 0
            28 -> (value as Double) >= 0
            else -> (value as Double) >= 0
        }

    }

    override fun createExtractors(): Array<Extractor> {
        return c.d()
    }

    override fun createExtractors(uri: Uri?, responseHeaders: MutableMap<String, MutableList<String>>?): Array<Extractor> {
        return c.a(this, uri, responseHeaders)
    }

    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        return c.b(this, enabled)
    }

    override fun filter(string: AnnotatedString): TransformedText {
        return VisualTransformation.Companion.a(string)
    }

    override fun isValid(it: List<Any?>): Boolean {
        // An empty list is the only input that fails.
        return it.size >= 1
    }

    override fun onCompleted(enabled: Boolean) {
        `AppEventsManager$start$1`.f(enabled)
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return c.c(this, factory)
    }

    companion object {
        @JvmStatic
        fun startThread(name: String): HandlerThread {
            // The thread is started before it is returned, so its looper is ready for use. The
            // caller must quit it when done.
            return HandlerThread(name).apply {
                start()
            }
        }

        @JvmStatic
        fun appendLong(builder: StringBuilder, s: String, k: Long, e: String) {
            // Appends in the order s, k, e; ("x=", 5, ";") adds "x=5;".
            builder.append(s).append(k).append(e)
        }

        @JvmStatic
        fun rememberTopStartPolicy(
            alignment: Alignment.Companion,
            propagateMinConstraints: Boolean,
            composer: Composer,
            i1: Int,
            i2: Int
        ): MeasurePolicy {
            // The policy is remembered first, and only then does the replaceable group open. The
            // caller must close that group to keep the composer's group structure balanced.
            val rememberedValue = BoxKt.rememberBoxMeasurePolicy(alignment.topStart, propagateMinConstraints, composer, i1)
            composer.startReplaceableGroup(i2)
            return rememberedValue
        }

        @JvmStatic
        fun putCurrentTime(bundle: Bundle, str: String) {
            // Stores the current wall-clock time in milliseconds under str.
            bundle.putLong(str, zzt.zzk().currentTimeMillis())
        }

        @JvmStatic
        fun concatWithInt(value: Int, prefix: String, suffix: String): StringBuilder {
            // ("a", 5, "b") builds "a5b".
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun sumFour(a: Int, b: Int, c: Int, d: Int): Int {
            // Uses plain Int addition, so a sum past Int.MAX_VALUE wraps to a negative value.
            return a + b + c + d
        }

        @JvmStatic
        fun logError(msg: String, tag: String, throwable: Throwable) {
            // The message and the throwable's text are joined with no separator between them.
            o0.b(tag, "$msg$throwable")
        }

        @JvmStatic
        fun computeUInt32Size(tag: Int, low: Int, mid: Int, high: Int): Int {
            // Adds the varint byte count of tag, from 1 to 5 bytes, to the other three values; a
            // tag of 300 counts as 2 bytes.
            return CodedOutputStream.computeUInt32SizeNoTag(tag) + low + mid + high
        }
    }
}
