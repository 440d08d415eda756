/*
 * Tags a playback metrics builder with a fixed player name and returns that same builder for
 * chaining.
 */
package app.compat;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {

    public static PlaybackMetrics.Builder setPlayerNameMedia3(PlaybackMetrics.Builder b) {
        return b.setPlayerName("AndroidXMedia3");
    }
}
