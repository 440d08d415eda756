// Stand-in for the IronSource / LevelPlay SDK (an ad service, not served by the registry): its test suite
// and the listeners of impression data.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.util.Log;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import java.util.ArrayList;
import java.util.List;

public class IronSource {
  private static final List<ImpressionDataListener> impressionListeners = new ArrayList<>();

  public static void launchTestSuite(Context context) {
    Log.i("IronSource", "test suite for " + context.getPackageName());
  }

  public static synchronized void addImpressionDataListener(ImpressionDataListener listener) {
    if (!impressionListeners.contains(listener)) impressionListeners.add(listener);
  }

  public static synchronized void removeImpressionDataListener(ImpressionDataListener listener) {
    impressionListeners.remove(listener);
  }

  /** Stand-in only: the SDK's own delivery of an impression's data to its listeners. */
  public static synchronized void dispatchImpression(ImpressionData data) {
    for (ImpressionDataListener listener : new ArrayList<>(impressionListeners)) listener.onImpressionSuccess(data);
  }
}
