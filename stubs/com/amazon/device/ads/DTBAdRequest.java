// Stand-in for the Amazon Publisher Services SDK (an ad service, not served by the registry): a bid request. It answers on the main thread: a bid for its sizes, or a failure
// where the app is not registered or a size has no slot id.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
  private final DTBAdNetworkInfo networkInfo;
  private final List<DTBAdSize> sizes = new ArrayList<>();

  public DTBAdRequest(android.content.Context context, DTBAdNetworkInfo networkInfo) {
    this(networkInfo);
  }

  public DTBAdRequest(DTBAdNetworkInfo networkInfo) {
    this.networkInfo = networkInfo;
  }

  public void setSizes(DTBAdSize... adSizes) {
    sizes.clear();
    sizes.addAll(Arrays.asList(adSizes));
  }

  public void loadAd(DTBAdCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!AdRegistration.isInitialized()) {
        callback.onFailure(new AdError("Amazon SDK is not initialized"));
        return;
      }
      for (DTBAdSize size : sizes) {
        if (size.getSlotUUID() == null || size.getSlotUUID().isEmpty()) {
          callback.onFailure(new AdError("No slot id for " + size.getWidth() + "x" + size.getHeight()));
          return;
        }
      }
      if (sizes.isEmpty()) callback.onFailure(new AdError("No size requested"));
      else callback.onSuccess(new DTBAdResponse(new ArrayList<>(sizes)));
    });
  }
}
