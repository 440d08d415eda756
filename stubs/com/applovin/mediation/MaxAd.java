// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
  MaxAdFormat getFormat();

  String getAdUnitId();

  String getNetworkName();

  String getPlacement();

  double getRevenue();
}
