/*
 * Static platform helpers: reading one color component, creating default-importance notification
 * channels, seeking a media player, enabling unbuffered-I/O detection and deleting a file if
 * present.
 */
package androidx.browser.trusted;

import android.app.NotificationChannel;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.StrictMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class e {
    public static float a(Color color) {
        // Index 1 is the second component in the color's own color space, for example green in an
        // RGB space.
        return color.getComponent(1);
    }

    public static NotificationChannel b(String description) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; the channel ID is fixed.
        return new NotificationChannel("fcm_fallback_notification_channel", description, 3);
    }

    public static NotificationChannel c(String string, String description) {
        return new NotificationChannel(string, description, 3);
    }

    public static void k(MediaPlayer player, long positionMs) {
        // Mode 0 is MediaPlayer.SEEK_PREVIOUS_SYNC, so playback resumes at the sync frame at or
        // before positionMs.
        player.seekTo(positionMs, 0);
    }

    public static void l(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void o(Path file) throws IOException {
        // An absent file is not an error, but a non-empty directory or an I/O failure still
        // throws.
        Files.deleteIfExists(file);
    }
}
