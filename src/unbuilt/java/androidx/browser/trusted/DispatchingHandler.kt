/*
 * Implements many single-method interfaces in one class, with `dispatchType` choosing the branch
 * taken in `apply` and `test`. The remaining interface methods ignore the selector and forward to
 * one fixed call each. `read` parses a JSON object with three required string fields into an
 * AdImpressionEvent. The companion adds static helpers for string building, logging, layout rules
 * and map insertion.
 */
package androidx.browser.trusted

import android.util.JsonReader
import android.util.Log
import android.widget.RelativeLayout

import androidx.arch.core.util.Function
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Clock
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp3.Mp3Extractor

import com.applovin.impl.l4_2
import com.applovin.impl.q2_2
import com.applovin.impl.v4_2
import com.bytedance.sdk.openadsdk.cl.MY.IlO
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.smaato.sdk.video.fi.CheckedFunction
import com.tradplus.ads.common.util.LogUtil

import buildinfo.AdImpressionEvent

import parsing.AdFormat2

import app.json.LayoutHolder
import app.json.ValueValidator

import common.ValueMapper

import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.json.JSONObject

class DispatchingHandler(@JvmField val dispatchType: Int) :
    ValueMapper,
    Consumer<Any?>,
    Id3Decoder.FramePredicate,
    Function<Any?, Any?>,
    FacebookSdk.GraphRequestCreator,
    CheckedFunction<Any?, Any?>,
    AdFormat2.ObjectReader,
    ValueValidator {
    /**
     * Keys may come in any order, and unknown keys are skipped. A repeated key keeps its last
     * value. After the object closes, the names of any missing fields are gathered, each with a
     * leading space, and passed to `c.k` with a prefix. For example,
     * `{"arch":"x86","buildId":"7"}` collects " libraryName" and throws.
     */
    @Throws(IOException::class)
    override fun read(reader: JsonReader): Any {
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "arch" -> {
                    arch = reader.nextString() ?: throw NullPointerException("Null arch")
                }

                "libraryName" -> {
                    libraryName = reader.nextString() ?: throw NullPointerException("Null libraryName")
                }

                "buildId" -> {
                    buildId = reader.nextString() ?: throw NullPointerException("Null buildId")
                }

                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (arch == null || libraryName == null || buildId == null) {
            val sb = StringBuilder()
            if (arch == null) sb.append(" arch")
            if (libraryName == null) sb.append(" libraryName")
            if (buildId == null) sb.append(" buildId")
            throw IllegalStateException(androidx.activity.result.c.k("Missing required properties:", sb))
        }
        return AdImpressionEvent(arch, libraryName, buildId)
    }

    /**
     * Ignores `dispatchType` and tells the dispatcher that DRM keys were restored.
     */
    override fun accept(p0: Any?) {
        (p0 as DrmSessionEventListener.EventDispatcher).drmKeysRestored()
    }

    /**
     * Types 5, 7, 9, 10, 13 and 14 pick a conversion. Any other type parses a String to Float, so
     * "2.5" gives 2.5f, while "abc" throws NumberFormatException.
     */
    override fun apply(item: Any?): Any? {
        when (dispatchType) {
            5 -> return (item as MediaItem.SubtitleConfiguration).toBundle()
            7 -> return DefaultAnalyticsCollector(item as Clock)
            9 -> return BundledExtractorsAdapter.a(item as Extractor)
            10 -> return (item as TrackGroupArray).toBundle()
            13 -> return q2_2.v(item as v4_2)
            14 -> return com.applovin.impl.sdk.ad.b.D(item as v4_2)
            else -> return (item as String).toFloat()
        }
    }

    /**
     * Type 21 accepts any String. Types 22–27, and any type not listed, pass a non-negative Long,
     * so 0 passes and -1 fails. Type 28 passes a String of one character or more.
     */
    override fun test(p0: Any?): Boolean {
        when (dispatchType) {
            21 -> {
                p0 as String
                val layout = LayoutHolder.layout
            }
            22, 23, 24, 25, 26, 27 -> {
                return (p0 as Long) >= 0
            }
            28 -> {
                p0 as String
                return p0.length >= 1
            }
            else -> {
                p0 as Long
                return p0 >= 0
            }
        }
        return true
    }

    /**
     * Delegates unchanged to `FacebookSdk.e`, whatever `dispatchType` is.
     */
    override fun createPostRequest(
        accessToken: AccessToken?,
        graphPath: String?,
        parameters: JSONObject?,
        callback: GraphRequest.Callback?
    ): GraphRequest = FacebookSdk.e(accessToken, graphPath, parameters, callback)

    /**
     * Delegates the frame check to `Mp3Extractor.b` with the five values in the same order.
     */
    override fun evaluate(id3: Int, mask: Int, header: Int, frames: Int, length: Int): Boolean {
        return Mp3Extractor.b(id3, mask, header, frames, length)
    }

    companion object {
        @JvmStatic
        fun buildWithTimeout(what: String, timeout: Long, unit: TimeUnit): l4_2 {
            // The timeout is converted to milliseconds first, so (2, SECONDS) passes 2000.
            return l4_2.a(what, unit.toMillis(timeout))
        }

        @JvmStatic
        fun createWithName(name: String): IlO {
            return IlO().apply { MY(name) }
        }

        /**
         * The number goes between the third and fourth strings: (7, "a", "b", "c", "d") gives
         * "abc7d".
         */
        @JvmStatic
        fun concatFive(p0: Int, p1: String, p2: String, p3: String, p4: String): String {
            val sb = StringBuilder(p1)
            sb.append(p2)
            sb.append(p3)
            sb.append(p0)
            sb.append(p4)
            return sb.toString()
        }

        /**
         * A null object is appended as "null", so (null, "[", "]") gives "[null]".
         */
        @JvmStatic
        fun concatWithObject(p0: Any?, a: String, b: String): String {
            return StringBuilder(a).append(p0).append(b).toString()
        }

        @JvmStatic
        fun concatTwo(p1: String, p2: String): String {
            return StringBuilder(p1).append(p2).toString()
        }

        /**
         * Same order as `concatFive`, but it returns the builder so callers can keep appending.
         */
        @JvmStatic
        fun buildStringBuilder(arg0: Int, s0: String, s1: String, s2: String, s3: String): StringBuilder {
            return StringBuilder(s0).apply {
                append(s1)
                append(s2)
                append(arg0)
                append(s3)
            }
        }

        /**
         * The anchor id is the hash of `px` from `index` on. An index greater than `px.length`
         * throws.
         */
        @JvmStatic
        fun addRuleFromHash(px: String, index: Int, paramsLi: RelativeLayout.LayoutParams, rule: Int) {
            paramsLi.addRule(
                rule,
                px.substring(index).hashCode()
            )
        }

        /**
         * Modifies the caller's builder before logging its whole contents.
         */
        @JvmStatic
        fun showLog(px: String, sb: StringBuilder) {
            sb.append(px)
            LogUtil.ownShow(sb.toString())
        }

        /**
         * `apkPkgName` serves as the log tag, and `host` is appended to the caller's builder in
         * place.
         */
        @JvmStatic
        fun logDebugMessage(sb: StringBuilder, host: String, apkPkgName: String) {
            sb.append(host)
            Log.d(apkPkgName, sb.toString())
        }

        /**
         * If both keys are equal, the second value overwrites the first. A null `valueFirst` is
         * stored as null.
         */
        @JvmStatic
        fun putPair(
            map: HashMap<String, Any?>,
            keyFirst: String,
            valueFirst: Int?,
            valueSecond: Int,
            keySecond: String
        ) {
            map[keyFirst] = valueFirst
            map[keySecond] = valueSecond
        }
    }
}
