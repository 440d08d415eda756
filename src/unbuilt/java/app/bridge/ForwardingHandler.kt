/*
 * Maps many unrelated single-method callback interfaces onto one class. Each override casts the
 * captured target, and usually its argument, to the type that callback needs. It then passes them
 * to one static or instance method. kind is read only by accept, invoke, onMessage and test, and
 * the other overrides ignore it. A target or argument of the wrong type fails with
 * ClassCastException only when the callback fires, not when the handler is built.
 */
package app.bridge

import android.util.Pair
import android.view.View
import androidx.arch.core.util.Function
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.text.CuesWithTiming
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairRule
import androidx.window.extensions.core.util.function.Predicate
import com.applovin.impl.d0_2
import com.applovin.impl.r1
import com.applovin.impl.v4_2
import com.google.android.exoplayer2.u_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.g
import com.google.firebase.firestore.FirebaseFirestore
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker
import com.yandex.mobile.ads.impl.hl1
import app.ads2.FusionAdsFlutterPlugin
import fusionads.wrapError
import io.bidmachine.Executable
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiSslErrorHandler
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import io.flutter.util.ViewUtils
import m4.m_2
import net.pubnative.lite.sdk.db.DBManager
import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import app.events.c
import rj.f_2
import v2.w_2
import firestore.query.c0_2

