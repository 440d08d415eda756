/*
 * Bundles further small behaviours into one class keyed by an integer type fixed at construction.
 * apply picks a conversion by type: a Bundle becomes a Timeline period for 3, a TrackGroup becomes
 * a TrackGroupArray for 6, and any other type treats the input as a String and passes it to a
 * tracking parser. c range-checks a Long or a Double chosen by type. getConstructor looks up an
 * optional extractor class by reflection on each call. The companion holds inline StringBuilder,
 * logging, Parcel and map helpers with no state of their own.
 */
package androidx.compose.animation

import android.os.Bundle
import android.os.Parcel

import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.source.TrackGroupArray

import b3.f_2
import b3.h

import com.explorestack.protobuf.MapField
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.gms.dynamic.IObjectWrapper
import com.ironsource.A5
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.vast.parser.TrackingParser
import com.tradplus.ads.base.adapter.TPLoadAdapterListener
import com.tradplus.ads.base.common.TPError
import com.tradplus.ads.common.util.CustomLogUtils

import d6.g

import app.json.j
import app.json.q_2

import java.lang.reflect.Constructor

class UtilityAdapter(@JvmField val type: Int) : g, f_2.a_2.a_3, FeatureManager.Callback,
    CheckedFunction<Any?, Any?>, q_2, j {

    companion object {
        @JvmStatic
        inline fun unwrapBinder(parcel: Parcel): IObjectWrapper {
            // The binder is read before recycling because a Parcel must not be read after
            // recycle().
            val binder = parcel.readStrongBinder()
            val wrapper = IObjectWrapper.Stub.asInterface(binder)
            // The parcel goes back to the pool here, so callers must not use it after this call.
            parcel.recycle()
            return wrapper
        }

        @JvmStatic
        inline fun appendFields(
            startLine: Int,
            endLine: Int,
            suffix: String,
            prefix: String,
            builder: StringBuilder
        ): String {
            // Writes startLine, suffix, endLine and prefix in that order with no separators, so 3,
            // "-", 7 and ")" append "3-7)". The returned string is the whole builder, including
            // any earlier text.
            builder.append(startLine)
            builder.append(suffix)
            builder.append(endLine)
            builder.append(prefix)
            return builder.toString()
        }

        @JvmStatic
        inline fun appendStringChar(builder: StringBuilder, value: String, suffix: Char): String {
            // Returns the builder's full content, not only the two pieces appended here.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        inline fun notifyLoadFailed(message: String, listener: TPLoadAdapterListener) {
            // Wraps message in a new error object and reports it through the listener's
            // load-failure callback.
            listener.loadAdapterLoadFailed(TPError(message))
        }

        @JvmStatic
        inline fun collectId(input: A5, set: MutableSet<Any?>) {
            // The set drops duplicates, so an id that is already collected leaves it unchanged.
            set.add(input.b())
        }

        @JvmStatic
        inline fun appendLongChar(builder: StringBuilder, value: Long, suffix: Char): String {
            builder.append(value.toLong())
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        inline fun mapEntryIterator(source: MapField<*, *>): MutableIterator<*> {
            val entrySet = source.getMap().entries
            return entrySet.iterator()
        }

        @JvmStatic
        inline fun appendAll(
            firstLine: Int,
            secondLine: Int,
            suffix: String,
            prefix: String,
            builder: StringBuilder
        ) {
            // Writes the same sequence as appendFields but returns nothing, so callers read the
            // builder themselves.
            builder.append(firstLine)
            builder.append(suffix)
            builder.append(secondLine)
            builder.append(prefix)
        }

        @JvmStatic
        inline fun appendListChar(builder: StringBuilder, value: List<*>, suffix: Char): String {
            // The list is written through its toString(), so [1, 2] and ';' append "[1, 2];".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        inline fun logAppended(
            builder: StringBuilder,
            value: String,
            suffix: String,
            logger: CustomLogUtils,
            level: CustomLogUtils.TradPlusLog
        ) {
            // The logged message is the builder's entire content after value and suffix are
            // appended, at the given level.
            builder.append(value)
            builder.append(suffix)
            logger.log(level, builder.toString())
        }
    }

    override fun apply(input: Any?): Any? {
        // Any type other than 3 or 6 casts input to String, so a non-String input throws
        // ClassCastException.
        when (type) {
            3 -> {
                return Timeline.Period.fromBundle(input as Bundle)
            }

            6 -> {
                return TrackGroupArray.a(
                    input as TrackGroup
                )
            }

            else -> {
                return TrackingParser.a(
                    input as String
                )
            }
        }
    }

    override fun c(candidate: Any?): Boolean {
        // Types 15 to 28 each have a branch except 24, which falls to else with all other values
        // and needs a non-negative Long; only 27 reads a Double, and 26 needs a strictly positive
        // Long.
        when (type) {
            15 -> {
                var longValue: Long = (candidate as Long).toLong()
                return (longValue >= 0)
            }
            16 -> {
                var longValue: Long = (candidate as Long).toLong()
                return (longValue >= 0)
            }
            17 -> {
                var longValue: Long = (candidate as Long).toLong()
                return (longValue >= 0)
            }
            18 -> {
                var longValue: Long = (candidate as Long).toLong()
                return (longValue >= 0)
            }
            19 -> {
                var longValue: Long = (candidate as Long).toLong()
                return (longValue >= 0)
            }
            20 -> {
                var longValue: Long = (candidate as Long).toLong()
                return (longValue >= 0)
            }
            21 -> {
                var longValue: Long = (candidate as Long).toLong()
                return (longValue >= 0)
            }
            22 -> {
                var longValue: Long = (candidate as Long).toLong()
                return (longValue >= 0)
            }
            23 -> {
                var longValue: Long = (candidate as Long).toLong()
                return (longValue >= 0)
            }
            25 -> {
                var longValue: Long = (candidate as Long).toLong()
                return (longValue >= 0)
            }
            26 -> {
                var longValue: Long = (candidate as Long).toLong()
                // 0 fails here, though it passes in the branches that check for a non-negative
                // value.
                return (longValue > 0)
            }
            27 -> {
                var longValue: Double = (candidate as Double).toDouble()
                // Inclusive range: 0.0 and 1.0 pass, while NaN and values outside [0, 1] fail.
                return (longValue >= 0 && longValue <= 1)
            }
            28 -> {
                var longValue: Long = (candidate as Long).toLong()
                return (longValue >= 0)
            }
            else -> {
                var longValue: Long = (candidate as Long).toLong()
                return (longValue >= 0)
            }
        }
    }

    override fun isValid(list: List<*>): Boolean {
        // A list of one element passes; an empty list fails.
        var size: Int = list.size
        return (size >= 1)
    }

    override fun onCompleted(success: Boolean) {
        `AppEventsManager$start$1`.h(success)
    }

    // Supplies the FLAC extractor constructor only when the FLAC extension library is available.
    override fun getConstructor(): Constructor<out h>? {
        // null is returned whenever isAvailable yields anything other than Boolean.TRUE.
        var constructor: Constructor<out h>? = null
        // The static isAvailable method is invoked with a null receiver. If the library class is
        // absent, Class.forName throws ClassNotFoundException, which reaches the caller because
        // nothing here catches it.
        if (java.lang.Boolean.TRUE.equals(
                Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                    .getMethod("isAvailable", *emptyArray())
                    .invoke(null, *emptyArray())
            )
        ) {
            // asSubclass checks that the loaded class is an h, or throws ClassCastException,
            // before the constructor taking one int is looked up.
            constructor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                .asSubclass(h::class.java)
                .getConstructor(Integer.TYPE)
        }
        return constructor
    }
}
