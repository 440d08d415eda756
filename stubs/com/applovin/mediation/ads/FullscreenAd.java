// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): what interstitial and rewarded ads share. A load fills on the main thread unless the
// ad unit is empty or marked no-fill; a show reports displayed (and revenue, where one is set), then hidden.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;
import java.util.Map;

abstract class FullscreenAd {
  final Handler handler = new Handler(Looper.getMainLooper());
  private final String adUnitId;
  private final MaxAdFormat format;
  MaxAdListener listener;
  private MaxAdRevenueListener revenueListener;
  private final Map<String, String> extraParameters = new HashMap<>();
  private final Map<String, Object> localExtraParameters = new HashMap<>();
  private LoadedAd loaded;
  private boolean destroyed;

  FullscreenAd(String adUnitId, MaxAdFormat format) {
    this.adUnitId = adUnitId;
    this.format = format;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    this.revenueListener = revenueListener;
  }

  public void setExtraParameter(String key, String value) {
    extraParameters.put(key, value);
  }

  public void setLocalExtraParameter(String key, Object value) {
    localExtraParameters.put(key, value);
  }

  public Object getLocalExtraParameter(String key) {
    return localExtraParameters.get(key);
  }

  public void loadAd() {
    handler.post(() -> {
      if (destroyed || listener == null) return;
      if (AppLovinSdk.hasFill(adUnitId)) {
        loaded = new LoadedAd(format, adUnitId, null);
        listener.onAdLoaded(loaded);
      } else {
        listener.onAdLoadFailed(adUnitId, new LoadedAd.Error(LoadedAd.Error.NO_FILL, "No fill"));
      }
    });
  }

  public boolean isReady() {
    return loaded != null && !destroyed;
  }

  public void showAd(String placement) {
    LoadedAd ad = loaded;
    loaded = null;
    if (ad != null && AppLovinSdk.showsSilently(adUnitId)) return;
    handler.post(() -> {
      if (listener == null) return;
      if (ad == null || destroyed) {
        listener.onAdDisplayFailed(ad, new LoadedAd.Error(LoadedAd.Error.AD_NOT_READY, "Ad not ready"));
        return;
      }
      LoadedAd shown = new LoadedAd(format, adUnitId, placement);
      listener.onAdDisplayed(shown);
      if (revenueListener != null && AppLovinSdk.revenueOf(adUnitId) != null) revenueListener.onAdRevenuePaid(shown);
      completed(shown);
      listener.onAdHidden(shown);
    });
  }

  /** Between display and hiding: what the format does once the ad was seen. */
  void completed(LoadedAd shown) {}

  public void destroy() {
    destroyed = true;
    loaded = null;
  }
}