// Forwards every callback to the captured target; kind selects the target where one callback serves several.
@Suppress("UNCHECKED_CAST")
class ForwardingHandler(private val target: Any?, private val kind: Int) :
    ViewUtils.ViewVisitor,
    ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    Consumer<Any?>,
    Predicate<Any?>,
    d0_2.c,
    Function<Any?, Any?>,
    hl1.b,
    com.smaato.sdk.core.util.fi.Predicate<Any?>,
    com.yandex.div.internal.widget.tabs.b.f_2,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
    Executable<Any?>,
    OnCompleteListener<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnSuccessListener<Any?>,
    OnDatabaseResetListener,
    s2.a_2.a_3<Any?>,
    f_2,
    m_2.a_2<Any?>,
    Continuation<Any?, Any?> {

  /**
   * Passes the target as first argument and the view unchanged to r1.n; nothing is returned.
   */
  override fun a(view: View) {
    r1.n(target as r1, view)
  }

  /**
   * Kind 3 expects a CuesWithTiming and gives it to the target's c. Every other kind treats the
   * target as a one-argument function and passes o through unchanged, null included.
   */
  override fun accept(o: Any?) {
    when (kind) {
      3 -> {
        val timing = o as CuesWithTiming
        (target as g.a_2).c(timing)
      }
      else -> (target as ug.f_2).invoke(o)
    }
  }

  override fun apply(o: Any?): Any? {
    // Both the target and o must match the applovin types, or the cast throws before g runs.
    return com.applovin.impl.sdk.ad.b.g(target as com.applovin.impl.sdk.ad.b, o as v4_2)
  }

  override fun create(
    rendererIndex: Int,
    group: TrackGroup,
    formatSupport: IntArray
  ): List<Nothing> {
    // The unchecked cast to List<Nothing> only fits the Factory's generic return type. The list's
    // elements are not checked here.
    return DefaultTrackSelector.a(
      target as DefaultTrackSelector.Parameters,
      rendererIndex,
      group,
      formatSupport
    ) as List<Nothing>
  }

  override fun execute(): Any? {
    // Takes no argument and returns whatever the target's h returns.
    return (target as c).h()
  }

  override fun invoke(o: Any?) {
    // Kinds 1 and 10 call the same-shaped helper on two separate player classes, with the target
    // as the state and o as the listener. Any other kind treats o as the listener and reports the
    // target's f field to its onPlayerError.
    when (kind) {
      1 -> SimpleBasePlayer.v(target as SimpleBasePlayer.State, o as Player.Listener)
      10 -> io.bidmachine.media3.common.SimpleBasePlayer.m(
        target as io.bidmachine.media3.common.SimpleBasePlayer.State,
        o as io.bidmachine.media3.common.Player.Listener
      )
      else -> (o as u_2.c).onPlayerError((target as w_2).f)
    }
  }

  override fun onComplete(task: Task<Any?>) {
    // Hands the target result object and the finished task to FlutterFirebaseAuthUser.k.
    FlutterFirebaseAuthUser.k(target as GeneratedAndroidFirebaseAuth.Result<Any?>, task)
  }

  /**
   * Does not look at which database was reset; it calls nukeTable on the DBManager target.
   */
  override fun onDatabaseReset() {
    (target as DBManager).nukeTable()
  }

  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    // Kinds 13 to 22 each pass message and reply untouched to one generated host-API handler,
    // which then has to send the reply. Any other kind runs the plug-in branch below.
    when (kind) {
      13 -> GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.v(
        target as GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi, message, reply
      )
      14 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.c(
        target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply
      )
      15 -> GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi.r(
        target as GeneratedAndroidFirebaseFirestore.FirebaseFirestoreHostApi, message, reply
      )
      16 -> Messages.InAppPurchaseApi.k(target as Messages.InAppPurchaseApi, message, reply)
      17 -> io.flutter.plugins.urllauncher.a_2.b(
        target as io.flutter.plugins.urllauncher.Messages.UrlLauncherApi, message, reply
      )
      18 -> PigeonApiCookieManager.Companion.a(target as PigeonApiCookieManager, message, reply)
      19 -> PigeonApiSslErrorHandler.Companion.a(target as PigeonApiSslErrorHandler, message, reply)
      20 -> PigeonApiWebChromeClient.Companion.c(target as PigeonApiWebChromeClient, message, reply)
      21 -> PigeonApiWebSettings.Companion.h(target as PigeonApiWebSettings, message, reply)
      22 -> PigeonApiWebView.Companion.q(target as PigeonApiWebView, message, reply)
      else -> {
        val plugin = target as FusionAdsFlutterPlugin
        val wrapped: List<Any?> = try {
          // A null controller or a null SDK is skipped, and the call still replies with success.
          plugin.controller?.a(true)
          val sdk = plugin.fusionAdsSdk
          if (sdk != null) {
            sdk.d_3.a(false)
          }
          // The success reply is a one-element list holding null, and wrapError builds the error
          // reply. Since Throwable is caught, reply is sent exactly once either way.
          listOf(null)
        } catch (e1: Throwable) {
          wrapError(e1)
        }
        reply.reply(wrapped)
      }
    }
  }

  /**
   * Forwards o, null included, to the target's invoke.
   */
  override fun onSuccess(o: Any?) {
    (target as gg.e).invoke(o)
  }

  override fun run(view: View): Boolean {
    // target must be an array of View classes; the Boolean from ViewUtils.b is returned as is.
    return ViewUtils.b(target as Array<Class<out View>>, view)
  }

  override fun test(o: Any?): Boolean {
    // Kind 4 expects o to be an android.util.Pair checked against the SplitPairRule target. Every
    // other kind expects a Class checked by the AppConfigChecker target.
    return when (kind) {
      4 -> EmbeddingAdapter.h(target as SplitPairRule, o as Pair<*, *>)
      else -> AppConfigChecker.b(target as AppConfigChecker, o as Class<*>)
    }
  }

  override fun then(task: Task<Any?>): Any? {
    val firestore = target as FirebaseFirestore
    // task.result throws if the task failed, so that failure leaves this continuation. A null
    // result gives null and g is not called.
    val result = task.result as c0_2?
    return if (result != null) com.google.firebase.firestore.g(result, firestore) else null
  }

  override fun a(hl: hl1, param1: Int) {
    // Forwards the hl1 value and the int unchanged, with the target first.
    com.monetization.ads.exo.offline.c.a(target as com.monetization.ads.exo.offline.c, hl, param1)
  }

  /**
   * Adds the view to the target set. A view already there leaves the set as it was, and an o that
   * is not a View fails the cast.
   */
  override fun execute(o: Any?) {
    (target as HashSet<View>).add(o as View)
  }

  /**
   * Returns the target list object itself, so later changes to that list show through to callers.
   */
  override fun a(): List<*> {
    return target as ArrayList<*>
  }
}
