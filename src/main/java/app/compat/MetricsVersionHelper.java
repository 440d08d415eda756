/*
 * Thin static wrappers that stamp a fixed player version on playback metrics, read the bottom-left
 * rounded corner from window insets, and set a track event's container MIME type.
 */
package app.compat;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class MetricsVersionHelper {

    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder b) {
        // Returns the same builder it was given, so callers can keep chaining setters.
        return b.setPlayerVersion("1.8.0");
    }

    public static RoundedCorner getRoundedCorner(WindowInsets insets) {
        // The result may be null when the display reports no rounded corner at that position.
        return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder b, String mimeType) {
        b.setContainerMimeType(mimeType);
    }
}
