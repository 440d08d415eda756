/*
 * Bundles many callback roles into one object, and the kind field picks the branch taken in apply,
 * validate and isValid. apply parses a Timeline.Period from a Bundle for kind 21; for any other
 * kind it wraps a Throwable's message in an ErrorResult. validate checks Longs for non-negativity
 * and Doubles for positivity or the 0..1 range, depending on kind. The extractor, chunk-extractor,
 * lazy-value, JSON-merge and analytics-listener overrides forward straight to static helpers,
 * passing this where a helper takes the factory. The companion builds and masks bits of an int
 * flags word.
 */
package app.dispatch2

import android.net.Uri
import android.os.Bundle
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import io.appmetrica.analytics.impl.wn
import io.appmetrica.analytics.impl.yn
import io.bidmachine.core.Utils
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Timeline
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor
import io.bidmachine.media3.exoplayer.source.chunk.MediaParserChunkExtractor
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.TrackOutput
import io.bidmachine.media3.extractor.ogg.OggExtractor
import io.bidmachine.media3.extractor.text.SubtitleParser
import io.bidmachine.utils.lazy.LazyValue
import org.json.JSONObject
import app.json.JsonConverter
import app.json.JsonValidator
import analytics.EventListener
import components.ComponentFactory
import components.Dependencies
import functions.Transform
import handlers.Handler
import handlers.HandlerResult
import reactive.Mapper
import results.ErrorResult
import source.LoadData
import source.LoadEvent
import util.Listeners

// Shared implementation of many small callbacks; kind selects the behaviour.
class MediaDispatcher(@JvmField val kind: Int) :
    JsonConverter,
    yn,
    LazyValue<Any?>,
    JsonValidator,
    Transform,
    ListenerSet.IterationFinishedEvent<Any>,
    ChunkExtractor.Factory,
    ExtractorsFactory,
    Mapper,
    ComponentFactory,
    Handler.PendingCallback,
    Listeners.TaskListener {

    /**
     * Sets kind 29; none of the three arguments is stored.
     */
    constructor(eventInfo: EventListener.EventInfo, loadEvent: LoadEvent, loadData: LoadData) : this(29)

    /**
     * Merges the two JSON objects through the static helper and returns its result unchanged.
     */
    override fun a(first: JSONObject, second: JSONObject): JSONObject {
        return wn.a(first, second)
    }

    /**
     * Kind 21 expects a Bundle; any other kind expects a Throwable and returns an ErrorResult
     * carrying its message.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            21 -> Timeline.Period.fromBundle(value as Bundle)
            else -> {
                val message = (value as Throwable).message
                val text = message ?: ""
                ErrorResult<Any?>(-1, text, 4)
            }
        }
    }

    /**
     * Kinds 2, 3, 5, 6 and 8 cast to Double; the rest, including unlisted kinds, cast to Long. For
     * example, kind 3 rejects 0.0 but kind 8 accepts it, and kind 6 accepts 1.0 but rejects 1.01.
     */
    override fun validate(value: Any): Boolean {
        return when (kind) {
            0 -> (value as Long) >= 0L
            1 -> (value as Long) >= 0L
            2 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            3 -> (value as Double) > 0.0
            4 -> (value as Long) >= 0L
            5 -> (value as Double) > 0.0
            6 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            8 -> (value as Double) >= 0.0
            9 -> (value as Long) >= 0L
            10 -> (value as Long) >= 0L
            11 -> (value as Long) >= 0L
            13 -> (value as Long) >= 0L
            14 -> (value as Long) >= 0L
            15 -> (value as Long) >= 0L
            else -> (value as Long) >= 0L
        }
    }

    override fun createExtractors(): Array<Extractor> {
        // Returns the array built by a static helper on OggExtractor.
        return OggExtractor.a()
    }

    override fun createProgressiveMediaExtractor(
        trackType: Int,
        format: Format,
        enableEventMessageTrack: Boolean,
        closedCaptionFormats: List<Format>,
        trackOutput: TrackOutput?,
        playerId: PlayerId
    ): ChunkExtractor? {
        // All six arguments go straight to the static helper, and a null trackOutput is passed on
        // as it is.
        return MediaParserChunkExtractor.a(trackType, format, enableEventMessageTrack, closedCaptionFormats, trackOutput, playerId)
    }

    /**
     * Every result is accepted and dropped, so callbacks routed here finish with no effect.
     */
    override fun onResult(result: HandlerResult) {}

    override fun create(container: Dependencies): Any? {
        // The whole Dependencies container is handed to the registrar helper, which produces the
        // component.
        return FirebaseDynamicLinkRegistrar.a(container)
    }

    override fun experimentalParseSubtitlesDuringExtraction(enabled: Boolean): ChunkExtractor.Factory {
        return io.bidmachine.media3.exoplayer.source.chunk.a_2.a(this, enabled)
    }

    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.b(this, enabled)
    }

    override fun get(): Any? {
        // Each get call runs the helper again; this object keeps no cached value.
        return Utils.c()
    }

    override fun getOutputTextFormat(format: Format): Format {
        return io.bidmachine.media3.exoplayer.source.chunk.a_2.b(this, format)
    }

    override fun invoke(listener: Any, flags: FlagSet) {
        // The listener must be an AnalyticsListener; it is forwarded with the event flags to the
        // collector's static helper.
        DefaultAnalyticsCollector.k(listener as AnalyticsListener, flags)
    }

    /**
     * Every kind requires a non-empty list.
     */
    override fun isValid(list: List<*>): Boolean {
        return when (kind) {
            7 -> list.size >= 1
            12 -> list.size >= 1
            17 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    /**
     * Two overloads share this name: this one returns a ChunkExtractor.Factory and the later one
     * an ExtractorsFactory, one for each factory interface implemented.
     */
    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ChunkExtractor.Factory {
        return io.bidmachine.media3.exoplayer.source.chunk.a_2.c(this, factory)
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return io.bidmachine.media3.extractor.c.a(this, uri, responseHeaders)
    }

    /**
     * The cast is the only effect, so any non-EventListener argument throws.
     */
    override fun invoke(listener: Any) {
        (listener as EventListener).javaClass
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.c(this, factory)
    }

    companion object {
        @JvmStatic
        fun combineFlags(first: Int, second: Int, third: Int): Int =
            first or second or third or 0x80

        @JvmStatic
        fun maskFlags(flagsWord: Int): Int = flagsWord and 0x180

        @JvmStatic
        fun extractFlag(flagsWord: Int): Int = flagsWord and 0x40
    }
}
