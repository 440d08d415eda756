/*
 * Gathers many small, unrelated behaviours behind one class whose integer type, fixed at
 * construction, is its only state. Only apply and c branch on type. apply turns a Bundle into a
 * Timeline window for type 3 and otherwise wraps a CuesWithTiming in a subtitle. c range-checks a
 * value it reads as a Long or a Double depending on type. The other overrides forward straight to
 * static helpers. Every cast follows type, so an input of the wrong kind for the chosen type
 * throws ClassCastException.
 */
package androidx.compose.animation

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.m_2
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.amr.AmrExtractor
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import androidx.media3.extractor.text.SubtitleParser

import com.explorestack.protobuf.CodedOutputStream
import com.explorestack.protobuf.MapEntry
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.ironsource.mediationsdk.logger.IronLog
import com.pubmatic.sdk.common.network.POBNetworkHandler
import com.pubmatic.sdk.common.network.POBNetworkResult
import com.pubmatic.sdk.crashanalytics.POBCrashReporter
import com.yandex.mobile.ads.impl.b3_2
import com.yandex.mobile.ads.impl.kk_2
import com.yandex.mobile.ads.impl.lj1
import com.yandex.mobile.ads.impl.ms0
import com.yandex.mobile.ads.impl.pe_2
import com.yandex.mobile.ads.impl.u21
import com.yandex.mobile.ads.impl.u80
import com.yandex.mobile.ads.impl.xn0
import com.yandex.mobile.ads.impl.zm

import d6.g

import app.json.j
import app.json.q_2

import java.util.UUID

import kotlin.jvm.internal.Intrinsics

/**
 * One instance can be handed to any caller expecting one of these interfaces; behaviour beyond
 * apply and c does not depend on type.
 */
