/*
 * Adapts a selector plus captured receiver and payload to many callback interfaces. These cover
 * player analytics events, future completion, consent updates and form failures, bid tokens, VAST
 * parse results, track selection, ad SDK initialization and banner paid events. Most methods cast
 * both values and forward them, along with the callback's own arguments, to one static helper.
 * Only invoke and accept read the selector; onMolocoInitializationStatus and onPaidEvent contain
 * their own logic. A receiver or payload of the wrong type fails with a ClassCastException when
 * its method is first called.
 */
package androidx.media3.exoplayer.analytics

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.mediation.adapters.MolocoMediationAdapter
import com.google.ads.mediation.moloco.MolocoAdapterUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.moloco.sdk.publisher.Initialization
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Linear
import com.smaato.sdk.video.vast.model.Verification
import com.smaato.sdk.video.vast.parser.InLineParser
import com.smaato.sdk.video.vast.parser.LinearParser
import com.smaato.sdk.video.vast.parser.ParseResult
import com.smaato.sdk.video.vast.parser.VerificationParser
import com.yandex.mobile.ads.impl.ey
import com.yandex.mobile.ads.impl.tz1
import guru.ads.fusion.engine.AdType
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.exoplayer.audio.AudioSink
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin

/** Shared callback; [selector] picks which handler is run for the captured [receiver] and [payload]. */
class g(
	@JvmField val selector: Int,
	@JvmField val receiver: Any?,
	@JvmField val payload: Any?,
) : ListenerSet.Event<Any?>,
	CallbackToFutureAdapter.Resolver<Any?>,
	ConsentInformation.OnConsentInfoUpdateSuccessListener,
	UserMessagingPlatform.OnConsentFormLoadFailureListener,
	MolocoBidTokenListener,
	NonNullConsumer<Any?>,
	ey.g.a_2,
	MolocoInitializationListener,
	io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
	OnCompleteListener<Any?>,
	OnPaidEventListener {
	/**
	 * Selectors 0 and 1 go to the androidx analytics collector, and 11 and 12 go to the other
	 * collector. Any other selector reports the payload as TrackSelectionParameters, so a
	 * different payload type throws.
	 */
	override fun invoke(listener: Any?) {
		when (selector) {
			0 -> DefaultAnalyticsCollector.j0(receiver as AnalyticsListener.EventTime?, payload as Player.Commands?, listener as AnalyticsListener?)
			1 -> DefaultAnalyticsCollector.i(receiver as AnalyticsListener.EventTime?, payload as PlaybackException?, listener as AnalyticsListener?)
			11 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.s(receiver as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?, payload as String?, listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?)
			12 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.H(receiver as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?, payload as AudioSink.AudioTrackConfig?, listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?)
			else -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.q(receiver as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?, payload as TrackSelectionParameters?, listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?)
		}
	}

	override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
		// Whatever the helper returns is passed back from attachCompleter unchanged.
		return CoroutineAdapterKt.a(receiver as jl.s0<*>?, payload, completer)
	}

	override fun onConsentInfoUpdateSuccess() {
		// On a successful consent update, the consent information and the pending request go to
		// GdprHelper.d.
		GdprHelper.d(receiver as ConsentInformation?, payload as ConsentRequest?)
	}

	override fun a(rendererIndex: Int, group: tz1, support: IntArray): List<*>? {
		// The renderer index, track group and support array are passed on together with the
		// captured string.
		return ey.e(receiver as ey.c?, payload as String?, rendererIndex, group, support)
	}

	override fun onConsentFormLoadFailure(error: FormError) {
		com.applovin.impl.privacy.cmp.a_2.b((receiver as com.applovin.impl.privacy.cmp.a_2?), (payload as com.applovin.impl.privacy.cmp.a_2.a_3?), error)
	}

	override fun onBidTokenResult(bidToken: String?, error: MolocoAdError.ErrorType?) {
		// Both the token and the error type may be null, and both are forwarded as they are.
		MolocoMediationAdapter.h((receiver as MolocoMediationAdapter?), (payload as MaxSignalCollectionListener?), bidToken, error)
	}

	override fun onComplete(task: Task<Any?>) {
		FlutterFirebaseAnalyticsPlugin.l(receiver as FlutterFirebaseAnalyticsPlugin?, payload as Function1<Any?, Unit>?, task)
	}

	override fun accept(value: Any?) {
		// Every branch needs the value to be a ParseResult or null.
		val resultObject = value as ParseResult<*>?
		when (selector) {
			// Selector 6 goes to the inline parser with two lists, 7 goes to the linear builder,
			// and any other selector goes to the verification builder.
			6 -> InLineParser.j(receiver as List<*>?, payload as List<*>?, resultObject)
			7 -> LinearParser.a(receiver as Linear.Builder?, payload as List<*>?, resultObject)
			else -> VerificationParser.f(receiver as Verification.Builder?, payload as List<*>?, resultObject)
		}
	}

	override fun onMolocoInitializationStatus(status: MolocoInitStatus) {
		// Only a SUCCESS status reaches the age-restriction step; any other status reports a
		// failure.
		if (status.initialization == Initialization.SUCCESS) {
			// Age restriction is set to true if either the child-directed flag or the under-age
			// flag equals 1. It is set before the success callback runs, so code reacting to
			// success sees it already applied.
			MolocoAdapterUtils.setMolocoIsAgeRestricted(
				MobileAds.getRequestConfiguration().tagForChildDirectedTreatment == 1 ||
					MobileAds.getRequestConfiguration().tagForUnderAgeOfConsent == 1
			)
			(payload as InitializationCompleteCallback).onInitializationSucceeded()
		} else {
			(payload as 
				InitializationCompleteCallback)
				.onInitializationFailed("Moloco SDK failed to initialize: " + status.description + ".")
		}
	}

	override fun onPaidEvent(adValue: AdValue) {
		// For example, a valueMicros of 2000 logs "Banner ad paid event: 2000".
		val message = "Banner ad paid event: " + adValue.valueMicros
		val ad = receiver as sf.i
		ad.n(message)
		val adType = AdType.Companion.Banner
		val provider = ad.i.b
		val responseInfo = (payload as AdView).responseInfo
		val position = ad.l
		// If ad.l is null, the placement in the record is null.
		val placement = position?.a
		// The record combines the ad's fields, the banner view's responseInfo, the AdValue and the
		// placement, and is handed to ad.i.
		ad.i(sf.a_2(
			ad.b_3,
			adType,
			provider,
			responseInfo,
			adValue,
			placement
		))
	}
}
