/*
 * Marks a job as important while the app is in the foreground, makes a view's ambient shadow
 * transparent, and writes a caller-chosen cutout mode into layout params.
 */
package app.compat;

import android.app.job.JobInfo;
import android.graphics.Color;
import android.view.WindowManager;

import android.view.View;

public final class WindowJobHelper {

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void clearAmbientShadowColor(View appBar) {
        appBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        // The mode is stored as given, with no range check, and takes effect only once the params
        // are applied to the window.
        lp.layoutInDisplayCutoutMode = mode;
    }
}
