// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): a reward earned.
package com.applovin.mediation;

public interface MaxReward {
  String getLabel();

  int getAmount();
}
