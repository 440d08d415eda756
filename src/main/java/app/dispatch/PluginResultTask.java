/*
 * Replies on a method channel with the safe insets of the current activity's display cutout, as a
 * map of top, bottom, left and right doubles; target holds the plugin and argument holds the
 * result.
 */
package app.dispatch;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.Pair;

/**
 * get_cutout_insets (kind 23): the display cutout's safe insets, in pixels, as doubles.
 */
public final class PluginResultTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public PluginResultTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = Build.VERSION.SDK_INT;
        guru.platform.PlatformDataPlugin platformDataPlugin = (guru.platform.PlatformDataPlugin) target;
        Rect rect;

        // Cutouts exist from API 28; below that, or when any step from activity to cutout is null,
        // an empty Rect makes all four values 0.0.
        if (i >= 28) {
            Activity activity = platformDataPlugin.getActivity();
            Window window;
            View decorView;
            WindowInsets rootInsets;
            DisplayCutout cutout;
            // Each assignment sits inside the condition, so a null stops the chain before the next
            // getter runs.
            if (activity != null && (window = activity.getWindow()) != null
                    && (decorView = window.getDecorView()) != null
                    && (rootInsets = decorView.getRootWindowInsets()) != null
                    && (cutout = rootInsets.getDisplayCutout()) != null) {
                // Rect takes left, top, right and bottom in that order; for example, a top inset
                // of 84 with the rest 0 replies top 84.0 and 0.0 for the others.
                rect = new Rect(
                    cutout.getSafeInsetLeft(),
                    cutout.getSafeInsetTop(),
                    cutout.getSafeInsetRight(),
                    cutout.getSafeInsetBottom()
                );
            } else {
                rect = new Rect();
            }
        } else {
            rect = new Rect();
        }

        Log.d("PDC", "cutoutInsets:" + rect);
        // Each edge is widened to double, so the reply carries the same number type as the cutout
        // rectangles reply.
        Pair top = new Pair<>("top", (double) rect.top);
        Pair bottom = new Pair<>("bottom", (double) rect.bottom);
        Pair left = new Pair<>("left", (double) rect.left);
        Map insets = kotlin.collections.MapsKt.mapOf(top, bottom, left, new Pair<>("right", (double) rect.right));
        ((MethodChannel.Result) argument).success(insets);
    }
}
