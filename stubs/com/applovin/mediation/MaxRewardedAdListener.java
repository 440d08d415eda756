// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): the rewarded ad events.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
  void onUserRewarded(MaxAd ad, MaxReward reward);
}
