/*
 * Adapts one captured receiver to many callback interfaces, so a single instance can serve as a
 * listener event, predicate, function, consumer, lazy value, task listener, message handler or
 * continuation. Only invoke, apply and onMessage read the selector fixed at construction; every
 * other method ignores it and casts the receiver to a single type. Every method casts the
 * receiver, and usually its arguments, to the type its handler expects, so a selector that doesn't
 * match the receiver's type fails with a ClassCastException at the first call. The class holds no
 * mutable state of its own; any state that changes lives in the receiver.
 */
package androidx.media3.common

import android.app.Activity
import androidx.arch.core.util.Function
import androidx.media3.common.util.ListenerSet
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPlaceholderRule
import androidx.window.extensions.core.util.function.Predicate
import com.applovin.impl.g4_2
import com.applovin.impl.r1
import com.applovin.impl.v4_2
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.c
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout
import com.yandex.div.internal.widget.tabs.TabView
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi
import io.flutter.plugins.inapppurchase.Messages
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient

/** Shared callback; [selector] picks which handler is run for the captured [receiver]. */
class z_2(
	@JvmField val receiver: Any?,
	@JvmField val selector: Int
) : ListenerSet.Event<Any?>,
	Predicate<Any?>,
	g4_2.b<Any?, Any?>,
	Function<Any?, Any?>,
	LoginClient.OnCompletedListener,
	LazyValue<Any?>,
	io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
	Consumer<Any?>,
	OnCompleteListener<Any?>,
	BasicMessageChannel.MessageHandler<Any?>,
	SuccessContinuation<Any?, Any?>,
	TabView.a_2,
	se.d,
	m4.m_2.a_2<Any?>,
	rj.n {
	/**
	 * Selectors 0, 7 and 8 hand the receiver and listener to static player helpers. Any other
	 * selector, including ones chosen for other interfaces, treats the listener as a
	 * track-selection listener and reports the receiver as the new parameters. For example,
	 * selector 5 lands in the else branch.
	 */
	override fun invoke(listener: Any?) {
		when (selector) {
			0 -> SimpleBasePlayer.F(receiver as MediaMetadata?, listener as Player.Listener?)
			7 -> io.bidmachine.media3.common.SimpleBasePlayer.Z(receiver as io.bidmachine.media3.common.SimpleBasePlayer.State?, listener as io.bidmachine.media3.common.Player.Listener?)
			8 -> io.bidmachine.media3.common.SimpleBasePlayer.g0(receiver as io.bidmachine.media3.common.MediaMetadata?, listener as io.bidmachine.media3.common.Player.Listener?)
			else -> (listener as com.google.android.exoplayer2.u_2.c).onTrackSelectionParametersChanged(receiver as i4.l_2?)
		}
	}

	/**
	 * Both extra values are cast to Void?, so only null can be passed for them without a
	 * ClassCastException.
	 */
	override fun a(dialog: Boolean, alertTitle: Any?, alertMessage: Any?) {
		r1.l(receiver as r1?, dialog, alertTitle as Void?, alertMessage as Void?)
	}

	/**
	 * Ignores the selector and passes each CuesWithTiming item straight to the receiver's c.
	 */
	override fun accept(t: Any?) {
		(receiver as com.google.common.collect.g.a_2).c(t as CuesWithTiming?)
	}

	/**
	 * Selector 3 goes to the static helper with the value cast to v4_2. Any other selector invokes
	 * the receiver as c and casts the result to km.a_2, so a result of another type throws.
	 */
	override fun apply(x: Any?): Any? {
		return when (selector) {
			3 -> com.applovin.impl.sdk.ad.b.f(receiver as com.applovin.impl.sdk.ad.b?, x as v4_2?)
			else -> (receiver as c).invoke(x) as km.a_2
		}
	}

	/**
	 * The tab layout's static helper computes the int from the receiver.
	 */
	override fun b(): Int {
		return BaseIndicatorTabLayout.e(receiver as BaseIndicatorTabLayout?)
	}

	/**
	 * Nothing is cached here, so each get call recomputes the value from the receiver's cache
	 * type.
	 */
	override fun get(): Any? {
		return AdaptiveRenderingParamsKt.a(receiver as Rendering.CacheType?)
	}

	override fun onCompleted(result: LoginClient.Result) {
		LoginFragment.c(receiver as LoginFragment?, result)
	}

	/**
	 * Forwards the finished task, successful or not, together with the captured result object.
	 */
	override fun onComplete(task: Task<Any?>) {
		FlutterFirebaseAuthUser.n(receiver as GeneratedAndroidFirebaseAuth.VoidResult?, task)
	}

	/**
	 * Selectors 11 to 18 each send a channel message to a different host API's static handler, and
	 * any other selector goes to the web view client handler. The casts for 16, 17, 18 and else
	 * are to non-null types, so a null receiver throws a NullPointerException there.
	 */
	override fun onMessage(delegateReply: Any?, reply: BasicMessageChannel.Reply<Any?>) {
		when (selector) {
			11 -> FirebaseAuthHostApi.r((receiver as FirebaseAuthHostApi?), delegateReply, reply)
			12 -> FirebaseAuthUserHostApi.o((receiver as FirebaseAuthUserHostApi?), delegateReply, reply)
			13 -> MultiFactorUserHostApi.e((receiver as MultiFactorUserHostApi?), delegateReply, reply)
			14 -> Messages.InAppPurchaseApi.g((receiver as Messages.InAppPurchaseApi?), delegateReply, reply)
			15 -> io.flutter.plugins.pathprovider.a_2.d((receiver as io.flutter.plugins.pathprovider.Messages.PathProviderApi?), delegateReply, reply)
			16 -> PigeonApiClientCertRequest.Companion.b((receiver as PigeonApiClientCertRequest), delegateReply, reply)
			17 -> PigeonApiHttpAuthHandler.Companion.b((receiver as PigeonApiHttpAuthHandler), delegateReply, reply)
			18 -> PigeonApiWebSettings.Companion.p((receiver as PigeonApiWebSettings), delegateReply, reply)
			else -> PigeonApiWebViewClient.Companion.a((receiver as PigeonApiWebViewClient), delegateReply, reply)
		}
	}

	/**
	 * Decides whether the activity passes the receiver's placeholder rule.
	 */
	override fun test(x: Any?): Boolean {
		return EmbeddingAdapter.d(receiver as SplitPlaceholderRule?, x as Activity?)
	}

	/**
	 * Ignores the input and returns an already completed task holding the receiver, so the chained
	 * task yields the captured value whatever the previous result was.
	 */
	override fun then(input: Any?): Task<Any?> {
		return Tasks.forResult<Any?>(receiver as com.google.firebase.remoteconfig.internal.c.a_2?)
	}

	override fun a(e: Exception) {
		// The receiver must be a ud.b, or the cast throws.
		val holder = receiver as ud.b
		// The exception is added to holder.b before holder.a.a runs, so that collection already
		// contains it during the call.
		holder.b.add(e)
		holder.a.a(e)
	}
}
