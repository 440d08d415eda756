/*
 * Routes many unrelated callback interfaces through one class that holds two untyped values and an
 * event code. Each callback casts target and argument, plus its own parameter, to the types it
 * expects. It then forwards them to a static handler or does a small piece of work inline. Only
 * invoke, accept and onComplete read eventType, so the same code can mean different things in
 * each. The creator must pair the code with values of the types that branch casts to, or a
 * ClassCastException is thrown when the callback fires.
 */
package androidx.media3.exoplayer.analytics

import android.app.Activity

import androidx.media3.common.TrackGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import androidx.window.extensions.core.util.function.Consumer

import com.applovin.impl.sdk.k
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.exoplayer2.u_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Creative
import com.smaato.sdk.video.vast.parser.CompanionAdsParser
import com.smaato.sdk.video.vast.parser.CreativeParser
import com.smaato.sdk.video.vast.parser.ParseResult
import com.yandex.mobile.ads.impl.co0
import com.yandex.mobile.ads.impl.tw
import com.yandex.mobile.ads.impl.ub_2

import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.PlaybackException
import io.bidmachine.util.Executable
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth

import q2.h

import w2.j

// eventType selects which of the callbacks an instance forwards to.
public class m_2
constructor(val eventType: Int, val target: Any?, val argument: Any?) :
    ListenerSet.Event<Any>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    Consumer<Any?>,
    com.applovin.impl.d.b<Activity>,
    NonNullConsumer<Any>,
    co0.a_2<Any>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any>,
    Executable<Any>,
    OnCompleteListener<Any>,
    s2.a_2.a_3<Any>,
    m4.m_2.b<Any> {
  // Codes 0, 1 and 2 go to the androidx collector, 8 goes to tw.t, and 9 and 10 go to the
  // bidmachine collector. Every other code, such as 3 or 11, falls through to the Metadata handler
  // R.
  override public fun invoke(listener: Any) {
    when (eventType) {
      0 ->
          DefaultAnalyticsCollector.I(
              target as AnalyticsListener.EventTime, argument as Exception, listener as AnalyticsListener)
      1 ->
          DefaultAnalyticsCollector.V(
              target as AnalyticsListener.EventTime, argument as MediaLoadData, listener as AnalyticsListener)
      2 ->
          DefaultAnalyticsCollector.l(
              target as AnalyticsListener.EventTime,
              argument as DecoderCounters,
              listener as AnalyticsListener)
      8 ->
          tw.t(
              target as ub_2.a_2, argument as Exception, listener as ub_2)
      9 ->
          io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.l0(
              target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
              argument as PlaybackException,
              listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)
      10 ->
          io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.r0(
              target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
              argument as io.bidmachine.media3.exoplayer.DecoderCounters,
              listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)
      else ->
          io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.R(
              target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
              argument as Metadata,
              listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)
    }
  }

  // This callback ignores eventType and always forwards to p_2.b with the activity.
  override public fun a(activity: Activity) {
    com.applovin.impl.p_2.b(
        target as com.applovin.impl.m_2, argument as k, activity as MaxDebuggerAdUnitDetailActivity)
  }

  // Passes this instance and the context to io.bidmachine.util.a_2.a and returns whatever Boolean
  // it gives back.
  override public fun executeSafely(context: Any?): Boolean = io.bidmachine.util.a_2.a(this, context)

  // The incoming flags are merged with source.f through w2.b.b_2 before the listener sees them, so
  // the listener gets the combined value.
  override public fun b(listener: Any, flags: m4.i) {
    val source = target as j
    (listener as w2.b).b(argument as u_2, w2.b.b_2(flags, source.f))
  }

  // Code 4 goes to the embedding callback and 6 goes to the companion-ads parser. Any other code
  // is treated as a creative parse result.
  override public fun accept(result: Any?) {
    when (eventType) {
      4 ->
          EmbeddingCompat.a(
              target as EmbeddingInterfaceCompat.EmbeddingCallbackInterface,
              argument as EmbeddingCompat,
              result as List<*>)
      6 -> CompanionAdsParser.b(target as List<*>?, argument as List<*>, result as ParseResult<*>)
      else ->
          CreativeParser.c(
              target as Creative.Builder, argument as List<*>, result as ParseResult<Creative.Builder>)
    }
  }

  // The Iterable in argument is handed to c.L on the target, and the result is always null.
  override public fun execute(): Any? {
    (target as h).c.L(argument as Iterable<*>)
    return null
  }

  // The context parameter is expected to be an Error, which is forwarded with the two stored
  // values.
  override public fun execute(context: Any?) {
    io.bidmachine.rendering.internal.controller.b.a(
        target as io.bidmachine.rendering.internal.controller.b,
        argument as io.bidmachine.rendering.internal.controller.e,
        context as io.bidmachine.rendering.model.Error)
  }

  // The factory's element type is erased at runtime, so the list is passed through as is.
  override public fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): List<Nothing> =
      DefaultTrackSelector.b(
          target as DefaultTrackSelector.Parameters,
          argument as String,
          rendererIndex,
          trackGroup,
          formatSupport) as List<Nothing>

  // Code 13 goes to the Firebase auth user handler and 14 goes to the token branch. Every other
  // code is handled by the y7.k0_2 target.
  override public fun onComplete(task: Task<Any>) {
    when (eventType) {
      13 ->
          FlutterFirebaseAuthUser.s(
              argument as FirebaseUser, target as GeneratedAndroidFirebaseAuth.Result<Any>, task)
      14 -> {
        val owner = target as lh.c
        val result = argument as MethodChannel.Result
        // A null token is stored as an empty string, so owner.e is never set to null here. The
        // reply to result is posted to handler owner.d instead of being sent on this thread.
        if (task.isSuccessful()) {
          val token = task.result as String?
          owner.e = token ?: ""
          val handler = owner.d
          val runnable = androidx.browser.trusted.i(11, result, owner)
          handler.post(runnable)
        } else {
          val handler2 = owner.d
          val runnable2 = androidx.fragment.app.a_2(20, result, task)
          handler2.post(runnable2)
        }
      }
      else ->
          with(target as y7.k0_2) {
            if (task.isSuccessful()) {
              // On success, f gets the result of the task held in argument, not this task's
              // result. Task.getResult throws if that other task has not completed successfully.
              f.setResult((argument as Task<*>).result)
            } else {
              a(task)
            }
          }
    }
  }

}
