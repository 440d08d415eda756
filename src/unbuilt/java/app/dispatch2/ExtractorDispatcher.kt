/*
 * Implements several small callback interfaces in one object, and the integer kind picks the
 * behaviour a call runs. validate checks a Double against a sign or the 0..1 range, or a Long for
 * non-negativity, depending on kind. isValid requires a non-empty list. apply either rebuilds a
 * TrackSelectionOverride from a Bundle or wraps a Throwable's message in an ErrorResult. The
 * extractor-factory overrides pass this instance to static helpers and return their results, the
 * two secondary constructors set kind to 21 or 22, and a companion helper logs a message with the
 * caller file name appended.
 */
package app.dispatch2

import android.net.Uri
import android.os.Bundle
import com.google.firebase.concurrent.ExecutorsRegistrar
import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.media3.common.TrackSelectionOverride
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.text.SubtitleParser
import app.json.JsonConverter
import app.json.JsonValidator
import analytics.EventListener
import components.ComponentFactory
import components.Dependencies
import executors.DefaultExecutor
import flags.Warn
import format.StreamInfo
import functions.Transform
import reactive.Mapper
import results.ErrorResult
import stats.Counters
import util.Checks
import util.Listeners

// Shared implementation of many small callbacks; kind selects the behaviour.
class ExtractorDispatcher(@JvmField val kind: Int) :
    JsonConverter,
    JsonValidator,
    Executable<Any>,
    Transform,
    ExtractorsFactory,
    Mapper,
    com.google.android.exoplayer2.f_2.a_2<com.google.android.exoplayer2.f_2>,
    Listeners.TaskListener,
    ComponentFactory,
Warn {

    /**
     * Selects kind 21 by parameter list alone; neither argument is kept, so invoke later sees only
     * the kind.
     */
    constructor(eventInfo: EventListener.EventInfo, counters: Counters) : this(21)

    constructor(eventInfo: EventListener.EventInfo, enabled: Boolean) : this(22)

    override fun isEnabled(): Boolean {
        return false
    }

    /**
     * Kind 14 expects a Bundle. Every other kind expects a Throwable, so passing the wrong type
     * fails with ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            14 -> TrackSelectionOverride.fromBundle(value as Bundle)
            else -> {
                val message = (value as Throwable).message
                // A Throwable without a message yields empty text instead of null, so ErrorResult
                // always receives a non-null string.
                val text = message ?: ""
                ErrorResult<Any?>(-1, text, 4)
            }
        }
    }

    /**
     * Kinds 0, 1, 2 and 8 cast to Double and all others to Long, so callers must pass the boxed
     * type their kind expects. For example, kind 0 accepts 0.5 and rejects 1.2, while kind 1
     * accepts any positive Double but rejects 0.0.
     */
    override fun validate(value: Any): Boolean {
        return when (kind) {
            0 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            1 -> (value as Double) > 0.0
            2 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            // Long checks allow zero: 0 passes and -1 fails.
            4 -> (value as Long) >= 0L
            7 -> (value as Long) >= 0L
            8 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            9 -> (value as Long) >= 0L
            10 -> (value as Long) >= 0L
            11 -> (value as Long) >= 0L
            else -> (value as Long) >= 0L
        }
    }

    /**
     * Returns the array the static helper builds; this object holds no extractor list of its own.
     */
    override fun createExtractors(): Array<Extractor> {
        return io.bidmachine.media3.extractor.c.d()
    }

    /**
     * The container argument is not consulted; every call returns the same
     * DefaultExecutor.INSTANCE.
     */
    override fun create(container: Dependencies): Any? {
        val executors = ExecutorsRegistrar.a
        return DefaultExecutor.INSTANCE
    }

    /**
     * The value must be an AdProcessCallback; it is told to run processDestroy.
     */
    override fun execute(value: Any) {
        (value as AdProcessCallback).processDestroy()
    }

    /**
     * Hands this instance and the flag to the static helper and returns whatever factory it
     * produces.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.b(this, enabled)
    }

    /**
     * Kind 17 builds a StreamInfo from three ints, each defaulting to -1 when absent, plus an
     * optional byte array.
     */
    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.f_2 {
        return when (kind) {
            17 -> StreamInfo(
                bundle.getInt(StreamInfo.KEY_FIRST, -1),
                bundle.getInt(StreamInfo.KEY_SECOND, -1),
                bundle.getInt(StreamInfo.KEY_THIRD, -1),
                bundle.getByteArray(StreamInfo.KEY_DATA)
            )
            else -> {
                // A bundle whose int under this key is not 3, including a missing key read as -1,
                // fails the check before anything is built.
                Checks.check(bundle.getInt(com.google.android.exoplayer2.w_2.b, -1) == 3)
                // The second boolean is read only when the first is true; otherwise the
                // no-argument constructor is used.
                if (bundle.getBoolean(com.google.android.exoplayer2.a0_2.f, false))
                    com.google.android.exoplayer2.a0_2(bundle.getBoolean(com.google.android.exoplayer2.a0_2.g, false))
                else com.google.android.exoplayer2.a0_2()
            }
        }
    }

    /**
     * For every kind the only effect is the cast and class read, so a non-EventListener argument
     * throws ClassCastException and no listener method runs.
     */
    override fun invoke(listener: Any) {
        val eventListener = listener as EventListener
        when (kind) {
            21 -> {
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
     * Every kind requires at least one element: an empty list is rejected, a one-element list
     * passes.
     */
    override fun isValid(list: List<*>): Boolean {
        return when (kind) {
            3 -> list.size >= 1
            5 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.c(this, factory)
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return io.bidmachine.media3.extractor.c.a(this, uri, responseHeaders)
    }

    companion object {
        @JvmStatic
        fun logMessage(
            tag: Int,
            level: Int,
            callerFileName: String,
            message: String,
            name: String
        ) {
            // The caller file name is appended directly to the message, so message "x" from file
            // "F" is logged as "xF", with name passed before it.
            sg.bigo.ads.common.t.a_2.a(
                tag,
                level,
                name,
                message + callerFileName
            )
        }
    }
}
