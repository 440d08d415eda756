/*
 * Combines many callback interfaces in one object, and kind chooses what apply, validate, isValid
 * and invoke do. Depending on kind, apply encodes a ReportEvent as UTF-8 JSON bytes, turns a
 * TrackSelectionOverride into a Bundle, builds a subtitle from cues, or defers to a
 * checked-function helper. validate checks a Long or Double against a sign or the 0..1 range, and
 * the three secondary constructors set kind to 24, 23 or 25. The companion reads a stored length
 * from metadata, null-checks parameters before converting a list, and appends a message to a
 * builder before logging it.
 */
package app.dispatch2

import com.google.firebase.concurrent.ExecutorsRegistrar
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import io.bidmachine.AdCridThreadHandler
import io.bidmachine.Executable
import io.bidmachine.media3.common.TrackSelectionOverride
import io.bidmachine.media3.extractor.DefaultExtractorsFactory
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.media3.extractor.text.CuesWithTimingSubtitle
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.concurrent.ScheduledExecutorService
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Intrinsics
import app.json.JsonConverter
import app.json.JsonValidator
import analytics.EventListener
import common.Subject
import components.ComponentFactory
import components.Dependencies
import conditions.Condition
import events.ReportEvent
import flags.Warn
import functions.Transform
import metadata.MetadataMap
import metadata.MetadataSource
import serialization.Encoders
import settings.Defaults
import util.Listeners

// Shared implementation of many small callbacks; kind selects the behaviour.
class TaskDispatcher(@JvmField val kind: Int) :
    JsonConverter,
    JsonValidator,
    Condition,
    Executable<Any>,
    Transform,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    CheckedFunction<Any?, Any?>,
    Listeners.TaskListener,
    ComponentFactory,
Warn {

    /**
     * Sets kind 24; position and the other arguments are not stored.
     */
    constructor(first: Int, position: Long, eventInfo: EventListener.EventInfo) : this(24)

    constructor(eventInfo: EventListener.EventInfo, value: com.google.android.exoplayer2.o, reason: Int) : this(23)

    constructor(eventInfo: EventListener.EventInfo, error: Exception) : this(25)

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Kind 15 returns the event's JSON encoding as UTF-8 bytes, kind 17 a Bundle, and kind 19 a
     * subtitle built from the cues. Any other kind passes the raw value to the helper.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            15 -> {
                val event = value as ReportEvent
                // Reading INSTANCE makes sure the Defaults class is initialized before the event
                // is encoded.
                Defaults.INSTANCE.javaClass
                Encoders.JSON.encode(event).toByteArray(Charset.forName("UTF-8"))
            }
            17 -> (value as TrackSelectionOverride).toBundle()
            19 -> CuesWithTimingSubtitle.a(value as CuesWithTiming)
            else -> CheckedFunctionUtils.c(value)
        }
    }

    /**
     * Kinds 0 and 12 need a strictly positive Long (0 fails, 1 passes), while kinds 4, 7, 9 and 10
     * allow zero. Unlisted kinds cast to Double and check 0..1, whereas in the other dispatchers
     * the fallback is a Long check.
     */
    override fun validate(value: Any): Boolean {
        return when (kind) {
            0 -> (value as Long) > 0L
            1 -> (value as Double) > 0.0
            2 -> (value as Double) >= 0.0
            3 -> (value as Double) > 0.0
            4 -> (value as Long) >= 0L
            6 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            7 -> (value as Long) >= 0L
            9 -> (value as Long) >= 0L
            10 -> (value as Long) >= 0L
            11 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            12 -> (value as Long) > 0L
            else -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
        }
    }

    override fun create(container: Dependencies): Any? {
        // Calls get on the registrar field and casts the result, so a stored object of any other
        // type throws ClassCastException.
        return ExecutorsRegistrar.b.get() as ScheduledExecutorService
    }

    /**
     * The value must be an AdCridThreadHandler, which is told to destroy itself.
     */
    override fun execute(value: Any) {
        (value as AdCridThreadHandler).destroy()
    }

    override fun getConstructor(): Constructor<out Extractor>? {
        // The return type allows null, so callers must handle a missing constructor.
        return DefaultExtractorsFactory.a()
    }

    /**
     * Each branch only casts and reads the class, so any non-EventListener argument throws
     * ClassCastException.
     */
    override fun invoke(listener: Any) {
        val eventListener = listener as EventListener
        when (kind) {
            23 -> {
                eventListener.javaClass
                return
            }
            24 -> {
                eventListener.javaClass
                return
            }
            else -> {
                eventListener.javaClass
                return
            }
        }
    }

    /**
     * Every kind requires a non-empty list.
     */
    override fun isValid(list: List<*>): Boolean {
        return when (kind) {
            5 -> list.size >= 1
            8 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    companion object {
        @JvmStatic
        fun readLength(metadata: MetadataSource): Long =
            (metadata as MetadataMap).values.get("exo_len")?.let { ByteBuffer.wrap(it).long } ?: -1L

        @JvmStatic
        fun buildList(
            prefix: Subject,
            itemPrefix: String,
            itemPlural: List<*>,
            itemSingular: String,
            items: List<*>,
        ): Any? {
            // Null-checks prefix and itemPlural, reporting itemPrefix and itemSingular as the
            // parameter names if either is null.
            Intrinsics.checkNotNullParameter(prefix, itemPrefix)
            Intrinsics.checkNotNullParameter(itemPlural, itemSingular)
            // Only items reaches the helper; the other four arguments serve the null checks.
            return CollectionsKt.S(items)
        }

        @JvmStatic
        fun appendLog(
            tag: Int,
            level: Int,
            message: String,
            name: String,
            stringBuilder: StringBuilder
        ) {
            // Appends to the caller's builder, so the message stays in it after the call and the
            // logged text is the builder's earlier contents plus message.
            stringBuilder.append(message)
            sg.bigo.ads.common.t.a_2.a(
                tag,
                level,
                name,
                stringBuilder.toString()
            )
        }
    }
}
