// Stand-in for the LevelPlay (IronSource) SDK (an ad service, not served by the registry): an interstitial. A load fills on the main thread unless the ad unit is empty, the
// SDK not initialized or the unit marked no-fill; a show reports displayed, the impression data, then closed.
package com.unity3d.mediation.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdInfo;

public class LevelPlayInterstitialAd {
  private final String adUnitId;
  private LevelPlayInterstitialAdListener listener;
  private boolean ready;

  public LevelPlayInterstitialAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setListener(LevelPlayInterstitialAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    LevelPlay.Service.load(adUnitId, () -> {
      ready = true;
      if (listener != null) listener.onAdLoaded(new LevelPlayAdInfo(adUnitId, "INTERSTITIAL", null));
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
      LevelPlayAdInfo info = new LevelPlayAdInfo(adUnitId, "INTERSTITIAL", placementName);
      listener.onAdDisplayed(info);
      LevelPlay.Service.impression(adUnitId, placementName);
      listener.onAdClosed(info);
    });
  }
}
