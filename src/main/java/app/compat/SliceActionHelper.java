/*
 * Two one-line wrappers: one appends a pending-intent action with a nested slice to a slice
 * builder, the other forces a window's display cutout mode.
 */
package app.compat;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.view.WindowManager;

public final class SliceActionHelper {

    public static Slice.Builder addActionItem(Slice.Builder builder, PendingIntent action, Slice slice) {
        // The null subtype leaves the action item untyped, and the builder returned is the one
        // passed in.
        return builder.addAction(action, slice, null);
    }

    // Sets LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
    public static void useLongEdgesCutout(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
