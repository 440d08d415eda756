// Stand-in for the Amazon Publisher Services SDK (an ad service, not served by the registry): the outcome of a bid request.
package com.amazon.device.ads;

public interface DTBAdCallback {
  void onFailure(AdError adError);

  void onSuccess(DTBAdResponse dtbAdResponse);
}
