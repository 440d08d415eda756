// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): a rewarded ad, one per ad unit; a shown ad rewards its user before it hides.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
  private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
  private boolean destroyedOnce;

  private MaxRewardedAd(String adUnitId) {
    super(adUnitId, MaxAdFormat.REWARDED);
  }

  public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
    MaxRewardedAd ad = instances.get(adUnitId);
    if (ad == null || ad.destroyedOnce) {
      ad = new MaxRewardedAd(adUnitId);
      instances.put(adUnitId, ad);
    }
    return ad;
  }

  public void setListener(MaxRewardedAdListener listener) {
    this.listener = listener;
  }

  @Override
  void completed(LoadedAd shown) {
    Object[] reward = AppLovinSdk.rewardOf(getAdUnitId());
    ((MaxRewardedAdListener) listener).onUserRewarded(shown, new MaxReward() {
      @Override public String getLabel() { return (String) reward[0]; }
      @Override public int getAmount() { return (Integer) reward[1]; }
    });
  }

  @Override
  public void destroy() {
    super.destroy();
    destroyedOnce = true;
  }
}
