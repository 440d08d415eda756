/*
 * Drives the app.guru.guru_platform_data method channel through DartSide against a launched
 * MainActivity. It covers screen flags and brightness on the window, cutout data, notification
 * channels, installed apps, time zones, the advertising id and GDPR consent. Each reply is either
 * a value or a FlutterException, whose code often names the method that failed. launch runs before
 * each test, and close makes the advertising id available again and tears the activity down.
 */
package guru.platform

import android.app.NotificationManager
import android.content.Context
import android.view.WindowManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.flutter.plugin.common.FlutterException
import math.puzzle.games.crossmath.number.puzzles.free.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.DartSide
import start.Host
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PlatformDataPluginTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var dart: DartSide

    private fun call(method: String, arguments: Any? = null) = dart.call("app.guru.guru_platform_data", method, arguments)

    @Before
    fun launch() {
        controller = Host.launch()
        dart = DartSide(Host.engine)
    }

    @After
    fun close() {
        AdvertisingIdClient.setAvailable(true)
        controller.pause().stop().destroy()
    }

    @Test
    fun screenKeepsOnAndSetsAndResetsTheBrightness() {
        val window = controller.get().window
        assertEquals(true, call("keep_screen_on", mapOf("on" to true)))
        // keep_screen_on sets FLAG_KEEP_SCREEN_ON on the activity window.
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertEquals(true, call("is_kept_screen_on"))
        // Without an on argument the call answers false.
        assertEquals(false, call("keep_screen_on"))
        assertEquals(true, call("keep_screen_on", mapOf("on" to false)))
        assertEquals(false, call("is_kept_screen_on"))

        assertEquals(true, call("set_brightness", mapOf("brightness" to 0.25)))
        // The override is read back from the window, and reset returns it to
        // BRIGHTNESS_OVERRIDE_NONE.
        assertEquals(0.25, call("get_brightness") as Double, 1e-6)
        assertEquals(true, call("reset_brightness"))
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, window.attributes.screenBrightness)
        // Without an override the system's 0 to 255 setting is read.
        assertEquals(128 / 255.0, call("get_brightness") as Double, 1e-6)
    }

    @Test
    fun aScreenWithoutCutoutHasNoInsetsAndNoRects() {
        // The test display has no cutout, so all four insets are 0.0 and the rect list is empty.
        assertEquals(false, call("is_cutout_screen"))
        assertEquals(mapOf("top" to 0.0, "bottom" to 0.0, "left" to 0.0, "right" to 0.0), call("get_cutout_insets"))
        assertEquals(emptyList<Any>(), call("get_cutout_bounding_rects"))
    }

    @Test
    fun smallQueriesAnswerAndMistakesGetErrors() {
        assertEquals(true, call("create_notification_channel", mapOf("channel_id" to "daily", "channel_name" to "Daily", "importance" to NotificationManager.IMPORTANCE_HIGH)))
        val channel = (controller.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("daily")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        // Without channel_id the call fails, with the method name as the code.
        assertEquals("create_notification_channel", (call("create_notification_channel", mapOf("channel_name" to "x")) as FlutterException).code)

        assertEquals(true, call("is_app_installed", mapOf("package_name" to Host.app.packageName)))
        assertEquals(false, call("is_app_installed", mapOf("package_name" to "com.example.absent")))
        assertEquals(TimeZone.getDefault().id, call("getLocalTimezone"))
        // The list of time zone ids includes Europe/Paris.
        assertTrue((call("getAvailableTimezones") as List<*>).contains("Europe/Paris"))
        // get_observatory_uri answers null here.
        assertEquals(null, call("get_observatory_uri"))
        val unknown = call("no_such") as FlutterException
        // An unknown method gets an error, not a not-implemented reply: code not impl!!!, a
        // message naming the method, and empty details.
        assertEquals(listOf("not impl!!!", "no_such not impl!", ""), listOf(unknown.code, unknown.message, unknown.details))

        // Once the engine is detached from the activity, calls answer no_activity.
        Host.engine.detachFromActivity()
        assertEquals("no_activity", (call("getLocalTimezone") as FlutterException).code)
    }

    @Test
    fun theAdvertisingIdIsReadOffTheMainThreadAndItsFailureIsAnError() {
        // DartSide waits up to a second for the reply, so an answer made on another thread still
        // arrives; a second call returns the same id.
        val id = call("get_google_ad_id") as String
        assertEquals(id, call("get_google_ad_id"))
        // With Play services unavailable the call fails, with the method name as the code.
        AdvertisingIdClient.setAvailable(false)
        val error = call("get_google_ad_id") as FlutterException
        assertEquals("get_google_ad_id", error.code)
        assertEquals("Google Play services not available", error.message)
    }

    @Test
    fun consentIsRequestedShownResetAndItsPurposesRead() {
        // Before any consent request, the purpose consents string is empty.
        assertEquals("", call("get_purpose_consents"))

        // No consent asked yet: there are no privacy options to show.
        assertEquals("show_privacy_options_form", (call("show_privacy_options_form") as FlutterException).code)
        // In the EEA the form shows and consent is obtained (3); elsewhere it is not required (1).
        assertEquals(3, call("request_gdpr", mapOf("debug_geography" to 1, "test_device_id" to "TEST")))
        // After consent with debug_geography 1, each of the 11 purposes reads 1.
        assertEquals("11111111111", call("get_purpose_consents"))
        assertEquals(true, call("show_privacy_options_form"))
        // reset_gdpr clears the purposes, and again there are no privacy options to show.
        assertEquals(true, call("reset_gdpr"))
        assertEquals("", call("get_purpose_consents"))
        assertEquals("show_privacy_options_form", (call("show_privacy_options_form") as FlutterException).code)
        assertEquals(1, call("request_gdpr", mapOf("debug_geography" to 2)))

        controller.get().finish()
        // With the activity finished, the request answers -100.
        assertEquals(-100, call("request_gdpr", mapOf("debug_geography" to 1)))
    }
}
