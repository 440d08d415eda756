package app.media;

import app.compat.Quirk;
import app.device.MediaConstants;

/**
 * Flags Amazon devices whose model is AFTM or AFTB.
 */
public final class FireTvDetector implements Quirk {

    public static final boolean isFireTv;

    static {
        // Computed once when the class loads. The comparisons are exact and case-sensitive, and a
        // null manufacturer or model gives false.
        isFireTv = "Amazon".equals(MediaConstants.manufacturer)
                && ("AFTM".equals(MediaConstants.model)
                || "AFTB".equals(MediaConstants.model));
    }
}
