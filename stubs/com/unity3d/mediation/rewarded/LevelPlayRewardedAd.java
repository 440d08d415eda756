// Stand-in for the LevelPlay (IronSource) SDK (an ad service, not served by the registry): a rewarded ad. Loads as the interstitial does; a show reports displayed, the
// impression data, the reward of the placement (its name, and 1), then closed.
package com.unity3d.mediation.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdInfo;

public class LevelPlayRewardedAd {
  private final String adUnitId;
  private LevelPlayRewardedAdListener listener;
  private boolean ready;

  public LevelPlayRewardedAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setListener(LevelPlayRewardedAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    LevelPlay.Service.load(adUnitId, () -> {
      ready = true;
      if (listener != null) listener.onAdLoaded(new LevelPlayAdInfo(adUnitId, "REWARDED", null));
    }, error -> {
      if (listener != null) listener.onAdLoadFailed(error);
    });
  }

  public boolean isAdReady() {
    return ready;
  }

  public void showAd(Activity activity, String placementName) {
    ready = false;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener == null) return;
      LevelPlayAdInfo info = new LevelPlayAdInfo(adUnitId, "REWARDED", placementName);
      listener.onAdDisplayed(info);
      LevelPlay.Service.impression(adUnitId, placementName);
      listener.onAdRewarded(new LevelPlayReward(placementName == null ? "DefaultRewardedVideo" : placementName, 1), info);
      listener.onAdClosed(info);
    });
  }
}
