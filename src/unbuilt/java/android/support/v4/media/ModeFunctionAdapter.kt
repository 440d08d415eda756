/*
 * Packs many single-method callbacks into one class: the mode number given at construction picks
 * which conversion or check runs inside apply, test and isValid. Every other override ignores mode
 * and forwards its arguments to one fixed call. One instance can therefore serve as an extractor
 * factory, a window-insets listener, a bundle decoder or a predicate, depending on which interface
 * the caller holds. The companion object holds stateless helpers that add integers or build
 * strings by appending their arguments in a fixed order.
 */
package android.support.v4.media

import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View

import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.FlagSet
import androidx.media3.common.Tracks
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor

import com.applovin.impl.h3_2
import com.applovin.impl.j3_2
import com.applovin.impl.q2_2
import com.applovin.impl.sdk.o
import com.applovin.impl.v4_2
import com.applovin.mediation.MaxAdListener
import com.bytedance.sdk.component.adexpress.dynamic.tV.lEW
import com.google.android.gms.internal.measurement.zzll
import com.mbridge.msdk.foundation.tools.o0
import com.smaato.sdk.core.errorreport.Report
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.vast.parser.MediaFileParser
import com.smaato.sdk.video.vast.parser.RegistryXmlParser
import com.vungle.ads.internal.ui.AdActivity
import com.yandex.mobile.ads.impl.js0
import com.yandex.mobile.ads.impl.kk_2
import com.yandex.mobile.ads.impl.rp
import com.yandex.mobile.ads.impl.wq
import com.yandex.mobile.ads.impl.zq1

import app.json.BackfillTask
import app.json.JsonSource

/**
 * mode is fixed at construction and is read only by apply, test and isValid. A value that a when
 * does not list falls to that when's else branch rather than failing.
 */
class ModeFunctionAdapter(@JvmField val mode: Int) : DebugViewProvider, d6.g, ListenerSet.IterationFinishedEvent<Any>, ProgressiveMediaExtractor.Factory, h3_2.a_2, Function<Any?, Any?>, rp, com.smaato.sdk.core.util.fi.Function<Any?, Any?>, CheckedFunction<Any?, Any?>, OnApplyWindowInsetsListener, kk_2.a_2, wq, JsonSource, BackfillTask {
    /**
     * Casts param to the type the chosen mode expects, so a mismatched argument throws
     * ClassCastException. Every mode other than 4, 9, 14, 15 and 16 parses param as a String, so
     * mode 0 and mode 99 behave the same.
     */
    override fun apply(param: Any?): Any? {
        return when (this.mode) {
            4 -> Tracks.Group.fromBundle(param as Bundle)

            9 -> q2_2.u(param as v4_2)

            14 -> Report.a(param as Param)

            15 -> com.smaato.sdk.core.util.TextUtils.b(param as UrlQuerySanitizer.ParameterValuePair)

            16 -> MediaFileParser.d(param as String)

            else -> RegistryXmlParser.b(param as String)
        }
    }

    /**
     * Ignores mode; param must be a non-null Long, which is unboxed before the call.
     */
    override fun a_7(param: Any?): Any? {
        return j3_2.b((param as Long).toLong())
    }

    /**
     * Every listed mode except 27, and every unlisted mode, accepts a Long of zero or more: 5L
     * passes and -1L fails. Mode 27 instead accepts any String of at least one character, and a
     * String given to any other mode throws ClassCastException.
     */
    override fun test(param: Any): Boolean {
        return when (this.mode) {
            21 -> (param as Long).toLong() >= 0L
            24 -> (param as Long).toLong() >= 0L
            25 -> (param as Long).toLong() >= 0L
            26 -> (param as Long).toLong() >= 0L
            27 -> (param as String).length >= 1
            28 -> (param as Long).toLong() >= 0L
            else -> (param as Long).toLong() >= 0L
        }
    }

    /**
     * Ignores mode and passes the player id straight through.
     */
    override fun createProgressiveMediaExtractor(param: PlayerId): ProgressiveMediaExtractor {
        return MediaParserExtractorAdapter.a(param)
    }

    override fun fromBundle(param: Bundle): kk_2 {
        return js0.b.b(param)
    }

    override fun getDebugPreviewSurfaceView(param1: Int, param2: Int): SurfaceView {
        return androidx.media3.common.d.a(param1, param2)
    }

    /**
     * The first argument is cast to AnalyticsListener, so any other listener type throws
     * ClassCastException.
     */
    override fun invoke(param1: Any, param2: FlagSet) {
        DefaultAnalyticsCollector.n0(param1 as AnalyticsListener, param2)
    }

    /**
     * Both branches require at least one element, so mode has no effect here: an empty list fails
     * and a one-element list passes.
     */
    override fun isValid(param: List<*>): Boolean {
        return when (this.mode) {
            22 -> param.size >= 1
            else -> param.size >= 1
        }
    }

    override fun onApplyWindowInsets(param1: View, param2: WindowInsetsCompat): WindowInsetsCompat {
        return AdActivity.a(param1, param2)
    }

    override fun onInitializationCompleted() {
        zq1.b()
    }

    /**
     * param is cast before the call, so a null or wrongly typed argument throws instead of
     * reaching a().
     */
    override fun a(param: Any?) {
        (param as com.monetization.ads.exo.drm.f_2.a_2).a()
    }

    companion object {
        @JvmStatic
        fun mixHash(ro: Int, outerHash: Int, innerHash: Int): Int {
            // The Int sum wraps on overflow rather than failing.
            return zzll.zzz(ro) + outerHash + innerHash
        }

        @JvmStatic
        fun evaluateOffset(ro: Int, byteOffset: Int, fromIndex: Int, textLength: Int): Int {
            // With ro 10, byteOffset 4, fromIndex 3 and textLength 7, the result is 10 + 4 - 3 + 7
            // = 18.
            return ro + byteOffset - fromIndex + textLength
        }

        @JvmStatic
        fun concatUri(uri: Uri?, value1: String): String {
            // value1 comes first and the Uri follows; a null uri appends the text null.
            return StringBuilder(value1).append(uri).toString()
        }

        @JvmStatic
        fun concatThree(value1: String, value2: String?, value3: String?): String {
            // Null parts append as the text null, so "a", null and "c" give "anullc".
            return StringBuilder(value1).append(value2).append(value3).toString()
        }

        @JvmStatic
        fun logMessage(message: String, value2: String?, value1: String?) {
            // value1 goes to o0.a as its first argument, and the text is built from message
            // followed by value2.
            o0.a(value1, StringBuilder(message).append(value2).toString())
        }

        @JvmStatic
        fun reportListenerEvent(value1: StringBuilder, value2: MaxAdListener?, value3: o, message: String?) {
            // The listener is appended to the caller's own builder, so value1 still holds the
            // extra text after the call returns.
            value1.append(value2)
            value3.a(message, value1.toString())
        }

        @JvmStatic
        fun matchesName(value1: lEW, value2: String?): Boolean {
            // TextUtils.equals treats two nulls as equal, so a null value2 matches only when the
            // looked-up name is also null.
            return TextUtils.equals(value1.NV().MY(), value2)
        }
    }
}
