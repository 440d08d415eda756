/*
 * Gathers small callbacks and static helpers in one class. One adapter, picked by type, serves
 * several interfaces. The companion holds helpers for string building, logging, bundles and null
 * checks. No target is captured, so each override works only on its arguments or on static calls.
 * type changes the outcome only in apply.
 */
package app.bridge

import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.ListenerSet
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.flv.FlvExtractor
import androidx.media3.extractor.text.SubtitleParser
import com.explorestack.protobuf.adcom.AdcomProto
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.ads.zzhvt
import com.google.android.material.internal.i
import com.ironsource.mediationsdk.logger.IronLog
import com.renlarix.sdk.exception.ErrorResult
import com.renlarix.sdk.rx.FlowCollector
import com.smaato.sdk.video.vast.parser.ParseError
import com.tradplus.ads.common.util.CustomLogUtils
import com.tradplus.ads.mgr.autoload.AutoLoadManager
import d6.g
import app.json.j
import app.json.q_2
import io.flutter.util.ViewUtils
import java.nio.ByteBuffer
import org.json.JSONObject
import se.c
import se.d
import kotlin.jvm.internal.Intrinsics

/**
 * type is read by apply, c and isValid; every other override behaves the same whatever type is.
 */
class ListenerAdapter(private val type: Int) : ViewUtils.ViewVisitor,
    ListenerSet.Event<Any?>,
    g<Any?>,
    ExtractorsFactory,
    FeatureManager.Callback,
    i.a_2,
    q_2,
    j {
  override fun a(animator: ValueAnimator, view: View) {
    // animatedValue must be a Float, so this fits only an animator built with float values; an int
    // animator fails the cast.
    view.translationY = animator.animatedValue as Float
  }

  override fun apply(value: Any?): Any? {
    // Type 7 turns an override into a Bundle. Any other type reads a TrackGroup back from a
    // Bundle, the opposite direction.
    return when (type) {
      7 -> (value as TrackSelectionOverride).toBundle()
      else -> TrackGroup.fromBundle(value as Bundle)
    }
  }

  override fun c(l: Any?): Boolean {
    val value = l as Long
    // All four branches apply the same test, so only value matters: 0 gives true and -1 gives
    // false. A null or non-Long argument fails the cast.
    return when (type) {
      21 -> value >= 0L
      23 -> value >= 0L
      25 -> value >= 0L
      else -> value >= 0L
    }
  }

  override fun createExtractors(): Array<Extractor> {
    return FlvExtractor.a()
  }

  override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
    // Passes this adapter and the flag to androidx.media3.extractor.c.b and returns its result; c
    // and c.c are used the same way below.
    return androidx.media3.extractor.c.b(this, enabled)
  }

  override fun invoke(p1: Any?) {
    (p1 as Player.Listener).onRenderedFirstFrame()
  }

  override fun isValid(documents: List<*>): Boolean {
    // Every branch checks the same thing: an empty list gives false, and any list with at least
    // one element gives true.
    return when (type) {
      22 -> documents.size >= 1
      24 -> documents.size >= 1
      27 -> documents.size >= 1
      else -> documents.size >= 1
    }
  }

  override fun onCompleted(success: Boolean) {
    `AppEventsManager$start$1`.d(success)
  }

  override fun run(view: View): Boolean {
    return ViewUtils.a(view)
  }

  override fun setSubtitleParserFactory(createExtractor: SubtitleParser.Factory): ExtractorsFactory {
    return androidx.media3.extractor.c.c(this, createExtractor)
  }

  override fun createExtractors(hl: Uri, emptyMap: Map<String, List<String>>): Array<Extractor> {
    return androidx.media3.extractor.c.a(this, hl, emptyMap)
  }

  companion object {
    /**
     * Adds first and second to the result of zzhvt.zzA(value); the Int sum wraps on overflow.
     */
    @JvmStatic
    fun computedSizeSum(value: Int, first: Int, second: Int): Int {
      return zzhvt.zzA(value) + first + second
    }

    /**
     * Example: value 10, base 4, factor 3 and offset 2 give (10 - 4) * 3 + 2 = 20. Int arithmetic
     * wraps on overflow.
     */
    @JvmStatic
    fun scaleDifference(value: Int, base: Int, factor: Int, offset: Int): Int {
      return (value - base) * factor + offset
    }

    @JvmStatic
    fun singleStringBundle(key: String?, value: String?): Bundle {
      val bundle = Bundle()
      bundle.putString(key, value)
      return bundle
    }

    // paramName is the name reported when context is null.
    @JvmStatic
    fun displayMetrics(context: Context?, paramName: String?): DisplayMetrics {
      // The check runs first and throws, naming paramName, when context is null, so the !! below
      // never sees null.
      Intrinsics.checkNotNullParameter(context, paramName)
      return context!!.resources.displayMetrics
    }

    @JvmStatic
    fun requireAndCreate(sourceName: String?, jsonName: String?, json: JSONObject?, source: c?): d {
      // source is checked before json, so when both are null the error names sourceName. json is
      // only checked and not otherwise used.
      Intrinsics.checkNotNullParameter(source, sourceName)
      Intrinsics.checkNotNullParameter(json, jsonName)
      return source!!.b()
    }

    @JvmStatic
    fun emitError(collector: FlowCollector<Any?>, e: Throwable) {
      // The throwable is wrapped in ErrorResult and not rethrown, so the collector gets it as an
      // ordinary emitted value.
      collector.emit(ErrorResult(e))
    }

    @JvmStatic
    fun addParseError(cause: Exception?, message: String?, name: String?, list: MutableList<Any?>) {
      // message and cause are wrapped in a new Exception, so the original exception stays
      // reachable as its cause.
      list.add(ParseError.buildFrom(name, Exception(message, cause)))
    }

    @JvmStatic
    fun appendIntChar(s: String, value: Int, c: Char): String {
      // Example: "w=", 5 and ';' give "w=5;", and s itself is left unchanged.
      return StringBuilder(s).append(value).append(c).toString()
    }

    @JvmStatic
    fun appendChar(s: String, c: Char): String {
      return StringBuilder(s).append(c).toString()
    }

    @JvmStatic
    fun logAndGetAutoLoadManager(sb: StringBuilder, day: String?, hour: String?, tag: CustomLogUtils, priority: CustomLogUtils.TradPlusLog): AutoLoadManager {
      // Appends day and then hour to the caller's builder, which keeps them afterwards. A null
      // string appends the text "null".
      sb.append(day)
      sb.append(hour)
      tag.log(priority, sb.toString())
      // The builder's whole content is logged, not just the two new parts, and only then is the
      // AutoLoadManager instance fetched.
      return AutoLoadManager.getInstance()
    }

    @JvmStatic
    fun getEnumType(logTag: Int): Any? {
      // logTag is used as an index into the descriptor's enum list, so a value out of range throws
      // IndexOutOfBoundsException.
      return AdcomProto.getDescriptor().getEnumTypes().get(logTag)
    }

    @JvmStatic
    fun logVerbose(sb: StringBuilder, type: String?, subType: String?, logger: IronLog) {
      // Same pattern as logAndGetAutoLoadManager: sb is changed in place, and everything it holds
      // is logged at verbose level.
      sb.append(type)
      sb.append(subType)
      logger.verbose(sb.toString())
    }

    @JvmStatic
    fun appendAndGet(value: Int, str: String?, sb: StringBuilder): String {
      // Example: sb holding "w=", value 3 and str "px" return "w=3px", and sb keeps that text too.
      sb.append(value)
      sb.append(str)
      return sb.toString()
    }

    // Encodes the string with the named charset and reads the bytes back as UTF-16 chars into dest.
    @JvmStatic
    fun decodeCharsInto(s: String, charsetName: String, dest: CharArray, offset: Int, length: Int) {
      // The char buffer reads the bytes in big-endian pairs, so "hi" with UTF-16BE gives 'h' and
      // 'i', and an odd last byte is dropped. An unknown charset throws
      // UnsupportedEncodingException, and asking for more chars than exist throws
      // BufferUnderflowException.
      ByteBuffer.wrap((s as java.lang.String).getBytes(charsetName))
          .asCharBuffer()
          .get(dest, offset, length)
    }
  }
}
