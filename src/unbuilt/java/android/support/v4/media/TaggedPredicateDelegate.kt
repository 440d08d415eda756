/*
 * Puts several callback roles behind one tag-selected class: number range checks, ID3 frame
 * filtering, bridge invocation handling, listener notification, track-override decoding, report
 * filtering and view scaling. Only c and isValid switch on the tag, and every other override
 * forwards to a single helper. The companion object holds stateless helpers for strings, spans,
 * logging, inspector properties, integer arithmetic and null checks.
 */
package android.support.v4.media

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.extractor.metadata.id3.Id3Decoder
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.material.internal.i
import com.mbridge.msdk.foundation.tools.o0
import com.smaato.sdk.core.errorreport.Report
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.core.util.fi.Predicate
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.yandex.mobile.ads.impl.rp
import d6.g
import app.json.j
import app.json.q_2
import se.c
import java.io.File
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject

/** Implements several callback interfaces at once; [tag] selects the behaviour where they differ. */
class TaggedPredicateDelegate(@JvmField val tag: Int) : g<Any?, Any?>, Id3Decoder.FramePredicate,
    FeatureManager.Callback, i.a_2,
    rp<Any?>, Predicate<Param>, IInvocationCallbackInvoker, j<Any?>, q_2<Any?> {
    override fun c(value: Any?): Boolean {
        return when (tag) {
            // Tags 18, 20, 24, 25 and 26 accept any non-negative Long. Tags 22 and 23 and the
            // default accept a Double from 0 to 1 inclusive, so 1.01 fails.
            18 -> value as Long >= 0
            20 -> value as Long >= 0
            22 -> (value as Double) in 0.0..1.0
            23 -> (value as Double) in 0.0..1.0
            24 -> value as Long >= 0
            25 -> value as Long >= 0
            26 -> value as Long >= 0
            else -> (value as Double) in 0.0..1.0
        }
    }
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return Id3Decoder.a(majorVersion, id0, id1, id2, id3)
    }

    override fun invokeCallback(invocation: Invocation) {
        SharedInstances.a(invocation)
    }

    override fun isValid(list: List<Any?>): Boolean {
        return when (tag) {
            // Both branches give the same result, so any non-empty list is valid.
            16, 17, 19, 21 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun onCompleted(enabled: Boolean) {
        `AppEventsManager$start$1`.a(enabled)
    }

    /**
     * The listener must be the drm f_2.a_2 type or the cast throws ClassCastException; this
     * variant calls c, not b.
     */
    override fun a(listener: Any?) {
        (listener as com.monetization.ads.exo.drm.f_2.a_2).c()
    }

    override fun apply(value: Any?): Any? {
        return TrackSelectionOverride.fromBundle(value as Bundle)
    }

    override fun test(param: Param): Boolean {
        return Report.b(param)
    }

    override fun a(animator: ValueAnimator, view: View) {
        // The same value goes to both axes, so the view scales uniformly.
        val value = animator.animatedValue as Float
        view.scaleX = value
        view.scaleY = value
    }

    companion object {
        @JvmStatic
        fun setPropertyFlag(a: Boolean, sequence: ValueElementSequence, key: String, info: InspectorInfo): ValueElementSequence {
            // The flag is written into sequence under key, but the method returns info's own
            // property sequence.
            sequence[key] = a
            return info.properties
        }

        @JvmStatic
        fun concatLong(l: Long, s: String): String {
            return s + l
        }

        @JvmStatic
        fun appendFilePath(file: File, sb: StringBuilder, s: String): String {
            // sb is changed in place, and the result includes any text it already held before the
            // path.
            sb.append(file.path)
            sb.append(s)
            return sb.toString()
        }

        @JvmStatic
        fun appendFloat(sb: StringBuilder, y: Float, s: String): String {
            sb.append(y)
            sb.append(s)
            return sb.toString()
        }

        @JvmStatic
        fun appendTwo(sb: StringBuilder, s: String, s1: String): String {
            sb.append(s)
            sb.append(s1)
            return sb.toString()
        }

        @JvmStatic
        fun underlineSpan(ssb: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
            // A new span is created on each call, so repeated calls stack separate underline
            // spans.
            ssb.setSpan(UnderlineSpan(), start, end, flags)
        }

        @JvmStatic
        fun logMessage(prefix: String, msg: String, tag: String) {
            // The prefix and the message are joined with no separator.
            o0.b(tag, "$prefix$msg")
        }

        @JvmStatic
        fun quotientTwicePlus(count: Int, n: Int, result: Int): Int {
            // Integer division truncates, so (7, 2, 1) gives 3+3+1 = 7. An n of zero throws
            // ArithmeticException.
            return (count / n) + (count / n) + result
        }

        /** Throws a NullPointerException naming the given parameter when [json] or [env] is null. */
        @JvmStatic
        fun requireNonNullArgs(jsonName: String, envName: String, json: JSONObject?, env: c?) {
            // json is checked first, so when both are null the exception names jsonName.
            Intrinsics.checkNotNullParameter(json, jsonName)
            Intrinsics.checkNotNullParameter(env, envName)
        }
    }
}
