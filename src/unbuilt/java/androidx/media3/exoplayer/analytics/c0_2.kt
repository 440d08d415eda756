/*
 * Adapts a selector plus two captured values, receiver and payload, to several callback
 * interfaces; most methods cast both values and forward them to one static handler. Only invoke
 * and onComplete read the selector. apply does real work: it reads a capped batch of queued events
 * from a SQLite database, filling up from other priorities, and merges their stored metadata rows.
 * execute reports one error per map entry, and onPaidEvent builds a paid-event record for a medium
 * rectangle ad.
 */
package androidx.media3.exoplayer.analytics

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.media3.common.PlaybackException
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import guru.ads.fusion.engine.AdType
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.protobuf.Waterfall
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import k2.h
import k2.j
import net.pubnative.lite.sdk.DeviceInfo
import net.pubnative.lite.sdk.HyBid
import app.events.k
import sf.l_2

/** Shared callback; [selector] picks which handler is run for the captured [receiver] and [payload]. */
class c0_2(
	@JvmField val selector: Int,
	@JvmField val receiver: Any?,
	@JvmField val payload: Any?
) : ListenerSet.Event<Any?>,
	LazyValue<Any?>,
	io.bidmachine.media3.common.util.ListenerSet.Event<Any?>,
	OnCompleteListener<Any?>,
	DeviceInfo.Listener,
	s2.a_2.a_3<Any?>,
	k.a_2<Any?, Any?>,
	OnPaidEventListener,
	m4.m_2.a_2<Any?> {
	/**
	 * Selectors 0, 1 and 3 go to the analytics collectors' static helpers. Any other selector
	 * calls c on the listener cast to w2.b.
	 */
	override fun invoke(listener: Any?) {
		when (selector) {
			0 -> DefaultAnalyticsCollector.k0(receiver as AnalyticsListener.EventTime?, payload as PlaybackException?, listener as AnalyticsListener?)
			1 -> DefaultAnalyticsCollector.B(receiver as AnalyticsListener.EventTime?, payload as CueGroup?, listener as AnalyticsListener?)
			3 -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.h0(receiver as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?, payload as List<*>?, listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?)
			else -> (listener as w2.b).c(receiver as w2.b.a_2?, payload as w3.i?)
		}
	}

	// Loads events for the context, tops up from its other priorities, then attaches their stored metadata.
	override fun apply(db: Any?): Any? {
		val queue = receiver as k
		// The first query is for the payload's own priority, limited by queue.e.c(); that same
		// limit caps the total across all priorities.
		val events: ArrayList<r2.g> = queue.q(db as SQLiteDatabase, payload as j, queue.e.c())
		// Walks the priorities in declaration order and skips the one already fetched. For
		// example, with a limit of 10 and 7 events loaded, the next priority is asked for 3.
		for (priority in h2.e.values()) {
			if (priority == (payload as j).c) continue
			val numToFetch: Int = queue.e.c() - events.size
			// Stops as soon as the list is full, so later priorities are not queried.
			if (numToFetch <= 0) break
			events.addAll(
				queue.q(db, payload.d(priority), numToFetch))
		}
		val metadataMap: MutableMap<Long, MutableSet<k.b>> =
			HashMap<Long, MutableSet<k.b>>()
		// Builds a clause such as event_id IN (4,9,12) by appending the ids directly; with no
		// events it becomes event_id IN ().
		val queryBuilder =
			StringBuilder("event_id IN (")
		for (i in events.indices) {
			queryBuilder.append(events[i].b())
			if (i < events.size - 1) {
				queryBuilder.append(',')
			}
		}
		queryBuilder.append(')')
		val cursor: Cursor = db.query(
			"event_metadata",
			arrayOf("event_id", "name", "value"),
			queryBuilder.toString(),
			null,
			null,
			null,
			null
		)
		try {
			while (cursor.moveToNext()) {
				val eventId: Long = cursor.getLong(0)
				// Groups metadata rows by event id, creating each event's set on first sight.
				var metadata: MutableSet<k.b>? =
					metadataMap[eventId]
				if (metadata == null) {
					metadata = HashSet()
					metadataMap[eventId] = metadata
				}
				metadata.add(k.b(cursor.getString(1), cursor.getString(2)))
			}
		} finally {
			// The cursor is closed in finally, so it is released even if reading a row throws.
			cursor.close()
		}
		// A list iterator lets each enriched event replace the original in place, which keeps the
		// list order.
		val it = events.listIterator()
		while (it.hasNext()) {
			var event: r2.g = it.next()
			// Events without metadata rows are returned unchanged.
			if (!metadataMap.containsKey(event.b())) continue
			// Copies the event's existing object through m(), adds every name and value pair, and
			// rebuilds the event with the same b() and c().
			val metadataObject: h.a_2 = event.a().m()
			for (metadata in metadataMap[event.b()]!!) {
				metadataObject.a(metadata.a, metadata.b)
			}
			event = r2.b(event.b(), event.c(), metadataObject.b())
			it.set(event)
		}
		return events
	}

	override fun onInfoLoaded() {
		// Once device info is loaded, the captured string and listener are passed to HyBid.b.
		HyBid.b(receiver as String?, payload as HyBid.InitialisationListener?)
	}

	override fun execute(): Any? {
		val uploader = receiver as q2.h
		for (ex in (payload as HashMap<*, *>).entries) {
			// Each map value must be an Int, or the cast throws; it is widened to Long.
			val adLoadDuration: Long = (ex.value as Int).toLong()
			// Example: an entry "x" to 250 calls k(250L, INVALID_PAYLOD, "x").
			uploader.i.k(
				adLoadDuration,
				n2.c.a_2.INVALID_PAYLOD,
				ex.key as String?
			)
		}
		// The method returns null after every entry is reported.
		return null
	}

	override fun get(): Any? {
		return InternalAd.b(receiver as InternalAd?, payload as Waterfall.Result.EstimatedPrice?)
	}

	override fun onComplete(da2: Task<Any?>) {
		// Selector 4 goes to the analytics plugin, and any other selector goes to the auth user
		// handler.
		when (selector) {
			4 -> FlutterFirebaseAnalyticsPlugin.i((receiver as FlutterFirebaseAnalyticsPlugin?), payload as Function1<Any?, Unit>?, da2)
			else -> FlutterFirebaseAuthUser.b((receiver as FirebaseUser?), payload as GeneratedAndroidFirebaseAuth.Result<Any?>?, da2)
		}
	}

	override fun onPaidEvent(adValue: AdValue) {
		// For example, a valueMicros of 1500 logs "MREC ad paid event: 1500".
		val message = "MREC ad paid event: " + adValue.valueMicros
		val ad = receiver as l_2
		ad.n(message)
		val adType = AdType.Companion.MRec
		val provider = ad.i.b
		val responseInfo = (payload as AdView).responseInfo
		val position = ad.l
		// If ad.l is null, the placement passed on is null.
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
