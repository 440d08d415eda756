package app.ads2

import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import math.puzzle.games.crossmath.number.puzzles.free.MainActivity
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import start.DartSide
import start.Host
import start.PigeonCodec

/** Starts the app and plays Dart on the fusion ads channels. */
abstract class FusionAdsTestBase {
    lateinit var controller: ActivityController<MainActivity>
    lateinit var dart: DartSide
    private val noFill = mutableListOf<String>()

    val plugin: FusionAdsFlutterPlugin get() = Host.engine.plugins.get(FusionAdsFlutterPlugin::class.java) as FusionAdsFlutterPlugin

    @Before
    fun launch() {
        controller = Host.launch()
        dart = DartSide(Host.engine)
        dart.call(EVENTS, "listen", null, CODEC)
    }

    @After
    fun close() {
        noFill.forEach { AppLovinSdk.setNoFill(it, false) }
        controller.pause().stop().destroy()
    }

    fun noFill(unit: String, none: Boolean = true) {
        noFill += unit
        AppLovinSdk.setNoFill(unit, none)
    }

    /** A host API call: its reply list. */
    fun host(method: String, vararg args: Any?) =
        dart.send("dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.$method", args.toList(), PigeonCodec) as List<*>

    fun initialize(profile: String = """{"ad_platforms":["MAX"],"max_sdk_key":"KEY"}""") = host("initialize", profile)

    /** Creates and initializes an engine of the default strategy on MAX; its id. */
    fun engine(format: String, unit: String): Long {
        val id = host("create${format}Ad", """{"strategy":0,"config":{"ad_platform":"MAX","ad_unit_id":"$unit"}}""")[0] as Long
        host("initialize${format}Ad", id)
        return id
    }

    /** The MAX ad views on the activity's screen. */
    fun adViews(): List<MaxAdView> = views(MaxAdView::class.java)

    /** The views of a type on the activity's screen. */
    fun <T : View> views(type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        fun walk(v: View) {
            if (type.isInstance(v)) found += type.cast(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(controller.get().window.decorView)
        return found
    }

    /** The events Dart got since the last call, by their class, and forgets them. */
    fun events(): List<String> = dart.received.filter { it.startsWith("event $EVENTS") }
        .map { it.substringAfter(": ").substringBefore("(") }.also { dart.received.clear() }

    companion object {
        const val EVENTS = "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsPlatformEventChannel.fusionAdPlatformEvents"
    }
}
