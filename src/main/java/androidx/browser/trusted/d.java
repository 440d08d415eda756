/*
 * Static wrappers for platform setup calls: audio focus ducking behaviour, broadcast receiver
 * registration with an export flag, and a notification's channel ID.
 */
package androidx.browser.trusted;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;



public final class d {
    public static AudioFocusRequest.Builder f(AudioFocusRequest.Builder builder) {
        // With false, the app is not paused when ducked, so the system can lower its volume
        // itself.
        return builder.setWillPauseWhenDucked(false);
    }

    public static void k(Application application, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so other apps cannot send broadcasts to this
        // receiver.
        application.registerReceiver(receiver, filter, 4);
    }

    public static void l(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void m(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so other apps may send broadcasts to this receiver.
        context.registerReceiver(receiver, filter, 2);
    }

    public static void j() {
    }

    public static void p() {
    }
}
