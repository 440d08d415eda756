/*
 * Groups one-call wrappers for a window's status bar contrast, a render node's pivot and ambient
 * shadow color, a surface's buffer size, and a media format's width.
 */
package app.compat;

import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.SurfaceControl;
import android.view.Window;

public final class WindowRenderHelper {

    public static void disableStatusBarContrastEnforcement(Window window) {
        // False stops the system from adding a scrim behind a transparent status bar to keep its
        // icons legible.
        window.setStatusBarContrastEnforced(false);
    }

    public static void setPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }

    public static void setAmbientShadowColor(RenderNode node, int color) {
        // The color is a packed ARGB int, for example 0xFF000000 for opaque black.
        node.setAmbientShadowColor(color);
    }

    public static void setBufferSize(SurfaceControl.Builder builder, int width, int height) {
        builder.setBufferSize(width, height);
    }

    // Returns -1 when the format has no width.
    public static int getFormatWidth(MediaFormat format) {
        // The two-argument getInteger returns the default instead of throwing when the width key
        // is absent.
        return format.getInteger(MediaFormat.KEY_WIDTH, -1);
    }
}
