// Stand-in for Google Mobile Ads (an ad service; the registry's play-services-ads would bring the whole SDK): initialization, reported on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

/**
 * Posts each callback to the main thread: initialization reports an empty adapter map, and the ad
 * inspector is never shown, only logged and reported closed without error.
 */
public class MobileAds {
  public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(Object error);
  }

  public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
    Log.i("MobileAds", "ad inspector for " + context.getPackageName());
    new Handler(Looper.getMainLooper()).post(() -> listener.onAdInspectorClosed(null));
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    Map<String, AdapterStatus> adapters = Collections.emptyMap();
    new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(() -> adapters));
  }
}
