/*
 * Answers with the system default time-zone id, read through java.time from API 26 and through
 * TimeZone below it. The payload is only cast, so a payload that is not the plugin throws before
 * any reply.
 */
package app.dispatch

import android.os.Build

import guru.platform.PlatformDataPlugin

import io.flutter.plugin.common.MethodChannel

import java.time.ZoneId
import java.util.TimeZone

/** getLocalTimezone (kind 25): the device's time-zone id. */
class ResultPluginTask(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    override fun run() {
        payload as PlatformDataPlugin
        val result = target as MethodChannel.Result
        val id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ZoneId.systemDefault().id
        } else {
            TimeZone.getDefault().id
        }
        result.success(id)
    }
}
