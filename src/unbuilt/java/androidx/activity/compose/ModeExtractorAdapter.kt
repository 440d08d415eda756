/*
 * Bundles many single-method callbacks into one class; the mode number given at construction
 * picks, inside apply, test, createExtractors and isValid, which conversion, check or extractor
 * set is used. The remaining overrides ignore mode. The JSON reader turns an object with filename
 * and Base64 contents into an f0_2 value. The Task continuation turns any failure into a
 * FirebaseFirestoreException, mapping gRPC status exceptions first. The companion object holds
 * stateless helpers that validate codes, build strings and Bundles, start a path and remember a
 * canceller in a composition.
 */
package androidx.activity.compose

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.DisplayMetrics
import android.util.JsonReader
import android.util.Log

import androidx.activity.result.c
import androidx.arch.core.util.Function
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac3Extractor

import com.applovin.impl.q2_2
import com.applovin.impl.v4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.messaging.u_2
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
import com.smaato.sdk.core.util.UIUtils
import com.smaato.sdk.video.fi.CheckedFunction
import com.tradplus.ads.common.serialization.parser.JSONLexerBase

import d6.g

import e7.f0_2

import f7.a_2

import app.json.BackfillTask
import app.json.JsonSource
import app.json.LayoutDefaults

import io.grpc.StatusException
import io.grpc.StatusRuntimeException

import java.io.ByteArrayOutputStream
import java.io.IOException

import jl.l0_2

import t7.h

