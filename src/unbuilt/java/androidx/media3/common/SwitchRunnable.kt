/*
 * Defers one of thirty actions, chosen by opcode, as a Runnable. When it runs, it casts receiver
 * and argument to the types that action needs and either passes them to a static helper or does
 * the work inline. The inline cases are the date-picker error message, the decoder-stats handoff
 * and the time-zone listing. Any opcode outside 0 to 28 runs the time-zone branch. A receiver or
 * argument of the wrong type throws only when run is called, not when the runnable is built.
 */
package androidx.media3.common

import android.content.Context
import android.os.Build
import android.webkit.WebView

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.b8_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.c
import com.applovin.impl.s2_2
import com.applovin.impl.sdk.n
import com.applovin.impl.sdk.r_2
import com.applovin.impl.t2_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.appsflyer.internal.AFj1uSDK
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.R
import com.google.android.material.datepicker.g0_2
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.n9_2
import com.ironsource.pa_2
import com.ironsource.z_2
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.unity3d.mediation.LevelPlayAdInfo
import com.yandex.mobile.ads.impl.bj0
import com.yandex.mobile.ads.impl.dm0
import com.yandex.mobile.ads.impl.i81
import com.yandex.mobile.ads.impl.jh1
import com.yandex.mobile.ads.impl.lk0
import com.yandex.mobile.ads.impl.ll_2
import com.yandex.mobile.ads.impl.ri0
import com.yandex.mobile.ads.impl.s6_2
import com.yandex.mobile.ads.impl.xq

import dispatch.ListenerDispatcher
import operation.PendingOperation
import guru.platform.PlatformDataPlugin
import stats.DecoderStats
import util.PlatformUtil

import io.bidmachine.media3.common.util.NetworkTypeObserver
import io.bidmachine.media3.exoplayer.DecoderCounters
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.firestore.streamhandler.TransactionStreamHandler

import java.time.ZoneId

import java.util.Date
import java.util.TimeZone

public class SwitchRunnable(public val opcode: Int, public val receiver: Any?, public val argument: Any?) : Runnable {
    override fun run() {
		// Opcodes 0 to 28 are matched exactly, and the casts in each branch define what the
		// constructor must have been given for that opcode.
		when (opcode) {
			0 -> SimpleBasePlayer.p(receiver as SimpleBasePlayer, argument as PendingOperation)
			1 -> AppLovinFullscreenActivity.a(receiver as AppLovinFullscreenActivity, argument as h2_2)
			2 -> b8_2.f(receiver as WebView, argument as String)
			3 -> l2_2.f(receiver as AppLovinAdVideoPlaybackListener, argument as AppLovinAd)
			4 -> MaxAdViewImpl.c(receiver as MaxAdViewImpl, argument as s2_2)
			5 -> c.a(receiver as c, argument as t2_2)
			6 -> n.b(receiver as n, argument as Long)
			7 -> r_2.a(receiver as r_2, argument as String)
			8 -> AFj1uSDK.a(receiver as AFj1uSDK, argument as Context)
			9 -> ProgressOutputStream.a(receiver as GraphRequestBatch.OnProgressCallback, argument as ProgressOutputStream)
			10 -> InAppPurchaseBillingClientWrapper.a(receiver as InAppPurchaseBillingClientWrapper, argument as Runnable)
			// Builds a three-line error on the picker's text layout: the generic invalid-format
			// text, the format hint filled with argument, and an example filled with the date from
			// g0_2.h() formatted by picker.d. Spaces in both inserted strings are replaced with
			// character 160 before they are shown.
			11 -> {
				val picker = receiver as com.google.android.material.datepicker.d
				val textInputLayout = picker.b
				val context = textInputLayout.getContext()
				val string = context.getString(R.string.mtrl_picker_invalid_format)
				val format = String.format(
					context.getString(R.string.mtrl_picker_invalid_format_use),
					(argument as String).replace(' ', 160.toChar())
				)
				val string2 = context.getString(R.string.mtrl_picker_invalid_format_example)
				val date = Date(g0_2.h().getTimeInMillis())
				textInputLayout.setError(
					string + "\n" + format + "\n" + String.format(string2, picker.d.format(date).replace(' ', 160.toChar()))
				)
				picker.a()
			}
			12 -> n9_2.b(receiver as n9_2, argument as IronSourceError)
			13 -> pa_2.f(receiver as LevelPlayAdInfo, argument as pa_2)
			14 -> z_2.j(receiver as z_2, argument as Map<*, *>)
			15 -> SmaatoSdkRepository.o(receiver as Consumer<*>, argument as Exception)
			16 -> bj0.c(receiver as bj0, argument as xq)
			17 -> i81.a(receiver as i81, argument as i81.b)
			18 -> jh1.b(receiver as jh1, argument as dm0)
			19 -> ll_2.e(receiver as ll_2, argument as s6_2)
			20 -> ri0.c(receiver as HashSet<*>, argument as lk0)
			21 -> NetworkTypeObserver.a(receiver as NetworkTypeObserver, argument as NetworkTypeObserver.Listener)
			22 -> AudioRendererEventListener.EventDispatcher.k(receiver as AudioRendererEventListener.EventDispatcher, argument as DecoderCounters)
			23 -> DownloadHelper.g(receiver as DownloadHelper, argument as DownloadHelper.Callback)
			24 -> io.bidmachine.rendering.internal.adform.video.a_2.F(receiver as io.bidmachine.rendering.internal.adform.video.a_2, argument as String)
			25 -> FlutterFirebaseCorePlugin.f(receiver as FlutterFirebaseCorePlugin, argument as TaskCompletionSource<*>)
			26 -> FlutterFirebaseCrashlyticsPlugin.j(receiver as Map<*, *>, argument as TaskCompletionSource<*>)
			27 -> TransactionStreamHandler.a(receiver as EventChannel.EventSink, argument as HashMap<*, *>)
			28 -> {
				val owner = receiver as ListenerDispatcher
				val lock = argument as DecoderStats
				// The empty synchronized block enters and leaves the DecoderStats monitor. It
				// therefore waits for any thread holding that lock and makes writes done under it
				// visible here before the stats are passed to player.r.
				synchronized(lock) {}
				val listener = owner.listener
				val sdkInt = PlatformUtil.sdkInt
				val player = listener.`this$0`
				player.r.a(lock)
				player.Q = null
			}
			else -> {
				// A non-PlatformDataPlugin argument throws here, before any zone IDs are gathered.
				argument as PlatformDataPlugin
				val arrayList = ArrayList<String>()
				// ZoneId exists only from API level 26, so older devices read the IDs from
				// TimeZone instead. Either way, the whole list goes to the MethodChannel result in
				// a single success call.
				if (Build.VERSION.SDK_INT >= 26) {
					ZoneId.getAvailableZoneIds().toCollection(arrayList)
				} else {
					TimeZone.getAvailableIDs().toCollection(arrayList)
				}
				(receiver as MethodChannel.Result).success(arrayList)
			}
		}
	}
}
