// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): paid impressions.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
  void onAdRevenuePaid(MaxAd ad);
}
