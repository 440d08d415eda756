// Stand-in for the LevelPlay (IronSource) SDK (an ad service, not served by the registry): initialization, and the stand-in's
// own settings of how each ad unit fills and pays, which only the start or a test sets.
package com.unity3d.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LevelPlay {
  private static final Set<String> noFill = new HashSet<>();
  private static final Map<String, Double> revenues = new HashMap<>();
  private static String appKey;

  public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (request.getAppKey() == null || request.getAppKey().isEmpty()) {
        listener.onInitFailed(new LevelPlayInitError(508, "App key is empty"));
        return;
      }
      appKey = request.getAppKey();
      listener.onInitSuccess(new LevelPlayConfiguration());
    });
  }

  public static boolean isInitialized() {
    return appKey != null;
  }

  /** Stand-in only: loads of this ad unit find no fill. */
  public static synchronized void setNoFill(String adUnitId, boolean none) {
    if (none) noFill.add(adUnitId);
    else noFill.remove(adUnitId);
  }

  /** Stand-in only: the revenue an impression of this ad unit earns; with none set, no impression data is sent. */
  public static synchronized void setRevenue(String adUnitId, Double revenue) {
    if (revenue == null) revenues.remove(adUnitId);
    else revenues.put(adUnitId, revenue);
  }

  static synchronized boolean hasFill(String adUnitId) {
    return isInitialized() && adUnitId != null && !adUnitId.isEmpty() && !noFill.contains(adUnitId);
  }

  static synchronized Double revenueOf(String adUnitId) {
    return revenues.get(adUnitId);
  }

  /** What the SDK does for any ad of [adUnitId]: answers a load, and sends impression data when one shows. */
  public static final class Service {
    private Service() {}

    public static void load(String adUnitId, Runnable onFill, java.util.function.Consumer<LevelPlayAdError> onFail) {
      new Handler(Looper.getMainLooper()).post(() -> {
        if (hasFill(adUnitId)) onFill.run();
        else onFail.accept(new LevelPlayAdError(adUnitId, 509, isInitialized() ? "No fill" : "LevelPlay is not initialized"));
      });
    }

    public static void impression(String adUnitId, String placement) {
      Double revenue = revenueOf(adUnitId);
      if (revenue != null) {
        com.ironsource.mediationsdk.IronSource.dispatchImpression(
            new com.ironsource.mediationsdk.impressionData.ImpressionData(adUnitId, placement, revenue));
      }
    }
  }
}
