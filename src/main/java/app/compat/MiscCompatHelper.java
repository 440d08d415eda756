/*
 * Groups unrelated single-call platform wrappers: clipping a render node, an image reader for
 * GPU-sampled frames, forced popup menu icons, bottom-only insets, overlay surface naming and
 * transactions, and a media format's maximum input size.
 */
package app.compat;

import android.graphics.ImageFormat;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.media.MediaFormat;
import android.view.SurfaceControl;
import android.widget.PopupMenu;

public final class MiscCompatHelper {

    public static void applyClipToOutline(RenderNode node, boolean clip) {
        node.setClipToOutline(clip);
    }

    public static ImageReader createImageReader(int width, int height) {
        // PRIVATE format keeps the pixel layout opaque to the app, and the usage flag lets the GPU
        // sample the buffers; trying to acquire a seventh image before closing earlier ones fails.
        return ImageReader.newInstance(width, height, ImageFormat.PRIVATE,
                /* maxImages */ 6,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static void setForceShowMenuIcon(PopupMenu menu) {
        menu.setForceShowIcon(true);
    }

    public static Insets createBottomInsets(int bottom) {
        // Left, top and right are always zero, so a bottom of 48 gives insets (0, 0, 0, 48).
        return Insets.of(0, 0, 0, bottom);
    }

    public static void setOverlaySurfaceName(SurfaceControl.Builder builder) {
        builder.setName("Flutter Overlay Surface");
    }

    // Returns -1 when the format has no max input size.
    public static int getMaxInputSize(MediaFormat format) {
        // The two-argument getInteger returns the default instead of throwing when the key is
        // absent.
        return format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, -1);
    }

    public static SurfaceControl.Transaction newSurfaceTransaction() {
        return new SurfaceControl.Transaction();
    }
}
