package app.device;

import android.os.Build;

/** The device's maker and model, as media quirks are keyed by. */
public final class MediaConstants {
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;

    private MediaConstants() {}
}
