/*
 * Wraps setting a render node's elevation and creating a Binder token whose descriptor is a fixed
 * rear-display label.
 */
package app.compat;

import android.graphics.RenderNode;
import android.os.Binder;

public final class RenderHelper {

    public static void applyElevation(RenderNode node, float elevation) {
        node.setElevation(elevation);
    }

    public static Binder createRearDisplayBinder() {
        return new Binder("WINDOW_AREA_REAR_DISPLAY");
    }
}
