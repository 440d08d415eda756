/*
 * Gathers many small, unrelated callbacks behind one class: numeric and list validators, a
 * transformer, extractor-factory hooks, a Bundle reader that fills a builder, a lazy value, a task
 * continuation and a few listener callbacks. Only apply, validate and isValid branch on id; every
 * other override acts the same for any instance. The validators cast their input to Long or Double
 * and report whether it lies in the range chosen by id, so a value of another type throws
 * ClassCastException instead of returning false. The two companion helpers use no instance state.
 */
package app.dispatch2

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup

import com.google.android.exoplayer2.p_2
import com.google.android.exoplayer2.w_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.media3.common.StreamKey
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.text.SubtitleParser
import io.bidmachine.media3.extractor.ts.Ac3Extractor
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPluginException
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth

import ads.AdFormat
import analytics.PlaybackListener
import cache.CacheSettings
import cache.DiskCacheSettings
import common.Transformer
import events.Flags
import events.ListenerRegistry
import mapping.ValueMapper
import parsing.ListValidator
import parsing.ValueValidator
import storage.MemoryStorage
import storage.PersistentStorage
import tabs.TabHeightCalculator

// One class serving several unrelated roles; the role in effect is chosen by [id].
class MultiFunctionAdapter(@JvmField val id: Int) :
    ValueValidator,
    ListValidator,
    com.yandex.div.internal.widget.tabs.e,
    Executable<Any?>, LazyValue<Any?>,
    Transformer, ExtractorsFactory,
    SuccessContinuation<Any?, Any?>,
    com.google.android.exoplayer2.f_2.a_2<com.google.android.exoplayer2.f_2>,
    ValueMapper,
    ListenerRegistry.IterationFinishedListener,
    ListenerRegistry.TaskListener {

    /**
     * Ignores both arguments and fixes id at 29. Id 29 falls to the default branch in apply,
     * validate and isValid.
     */
    constructor(eventTime: PlaybackListener.EventTime?, name: String?) : this(29)

    /**
     * Builds a TabHeightCalculator from the view group and both callbacks; id plays no part.
     */
    override fun a(
        viewGroup: ViewGroup,
        firstCallback: com.applovin.impl.n8_2,
        secondCallback: com.applovin.impl.n8_2
    ): ViewPagerFixedSizeLayout.a_2 {
        return TabHeightCalculator(viewGroup, firstCallback, secondCallback)
    }

    /**
     * Id 20 turns a StreamKey into a Bundle, and id 21 rebuilds a TrackGroup from a Bundle. Any
     * other id treats the input as a settings object and picks a storage for it.
     */
    override fun apply(t: Any?): Any? {
        return when (id) {
            20 -> (t as StreamKey).toBundle()
            21 -> TrackGroup.fromBundle(t as Bundle)
            else -> {
                val settings: com.google.firebase.firestore.f_2 = t as com.google.firebase.firestore.f_2
                val cacheSettings: CacheSettings? = settings.e
                // If the settings have cache settings, PersistentStorage is chosen only when they
                // are DiskCacheSettings; if they have none, settings.c decides. For example, null
                // cache settings with c true give PersistentStorage, and non-disk cache settings
                // give MemoryStorage whatever c is.
                if (if (cacheSettings != null) cacheSettings is DiskCacheSettings else settings.c) PersistentStorage(
                    settings
                ) else MemoryStorage(settings)
            }
        }
    }

    override fun onFinished(t: Any?, flags: Flags) {
        val listener = t as PlaybackListener?
    }

    /**
     * Ids 0, 5 and 10 accept Doubles from 0.0 to 1.0, and id 3 accepts any non-negative Double.
     * Ids 1, 14 and 15 accept Longs above 0. Ids 2, 4, 8, 9, 12 and 13 accept non-negative Longs.
     */
    override fun validate(t: Any?): Boolean {
        return when (id) {
            0 -> t as Double >= 0.0 && (t as Double) <= 1.0
            1 -> t as Long > 0
            2 -> t as Long >= 0
            3 -> t as Double >= 0.0
            4 -> t as Long >= 0
            5 -> t as Double >= 0.0 && (t as Double) <= 1.0
            8 -> t as Long >= 0
            9 -> t as Long >= 0
            10 -> t as Double >= 0.0 && (t as Double) <= 1.0
            12 -> t as Long >= 0
            13 -> t as Long >= 0
            14 -> t as Long > 0
            15 -> t as Long > 0
            else -> {
                val longValue: Long = t as Long
                longValue > 0 && longValue <= 100
            }
        }
    }

    override fun createExtractors(): Array<Extractor> {
        return Ac3Extractor.a()
    }

    override fun execute(t: Any?) {
        (t as AdProcessCallback).processClicked()
    }

    /**
     * This and the other two extractor-factory overrides below pass this factory and their
     * arguments on to io.bidmachine.media3.extractor.c and return its result.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.b(this, enabled)
    }

    /**
     * Copies what it finds in the bundle into a p_2.a_2 builder and builds a p_2 from it. Char
     * sequences, the Uri and the nested Bundle G are read directly, so an absent key leaves null.
     * Ints and booleans are set only when containsKey is true; otherwise the builder keeps
     * whatever it already holds.
     */
    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.f_2 {
        val builder: p_2.a_2 = p_2.a_2()
        builder.a = bundle.getCharSequence(p_2.K)
        builder.b = bundle.getCharSequence(p_2.L)
        builder.c = bundle.getCharSequence(p_2.M)
        builder.d = bundle.getCharSequence(p_2.N)
        builder.e = bundle.getCharSequence(p_2.O)
        builder.f = bundle.getCharSequence(p_2.P)
        builder.g = bundle.getCharSequence(p_2.Q)
        val byteArray = bundle.getByteArray(p_2.T)
        // An absent key gives null rather than getInt's 0, so a missing value is told apart from a
        // stored 0.
        val optionalValue = if (bundle.containsKey(p_2.m0)) Integer.valueOf(
            bundle.getInt(
                p_2.m0
            )
        ) else null
        // The array is cloned, so the builder does not share the byte array held by the bundle.
        builder.j = if (byteArray == null) null else byteArray.clone()
        builder.k = optionalValue
        builder.l = bundle.getParcelable<Uri>(p_2.U)
        builder.x = bundle.getCharSequence(p_2.f0)
        builder.y = bundle.getCharSequence(p_2.g0)
        builder.z = bundle.getCharSequence(p_2.h0)
        builder.C = bundle.getCharSequence(p_2.k0)
        builder.D = bundle.getCharSequence(p_2.l0)
        builder.E = bundle.getCharSequence(p_2.n0)
        builder.G = bundle.getBundle(p_2.q0)
        // The nested Bundles under R and S are each rebuilt with w_2.c.fromBundle; a key present
        // but mapped to null is skipped.
        if (bundle.containsKey(p_2.R)) {
            val nestedBundle: Bundle? = bundle.getBundle(p_2.R)
            if (nestedBundle != null) {
                builder.h = w_2.c.fromBundle(nestedBundle) as w_2
            }
        }
        if (bundle.containsKey(p_2.S)) {
            val nestedBundle: Bundle? = bundle.getBundle(p_2.S)
            if (nestedBundle != null) {
                builder.i = w_2.c.fromBundle(nestedBundle) as w_2
            }
        }
        if (bundle.containsKey(p_2.V)) {
            builder.m = bundle.getInt(p_2.V)
        }
        if (bundle.containsKey(p_2.W)) {
            builder.n = bundle.getInt(p_2.W)
        }
        if (bundle.containsKey(p_2.X)) {
            builder.o = bundle.getInt(p_2.X)
        }
        if (bundle.containsKey(p_2.p0)) {
            builder.p = bundle.getBoolean(p_2.p0)
        }
        if (bundle.containsKey(p_2.Y)) {
            builder.q = bundle.getBoolean(p_2.Y)
        }
        if (bundle.containsKey(p_2.Z)) {
            builder.r = bundle.getInt(p_2.Z)
        }
        if (bundle.containsKey(p_2.a0)) {
            builder.s = bundle.getInt(p_2.a0)
        }
        if (bundle.containsKey(p_2.b0)) {
            builder.t = bundle.getInt(p_2.b0)
        }
        if (bundle.containsKey(p_2.c0)) {
            builder.u = bundle.getInt(p_2.c0)
        }
        if (bundle.containsKey(p_2.d0)) {
            builder.v = bundle.getInt(p_2.d0)
        }
        if (bundle.containsKey(p_2.e0)) {
            builder.w = bundle.getInt(p_2.e0)
        }
        if (bundle.containsKey(p_2.i0)) {
            builder.A = bundle.getInt(p_2.i0)
        }
        if (bundle.containsKey(p_2.j0)) {
            builder.B = bundle.getInt(p_2.j0)
        }
        if (bundle.containsKey(p_2.o0)) {
            builder.F = bundle.getInt(p_2.o0)
        }
        return p_2(builder)
    }

    override fun get(): Any? {
        return AdaptiveRenderingParams.g()
    }

    override fun invoke(t: Any?) {
        t as PlaybackListener
    }

    /**
     * Every branch requires at least one element, so for any id an empty list fails and a
     * one-element list passes.
     */
    override fun isValid(list: List<*>): Boolean {
        return when (id) {
            6 -> list.size >= 1
            7 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c.c(this, factory)
    }

    /**
     * Casts the input, which may be null, and returns an already completed Task whose result is
     * null, whatever the input holds.
     */
    override fun then(t: Any?): Task<Any?> {
        t as com.google.firebase.remoteconfig.internal.b?
        return Tasks.forResult<Any?>(null)
    }

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return io.bidmachine.media3.extractor.c.a(this, uri, map)
    }

    companion object {
        /**
         * Returns a new mutable HashMap holding exactly one entry, which maps the class to the
         * format.
         */
        @JvmStatic
        fun newClassMap(`class`: Class<*>, adFormat: AdFormat): HashMap<Class<*>, AdFormat> {
            val map: HashMap<Class<*>, AdFormat> = HashMap<Class<*>, AdFormat>()
            map[`class`] = adFormat
            return map
        }

        @JvmStatic
        fun reportAuthError(result: GeneratedAndroidFirebaseAuth.Result<*>, task: Task<*>) {
            result.error(FlutterFirebaseAuthPluginException.parserExceptionToFlutter(task.getException()))
        }
    }
}