class MultiTypeAdapter(@JvmField val type: Int) : g, DrmSessionManager.DrmSessionReference,
    ExtractorsFactory, FeatureManager.Callback, POBNetworkHandler.POBNetworkResultListener,
    kk_2.a_2, zm, q_2, j {

    companion object {
        @JvmStatic
        inline fun concatIntString(number: Int, suffix: String): String {
            // Gives the decimal form of number followed by suffix, so 12 and "px" give "12px".
            return number.toString() + suffix
        }

        @JvmStatic
        inline fun hashList(list: List<*>, seed: Int, multiplier: Int): Int {
            // Folds the list's hash into a running hash: seed 1, list hash 5 and multiplier 31
            // give (1 + 5) * 31 = 186; overflow wraps as plain Int arithmetic.
            return (seed + list.hashCode()) * multiplier
        }

        // Returns a random UUID string; the argument is only the null-check message.
        @JvmStatic
        inline fun generateUuid(expression: String): String {
            val uuid = UUID.randomUUID().toString()
            Intrinsics.checkNotNullExpressionValue(uuid, expression)
            return uuid
        }

        @JvmStatic
        inline fun hashFloat(value: Float, seed: Int, multiplier: Int): Int {
            // Uses the raw IEEE 754 bit pattern, so 0.0f and -0.0f hash differently, while
            // floatToIntBits collapses every NaN to one canonical pattern.
            val bits = java.lang.Float.floatToIntBits(value)
            return (seed + bits) * multiplier
        }

        @JvmStatic
        inline fun logVerbose(label: String, message: String, logger: IronLog) {
            // Label and message are joined with no separator, so "load: " and "ok" log "load: ok".
            logger.verbose(StringBuilder(label).append(message).toString())
        }

        @JvmStatic
        inline fun wrapIndex(index: Int, offset: Int, fallback: Int, capacity: Int): Int {
            // Shifts index by offset minus fallback and reduces modulo capacity: 6, 3, 1 and 5
            // give 8 % 5 = 3. A negative sum gives a negative result because Kotlin's % keeps the
            // dividend's sign, and capacity 0 throws ArithmeticException.
            return (index + offset - fallback) % capacity
        }

        @JvmStatic
        inline fun computeEntrySize(
            entry: Map.Entry<Any?, Any?>,
            entryBuilder: MapEntry.Builder<Any?, Any?>,
            number: Int,
            seed: Int
        ): Int {
            // The key already set on entryBuilder is kept; only its value is replaced with the
            // entry's value.
            val updatedBuilder = entryBuilder.setValue(entry.value)
            // Adds the encoded size of the entry, as a length-delimited message field with the
            // given number including its tag and length prefix, to the running total seed.
            return seed + CodedOutputStream.computeMessageSize(number, updatedBuilder.build())
        }
    }

    override fun apply(input: Any?): Any? {
        // Type 3 is the only separate branch; every other type takes the subtitle path and must
        // pass a CuesWithTiming.
        when (type) {
            3 -> {
                return Timeline.Window.fromBundle(input as Bundle)
            }

            else -> {
                return CuesWithTimingSubtitle.a(
                    input as CuesWithTiming
                )
            }
        }
    }

    override fun c(value: Any?): Boolean {
        // Types 15 to 28 each have a branch except 25, which falls to else together with every
        // value outside that range; else expects a Double in [0, 1].
        when (type) {
            15 -> {
                // An empty string fails, but " " passes because whitespace is not trimmed.
                var length: Int = (value as String).length
                return (length > 0)
            }
            16 -> {
                var longValue: Long = (value as Long).toLong()
                return (longValue >= 0)
            }
            17 -> {
                var longValue: Long = (value as Long).toLong()
                return (longValue >= 0)
            }
            18 -> {
                var longValue: Long = (value as Long).toLong()
                return (longValue >= 0)
            }
            19 -> {
                var longValue: Long = (value as Long).toLong()
                return (longValue >= 0)
            }
            20 -> {
                var longValue: Long = (value as Long).toLong()
                return (longValue >= 0)
            }
            21 -> {
                var longValue: Long = (value as Long).toLong()
                return (longValue >= 0)
            }
            22 -> {
                var longValue: Long = (value as Long).toLong()
                return (longValue >= 0)
            }
            23 -> {
                // Inclusive at both ends: 0.0 and 1.0 pass, while 1.5, -0.1 and NaN fail, since
                // NaN makes both comparisons false.
                var longValue: Double = (value as Double).toDouble()
                return (longValue >= 0 && longValue <= 1)
            }
            24 -> {
                var longValue: Long = (value as Long).toLong()
                return (longValue >= 0)
            }
            26 -> {
                var longValue: Double = (value as Double).toDouble()
                return (longValue >= 0 && longValue <= 1)
            }
            27 -> {
                // Strictly positive, so 0 fails here though it passes for types 16 to 22 and 24.
                var longValue: Long = (value as Long).toLong()
                return (longValue > 0)
            }
            28 -> {
                var longValue: Double = (value as Double).toDouble()
                return (longValue >= 0 && longValue <= 1)
            }
            else -> {
                var longValue: Double = (value as Double).toDouble()
                return (longValue >= 0 && longValue <= 1)
            }
        }
    }

    override fun release() {
        m_2.a()
    }

    override fun fromBundle(bundle: Bundle): kk_2 {
        return ms0.b(bundle)
    }

    override fun isValid(list: List<*>): Boolean {
        // An empty list is rejected; any list with one or more elements is accepted.
        var size: Int = list.size
        return (size >= 1)
    }

    override fun onCompleted(result: Boolean) {
        `AppEventsManager$start$1`.b(result)
    }

    override fun onResult(networkResult: POBNetworkResult) {
        POBCrashReporter.b(networkResult)
    }

    override fun createExtractors(): Array<Extractor> {
        return AmrExtractor.a()
    }

    override fun createExtractors(output: Uri, input: Map<String, List<String>>): Array<Extractor> {
        // Hands this factory, the uri and the header map to a shared static helper, which builds
        // the extractors.
        return androidx.media3.extractor.c.a(
            this,
            output,
            input
        )
    }

    override fun a(
        reference: pe_2,
        adData: xn0,
        clickHandler: b3_2,
        renderer: u21,
        eventListener: lj1,
        videoAdViewState: u80
    ): View.OnClickListener {
        // All six arguments pass through unchanged, and the listener comes from the static helper.
        return zm.a_2.b(
            reference,
            adData,
            clickHandler,
            renderer,
            eventListener,
            videoAdViewState
        )
    }

    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        return androidx.media3.extractor.c.b(this, enabled)
    }

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory {
        return androidx.media3.extractor.c.c(
            this,
            subtitleParserFactory
        )
    }
}
