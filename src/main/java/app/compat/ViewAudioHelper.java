/*
 * Static wrappers that read a stream's minimum volume, mark a view as an accessibility heading,
 * let a window extend into short-edge display cutouts, and remove a view's spot shadow tint.
 */
package app.compat;

import android.graphics.Color;
import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;


public final class ViewAudioHelper {

    public static int getMinStreamVolume(AudioManager am) {
        return am.getStreamMinVolume(3);
    }

    public static void setAccessibilityHeadingEnabled(View view) {
        view.setAccessibilityHeading(true);
    }

    public static void useShortEdgesCutout(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void clearSpotShadowColor(View appBar) {
        // A transparent color hides the spot shadow, while the outline and elevation stay as they
        // are.
        appBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
}