class ModeExtractorAdapter(@JvmField val mode: Int) : g, ExtractorsFactory, Function<Any?, Any?>, h2.g, com.smaato.sdk.core.util.fi.Function<Any?, Any?>, CheckedFunction<Any?, Any?>, Continuation<Any?, Any?>, a_2.a_3, BackfillTask, JsonSource {
    /**
     * Reads one JSON object. Fields may arrive in any order, unknown keys are skipped, and a
     * repeated key keeps its last value. Each read value is null-checked at once and throws
     * NullPointerException naming the field.
     */
    override fun a(reader: JsonReader): f0_2 {
        var contents: ByteArray? = null
        var filename: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val name: String = reader.nextName()
            when (name) {
                "filename" -> {
                    val next: String? = reader.nextString()
                    if (next == null) {
                        throw NullPointerException("Null filename")
                    }
                    filename = next
                }
                "contents" -> {
                    // Contents arrive as a Base64 string and are stored as the decoded bytes.
                    val jsonByteArray: ByteArray? = Base64.decode(reader.nextString(), 2)
                    if (jsonByteArray == null) {
                        throw NullPointerException("Null contents")
                    }
                    contents = jsonByteArray
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Collects the name of every missing field before throwing, so an object lacking both
        // fields lists " filename contents" in a single message.
        val notRemovedTrackTo = StringBuilder()
        if (filename == null) {
            notRemovedTrackTo.append(" filename")
        }
        if (contents == null) {
            notRemovedTrackTo.append(" contents")
        }
        if (filename == null || contents == null) {
            throw IllegalStateException(c.k("Missing required properties:", notRemovedTrackTo))
        }
        return f0_2(filename, contents)
    }

    /**
     * Mode 5 goes the opposite way to mode 4, turning a selection override into a Bundle. Any
     * unlisted mode parses param as a decimal Int: "42" gives 42, while "4x" throws
     * NumberFormatException.
     */
    override fun apply(param: Any?): Any? {
        return when (this.mode) {
            4 -> StreamKey.fromBundle(param as Bundle)

            5 -> (param as DefaultTrackSelector.SelectionOverride).toBundle()

            12 -> q2_2.w(param as v4_2)

            15 -> {
                val server: o8.b = param as o8.b
                val raf: h = u_2.a
                // Writes the value into memory and returns the bytes. If the write throws
                // IOException, the catch lets execution continue and returns whatever bytes were
                // written, possibly none.
                val output = ByteArrayOutputStream()

                try {
                    raf.a(output, server)
                } catch (e: IOException) {
                }
                output.toByteArray()
            }

            16 -> (param as GoogleAdvertisingClientInfo).getAdvertisingId()

            17 -> UIUtils.a(param as DisplayMetrics)

            else -> (param as String).toInt()
        }

    }

    /**
     * Listed modes accept a Long of zero or more. Every other mode, 25 included, requires a
     * non-empty String, so mode 25 given 5L throws ClassCastException.
     */
    override fun test(param: Any): Boolean {
        return when (this.mode) {
            23 -> (param as Long).toLong() >= 0L
            24 -> (param as Long).toLong() >= 0L
            26 -> (param as Long).toLong() >= 0L
            27 -> (param as Long).toLong() >= 0L
            28 -> (param as Long).toLong() >= 0L
            else -> (param as String).length >= 1
        }
    }

    override fun createExtractors(): Array<Extractor> {
        return when (this.mode) {
            // Mode 6 gives the fragmented MP4 extractor set, and every other mode gives the AC-3
            // one.
            6 -> FragmentedMp4Extractor.b()
            else -> Ac3Extractor.a()
        }
    }

    override fun experimentalSetTextTrackTranscodingEnabled(param: Boolean): ExtractorsFactory {
        // Both setters hand this to a helper and return what it gives back; mode is left
        // unchanged.
        return androidx.media3.extractor.c.b(this, param)
    }

    override fun isValid(param: List<*>): Boolean {
        return when (this.mode) {
            22 -> {
                // The value is read but not used; the list always passes.
                val layout: androidx.compose.foundation.layout.a_2 = LayoutDefaults.DEFAULT
                true
            }
            else -> param.size >= 1
        }
    }

    override fun setSubtitleParserFactory(param: SubtitleParser.Factory): ExtractorsFactory {
        return androidx.media3.extractor.c.c(this, param)
    }

    /**
     * A successful task yields its result cast to Void?, so only a null or Void result passes
     * through. On failure, a gRPC StatusException or StatusRuntimeException is first mapped from
     * its status field. Any exception that is not already a FirebaseFirestoreException is then
     * wrapped with code UNKNOWN and the original as its cause.
     */
    override fun then(param: Task<Any?>): Any? {
        if (param.isSuccessful()) {
            return param.getResult() as Void?
        } else {
            // A failed Task is expected to carry an exception; the !! throws NullPointerException
            // if it has none.
            val exception: Exception = param.getException()!!
            val mapped: Exception
            if (exception is StatusException) {
                mapped = e8.q_2.h(exception.b)
            } else if (exception is StatusRuntimeException) {
                mapped = e8.q_2.h(exception.b)
            } else {
                mapped = exception
            }

            if (mapped is FirebaseFirestoreException) {
                throw mapped
            } else {
                throw FirebaseFirestoreException(
                    mapped.message,
                    FirebaseFirestoreException.Code.UNKNOWN,
                    mapped
                )
            }
        }
    }

    override fun createExtractors(param1: Uri, param2: Map<String, List<String>>): Array<Extractor> {
        // Forwards this together with the Uri and the response headers.
        return androidx.media3.extractor.c.a(this, param1, param2)
    }

    companion object {
        // Only codes 1 to 4 are accepted; any other value throws.
        @JvmStatic
        fun validateCode(value1: Int): Int {
            return when (value1) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun charAtOffset(ro: Int, byteOffset: Int, fromIndex: Int, textLength: JSONLexerBase): Char {
            // Reads the lexer at the sum of the three ints; for example, 2, 3 and 5 read index 10.
            return textLength.charAt(ro + byteOffset + fromIndex)
        }

        @JvmStatic
        fun createSingleBundle(i: Int, key: String?, value: String?): Bundle {
            // i is only the Bundle's capacity hint; a single string entry is stored.
            val bundle = Bundle(i)
            bundle.putString(key, value)
            return bundle
        }

        @JvmStatic
        fun rememberCanceller(parentScope: l0_2, composer: Composer): CompositionScopedCoroutineScopeCanceller {
            val value = CompositionScopedCoroutineScopeCanceller(parentScope)
            // The new canceller is stored as the composer's remembered value before it is
            // returned, so the composition and the caller hold the same object.
            composer.updateRememberedValue(value)
            return value
        }

        @JvmStatic
        fun startPath(startX: Float, startY: Float): PathBuilder {
            val builder = PathBuilder()
            // Returns the builder with its current point already set, ready for further drawing
            // commands.
            builder.moveTo(startX, startY)
            return builder
        }

        @JvmStatic
        fun appendParts(pulseFrames: Int, value1: String?, value2: String?, value3: StringBuilder): String {
            // The number sits between the two strings: pulseFrames 3 with "a" and "b" on an empty
            // builder gives "a3b", and value3 keeps that text afterwards.
            value3.append(value1)
            value3.append(pulseFrames)
            value3.append(value2)
            return value3.toString()
        }

        @JvmStatic
        fun appendClassName(params: Class<*>?, value: String): String {
            // A null class appends the text null; otherwise Class.toString adds its prefix, so
            // value "Type: " with String gives "Type: class java.lang.String".
            return StringBuilder(value).append(params).toString()
        }

        @JvmStatic
        fun appendFour(value1: StringBuilder, value2: String?, value3: String?, value4: String?, value5: String?): String {
            // Appends to the caller's builder and returns all of its content, so reusing one
            // builder accumulates text across calls.
            value1.append(value2)
            value1.append(value3)
            value1.append(value4)
            value1.append(value5)
            return value1.toString()
        }

        @JvmStatic
        fun appendList(value1: StringBuilder, value2: List<*>?, value3: String?): String {
            // The list is appended through its toString, so a list of 1 and 2 adds [1, 2].
            value1.append(value2)
            value1.append(value3)
            return value1.toString()
        }

        @JvmStatic
        fun joinWithComma(params: Array<out CharSequence?>): String {
            val builder = StringBuilder()

            if (params.size > 0) {
                builder.append(params[0])
                for (i in 1 until params.size) {
                    builder.append(",")
                    builder.append(params[i])
                }
            }

            return builder.toString()
        }

        @JvmStatic
        fun logError(message: String, value2: String?, value1: String?) {
            // value1 serves as the log tag, and message followed by value2 is logged at error
            // level.
            Log.e(value1, StringBuilder(message).append(value2).toString())
        }
    }
}
