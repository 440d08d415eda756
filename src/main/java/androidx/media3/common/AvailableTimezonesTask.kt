/*
 * Replies on a method channel with every time-zone id the device knows, as a list of strings; the
 * receiver holds the result.
 */
package androidx.media3.common

import android.os.Build

import guru.platform.PlatformDataPlugin

import io.flutter.plugin.common.MethodChannel

import java.time.ZoneId
import java.util.TimeZone

/** getAvailableTimezones (opcode 29): every time-zone id the device knows. */
public class AvailableTimezonesTask(public val opcode: Int, public val receiver: Any?, public val argument: Any?) : Runnable {
    override fun run() {
        argument as PlatformDataPlugin
        val arrayList = ArrayList<String>()
        // ZoneId is available from API 26; older devices list the ids through TimeZone instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ZoneId.getAvailableZoneIds().toCollection(arrayList)
        } else {
            TimeZone.getAvailableIDs().toCollection(arrayList)
        }
        (receiver as MethodChannel.Result).success(arrayList)
    }
}
