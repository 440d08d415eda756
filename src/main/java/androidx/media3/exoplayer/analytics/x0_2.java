/*
 * Static helpers that create a platform NetworkEvent builder and set the width on a
 * TrackChangeEvent builder.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.TrackChangeEvent;

public final class x0_2 {
    public static NetworkEvent.Builder b() {
        return new NetworkEvent.Builder();
    }

    public static void e(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }
}
