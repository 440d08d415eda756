/*
 * Creates an Android notification channel from the call's arguments and answers the Flutter result
 * exactly once on each path through run.
 */
package androidx.media3.exoplayer.source

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import guru.platform.PlatformDataPlugin

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * create_notification_channel (kind 10): creates the channel "channel_id" named "channel_name",
 * with "channel_description" and "importance" (default NotificationManager.IMPORTANCE_DEFAULT).
 * Answers false below API 26, where there are no channels, and an error without id or name.
 */
class CreateNotificationChannelTask(val plugin: Any?, val call: Any?, val result: Any?, val kind: Int) : Runnable {
    override fun run() {
        val call = call as MethodCall
        val result = result as MethodChannel.Result
        // NotificationChannel exists only from API 26, so older devices reply false without
        // reading any argument.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            result.success(false)
            return
        }
        val id = call.argument<String>("channel_id")
        val name = call.argument<String>("channel_name")
        // The channel constructor needs both values. If either is missing, the reply is an error
        // and nothing is created.
        if (id == null || name == null) {
            result.error("create_notification_channel", "channel_id and channel_name are required", null)
            return
        }
        // A missing importance falls back to the default. Any given value is passed on unchecked.
        val channel = NotificationChannel(id, name, call.argument<Int>("importance") ?: NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = call.argument<String>("channel_description")
        // The notification service is reached through the attached activity. With no activity, the
        // channel is built but never registered.
        val activity = (plugin as PlatformDataPlugin).activity
        if (activity == null) {
            result.error("create_notification_channel", "no attached activity", null)
            return
        }
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
        result.success(true)
    }
}
