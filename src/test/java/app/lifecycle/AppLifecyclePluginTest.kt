/*
 * Checks the app lifecycle plugin's channels. The method channel answers getPlatformVersion. After
 * Dart listens on the event channel and calls start, pausing and stopping the activity sends
 * foreground and then background as events.
 */
package app.lifecycle

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.DartSide
import start.Host

@RunWith(RobolectricTestRunner::class)
class AppLifecyclePluginTest {
    @Test
    fun answersThePlatformVersionAndSendsForegroundAndBackgroundAfterStart() {
        val controller = Host.launch()
        val dart = DartSide(Host.engine)
        assertEquals("Android 15", dart.call("guru_applifecycle_flutter", "getPlatformVersion"))
        assertSame(DartSide.NotImplemented, dart.call("guru_applifecycle_flutter", "other"))

        dart.call("guru_applifecycle_flutter/app_state_event", "listen")
        // start sends no reply at all, not even null.
        assertSame(DartSide.NoReply, dart.call("guru_applifecycle_flutter/app_state_method", "start"))
        controller.pause().stop()
        dart.idle(1_000)
        assertEquals(
            listOf("foreground", "background").map { "event guru_applifecycle_flutter/app_state_event: $it" },
            dart.received
        )
        controller.destroy()
    }
}
