/*
 * Gathers small callbacks behind one class: value and list validators, extractor factories, a
 * component factory, a Task continuation, a lazy value, a transformer and several listener
 * callbacks. Only validate, isValid and the no-argument createExtractors branch on id. The two
 * secondary constructors discard their arguments and fix id at 21 or 20. The validators cast their
 * input, so a value of another type throws ClassCastException instead of failing the check.
 */
package app.dispatch2

import android.net.Uri

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.datatransport.TransportRegistrar

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.exoplayer.source.TrackGroupArray
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.mp3.Mp3Extractor
import io.bidmachine.media3.extractor.text.SubtitleParser
import io.bidmachine.media3.extractor.ts.AdtsExtractor
import io.bidmachine.utils.lazy.LazyValue

import org.json.JSONException

import analytics.PlaybackListener
import common.Transformer
import components.ComponentContainer
import components.ComponentFactory
import events.ListenerRegistry
import media.LoadInfo
import media.MediaLoadInfo
import parsing.ListValidator
import parsing.ValueValidator
import toggle.Toggle

// One class serving several unrelated roles; the role in effect is chosen by [id].
class MultiFunctionHandler(@JvmField val id: Int) : ValueValidator, ListValidator, Toggle.Listener, Executable<Any?>,
    LazyValue<Any?>, Transformer,
    ExtractorsFactory, ComponentFactory,
    ListenerRegistry.TaskListener, Continuation<Any?, Any?> {

    constructor(eventTime: PlaybackListener.EventTime?, name: String?) : this(21)

    constructor(eventTime: PlaybackListener.EventTime?, loadInfo: LoadInfo?, mediaLoadInfo: MediaLoadInfo?) : this(20)

    override fun onToggled(enabled: Boolean) {}

    override fun apply(t: Any?): Any? {
        return TrackGroupArray.a(t as TrackGroup)
    }

    /**
     * Id 2 accepts Doubles from 0.0 to 1.0, and id 10 accepts Longs above 0. All other ids, 20 and
     * 21 included, accept any non-negative Long: 0 passes and -1 fails.
     */
    override fun validate(t: Any?): Boolean {
        return when (id) {
            0 -> t as Long >= 0
            1 -> t as Long >= 0
            2 -> t as Double >= 0.0 && (t as Double) <= 1.0
            3 -> t as Long >= 0
            6 -> t as Long >= 0
            7 -> t as Long >= 0
            8 -> t as Long >= 0
            9 -> t as Long >= 0
            10 -> t as Long > 0
            else -> t as Long >= 0
        }
    }

    /**
     * Id 16 returns Mp3Extractor.a(), and every other id, including 20 and 21 from the secondary
     * constructors, returns AdtsExtractor.a().
     */
    override fun createExtractors(): Array<Extractor> {
        return when (id) {
            16 -> Mp3Extractor.a()
            else -> AdtsExtractor.a()
        }
    }

    /**
     * Builds the component from the container through TransportRegistrar.c, for any id.
     */
    override fun create(componentContainer: ComponentContainer): Any? {
        return TransportRegistrar.c(componentContainer)
    }

    override fun execute(t: Any?) {
        (t as AdProcessCallback).processVisibilityTrackerImpression()
    }

    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.b(this, enabled)
    }

    override fun get(): Any? {
        return AdaptiveRenderingParams.b()
    }

    override fun invoke(t: Any?) {
        t as PlaybackListener
    }

    /**
     * For any id, a list needs at least one element, so an empty list fails.
     */
    override fun isValid(list: List<*>): Boolean {
        return when (id) {
            4 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.c(this, factory)
    }

    /**
     * A successful task becomes a completed Task with a null result, so the original result is
     * dropped. An unsuccessful task becomes a failed Task that carries the same exception.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful()) {
            return Tasks.forResult<Void?>(null)
        }

        return Tasks.forException<Any?>(task.getException()!!)
    }

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return io.bidmachine.media3.extractor.c.a(this, uri, map)
    }

    companion object {
        @JvmStatic
        fun appendErrorMessage(exception: JSONException, builder: StringBuilder): String {
            builder.append(exception.message)
            return builder.toString()
        }
    }
}
