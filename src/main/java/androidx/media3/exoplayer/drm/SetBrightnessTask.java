/*
 * Applies a screen brightness requested over a Flutter method channel: run reads the "brightness"
 * argument from the call held in c, writes it into the window attributes of the activity that the
 * plugin in d returns, and then reports Boolean.TRUE to the result in e. The reply is sent whether
 * or not an activity or window was found, so callers cannot tell from it that the change was
 * applied.
 */
package androidx.media3.exoplayer.drm;

import android.app.Activity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import guru.platform.PlatformDataPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * set_brightness (case 8): sets the window's brightness to the "brightness" argument.
 */
public final class SetBrightnessTask implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * Arguments map by position: first becomes c (the method call), second d (the plugin), third e
     * (the channel result).
     */
    public SetBrightnessTask(Object first, Object second, Object third, int i) {
        this.b = i;
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final void run() {
        // Falls back to 1.0 when the call carries no brightness argument.
        double brightness = 1.0d;
        Double brightnessArgument = (Double) ((MethodCall) this.c).argument("brightness");
        if (brightnessArgument != null) {
            brightness = brightnessArgument.doubleValue();
        }
        Log.d("PDC", "brightness:" + brightness);
        float f = (float) brightness;
        WindowManager.LayoutParams layoutParams = null;
        Activity activity = ((PlatformDataPlugin) this.d).getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                layoutParams = attributes;
                if (attributes != null) {
                    attributes.screenBrightness = f;
                    layoutParams = attributes;
                }
            }
        }
        Activity activity2 = ((PlatformDataPlugin) this.d).getActivity();
        if (activity2 != null) {
            Window window2 = activity2.getWindow();
            if (window2 != null) {
                window2.setAttributes(layoutParams);
            }
        }
        ((MethodChannel.Result) this.e).success(Boolean.TRUE);
    }
}
