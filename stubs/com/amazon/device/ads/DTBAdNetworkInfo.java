// Stand-in for the Amazon Publisher Services SDK (an ad service, not served by the registry): the network of a bid request.
package com.amazon.device.ads;

public class DTBAdNetworkInfo {
  private final DTBAdNetwork network;

  public DTBAdNetworkInfo(DTBAdNetwork network) {
    this.network = network;
  }

  public DTBAdNetwork getAdNetwork() {
    return network;
  }
}
