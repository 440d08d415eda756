// Stand-in for Google Mobile Ads (an ad service; the registry's play-services-ads would bring the whole SDK): the state of each mediation adapter after initialization.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
  Map<String, AdapterStatus> getAdapterStatusMap();
}
