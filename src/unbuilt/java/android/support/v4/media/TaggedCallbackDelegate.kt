/*
 * Bundles unrelated callback adapters into one class, and the constructor tag picks the behaviour
 * where roles overlap. It covers fading views, converting values for several libraries,
 * range-checking numbers and strings, building objects from Bundles and notifying listeners.
 * apply, c, fromBundle and isValid switch on tag. A tag that does not match the value types passed
 * makes the casts throw ClassCastException. The companion object holds stateless helpers for
 * strings, broadcasts and measurement events.
 */
package android.support.v4.media

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.arch.core.util.Function
import androidx.media3.common.Tracks
import com.applovin.impl.v4_2
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.measurement.zzh
import com.google.android.material.internal.i
import com.google.android.recaptcha.internal.zzln
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.core.util.TextUtils
import com.yandex.mobile.ads.impl.js0
import com.yandex.mobile.ads.impl.kk_2
import com.yandex.mobile.ads.impl.rp
import com.yandex.mobile.ads.impl.yz1
import d6.g
import app.json.j
import app.json.q_2
import se.c
import se.d
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject

/** Implements several callback interfaces at once; [tag] selects the behaviour where they differ. */
class TaggedCallbackDelegate(@JvmField val tag: Int) : g<Any?, Any?>, Function<Any?, Any?>, FeatureManager.Callback,
    i.a_2, rp<Any?>, com.smaato.sdk.core.util.fi.Function<Any?, Any?>, kk_2.a_2<kk_2>, j<Any?>, q_2<Any?> {

    override fun a(animator: ValueAnimator, view: View) {
        val value = animator.animatedValue as Float
        // Each animation frame sets the view's opacity to the Float the animator produces.
        view.alpha = value
    }

    override fun apply(value: Any?): Any? {
        return when (tag) {
            // Each tag expects a different input type: 1 takes a track group, 4 takes a v4_2, 11
            // takes a Param, and any other tag takes a sanitizer pair.
            1 -> (value as Tracks.Group).toBundle()
            4 -> com.applovin.impl.sdk.ad.b.y((value as v4_2))
            11 -> (value as Param).name
            else -> TextUtils.a((value as UrlQuerySanitizer.ParameterValuePair))
        }
    }

    override fun c(value: Any?): Boolean {
        return when (tag) {
            // Tags 23 and 28 and the default accept a Double in the closed range 0 to 1, so 1.0
            // passes and 1.5 fails. Tag 21 rejects an empty String, and tags 25 and 26 reject
            // zero.
            18, 19, 20, 22 -> (value as Long) >= 0
            21 -> (value as String).length >= 1
            23 -> (value as Double) in 0.0..1.0
            25 -> (value as Double) > 0
            26 -> (value as Long) > 0
            28 -> (value as Double) in 0.0..1.0
            else -> (value as Double) in 0.0..1.0
        }
    }

    override fun fromBundle(bundle: Bundle): kk_2 {
        return when (tag) {
            // Tag 13 builds the object through js0, and every other tag builds it through yz1.
            13 -> js0.b(bundle)
            else -> yz1.b(bundle)
        }
    }

    override fun isValid(list: List<Any?>): Boolean {
        return when (tag) {
            // Both branches give the same result, so any non-empty list passes.
            16, 17, 24 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun onCompleted(enabled: Boolean) {
        `AppEventsManager$start$1`.c(enabled)
    }

    /**
     * The listener must be the drm f_2.a_2 type; any other type throws ClassCastException before b
     * runs.
     */
    override fun a(listener: Any?) {
        (listener as com.monetization.ads.exo.drm.f_2.a_2).b()
    }

    companion object {

        @JvmStatic
        fun sumWithLength(num: Int, nextNum: Int, result: Int): Int {
            return zzln.zzA(num) + nextNum + result
        }

        @JvmStatic
        fun registerReceiverFor(str: String, context: Context, br: BroadcastReceiver): Intent? {
            // Returns the first matching sticky Intent or null. The receiver stays registered
            // after this returns, so the caller is responsible for unregistering it.
            return context.registerReceiver(br, IntentFilter(str))
        }

        @JvmStatic
        fun concatPair(first: String, second: String): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun invokeAndGet(event: zzbk, count: Int, values: MutableList<Any?>, index: Int): Any? {
            // values is indexed only after zza has run, so index must be valid for the list at
            // that point, or an IndexOutOfBoundsException is thrown.
            zzh.zza(event.name, count, values)
            return values[index]
        }

        @JvmStatic
        fun singletonMap(msg: String, logTag: String): Map<String, String> {
            // Builds a one-entry map with msg as the key and logTag as the value.
            return mapOf(msg to logTag)
        }

        /** Throws a NullPointerException naming the given parameter when [json] or [env] is null. */
        @JvmStatic
        fun resolveResult(jsonName: String, envName: String, json: JSONObject?, env: c?): d? {
            // json is checked before env, so when both are null the exception names jsonName.
            Intrinsics.checkNotNullParameter(json, jsonName)
            Intrinsics.checkNotNullParameter(env, envName)
            return env!!.b()
        }

        @JvmStatic
        fun applyStyleSpan(style: Int, ssb: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
            ssb.setSpan(StyleSpan(style), start, end, flags)
        }

    }

}
