/*
 * Creates notification channels and locale language ranges, and hides a given channel's
 * notifications on the lock screen.
 */
package androidx.browser.trusted;

import android.app.NotificationChannel;


import java.util.Locale;

public final class b {
    public static NotificationChannel d(String name) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH; the channel ID is fixed and only
        // the display name varies.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static Locale.LanguageRange k(String tag) {
        return new Locale.LanguageRange(tag);
    }

    public static void m(NotificationChannel channel) {
        // -1 is Notification.VISIBILITY_SECRET, so nothing from this channel shows on a secure
        // lock screen.
        channel.setLockscreenVisibility(-1);
    }
}
