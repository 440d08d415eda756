// Stand-in for the Amazon Publisher Services SDK (an ad service, not served by the registry): the mediation network a bid is for.
package com.amazon.device.ads;

public enum DTBAdNetwork {
  GOOGLE_AD_MANAGER,
  ADMOB,
  MAX,
  OTHER
}
