// Stand-in for the Amazon Publisher Services SDK (an ad service, not served by the registry): a bid won, for the sizes asked.
package com.amazon.device.ads;

import java.util.List;

public class DTBAdResponse {
  private final List<DTBAdSize> sizes;

  DTBAdResponse(List<DTBAdSize> sizes) {
    this.sizes = sizes;
  }

  public List<DTBAdSize> getDTBAds() {
    return sizes;
  }
}
