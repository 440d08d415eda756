// Stand-in for Google Mobile Ads (an ad service; the registry's play-services-ads would bring the whole SDK): one adapter's state.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
  String getDescription();
}
