/*
 * Adapts one stored set of untyped values to several unrelated callback interfaces. The
 * constructor keeps three values (target, argument, extra) and a kind code. Each callback casts
 * those values to the types it expects and either forwards them to a static handler or does the
 * work inline. The caller must fill the values with the types the chosen callback expects, or the
 * cast throws ClassCastException when the callback fires. Only invoke reads kind.
 */
package androidx.media3.exoplayer.analytics

import android.content.Intent
import android.util.Log

import androidx.browser.trusted.h
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData

import com.applovin.impl.g4_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.q2_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.b0_2
import com.google.firebase.messaging.k
import com.yandex.mobile.ads.impl.co0
import com.yandex.mobile.ads.impl.go0
import com.yandex.mobile.ads.impl.ls0
import com.yandex.mobile.ads.impl.tw
import com.yandex.mobile.ads.impl.ub_2

import javax.inject.Provider

// kind selects which of the listener callbacks an instance forwards to.
public class g0_2
constructor(val target: Any?, val argument: Any?, val extra: Any?, val kind: Int) :
    ListenerSet.Event<Any>,
    g4_2.a_2<Any>,
    SuccessContinuation<Any, String>,
    co0.a_2<Any>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any>,
    Provider<Any> {
  // Kind 0 goes to the androidx collector and kind 3 goes to tw.K. Every other kind, for example 1
  // or 2, goes to the bidmachine collector.
  override public fun invoke(listener: Any) {
    when (kind) {
      0 ->
          DefaultAnalyticsCollector.p(
              target as AnalyticsListener.EventTime,
              argument as LoadEventInfo,
              extra as MediaLoadData,
              listener as AnalyticsListener)
      3 ->
          tw.K(
              target as ub_2.a_2,
              argument as go0,
              extra as ls0,
              listener as ub_2)
      else ->
          io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.N(
              target as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
              argument as io.bidmachine.media3.exoplayer.source.LoadEventInfo,
              extra as io.bidmachine.media3.exoplayer.source.MediaLoadData,
              listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)
    }
  }

  // The cursor is added to helper.d before it is returned, so the helper keeps a reference to it.
  // The cursor is not closed here.
  override public fun get(): Any {
    val helper = target as ze.c
    val str = argument as String
    val selectionArgs = extra as Array<String>
    val cursor = helper.b_3.rawQuery(str, selectionArgs)
    helper.d.add(cursor)
    return cursor
  }

  // A null result passes through, because it is cast to String? rather than String.
  override public fun a(result: Any?) {
    MediationServiceImpl.f(
        target as MediationServiceImpl,
        argument as q2_2,
        extra as com.applovin.impl.mediation.ads.a_2.a_3,
        result as String?)
  }

  // The new token is stored first, then compared with the cached entry held in extra.
  override public fun then(result: Any?): Task<String> {
    val fm = target as FirebaseMessaging
    val str = argument as String
    val token = extra as b0_2.a_2?
    val str2 = (result as String).toString()
    val store: b0_2 = FirebaseMessaging.e(fm.c)
    val keyPart = fm.f()
    val extraInfo = fm.j.a()
    // Locks on the store so that concurrent writes to the same preferences happen one at a time.
    // commit() writes synchronously before the lock is released.
    synchronized(store) {
      val serialized = b0_2.a_2.a(System.currentTimeMillis(), str2, extraInfo)
      // If serialization gives null, nothing is stored, but the token is still compared and
      // returned.
      if (serialized != null) {
        val edit = store.a.edit()
        edit.putString(b0_2.a(keyPart, str), serialized)
        edit.commit()
      }
    }
    // The broadcast is sent only when there is no cached entry or the cached token differs. A
    // cached "abc" and a new "abc" skip it.
    if (token == null || str2 != token.a) {
      val app = fm.a
      app.a()
      if ("[DEFAULT]" == app.b_3) {
        // Level 3 is Log.DEBUG, so this message is built only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
          val sb = StringBuilder("Invoking onNewToken for app: ")
          app.a()
          h.k(sb, app.b_3, "FirebaseMessaging")
        }
        val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
        intent.putExtra("token", str2)
        k(fm.c).b(intent)
      }
    }
    // The token is returned as an already completed task, whether or not a broadcast was sent.
    return Tasks.forResult(str2)
  }

}
