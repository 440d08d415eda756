// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): a banner or MREC view. It draws nothing; a load fills on the main thread unless
// the ad unit is empty or marked no-fill, and pays its revenue (where one is set) with each filled load.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String adUnitId;
  private final MaxAdFormat format;
  private String placement;
  private MaxAdViewAdListener listener;
  private MaxAdRevenueListener revenueListener;
  private final Map<String, String> extraParameters = new HashMap<>();
  private final Map<String, Object> localExtraParameters = new HashMap<>();
  private boolean autoRefresh = true;
  private boolean destroyed;
  private LoadedAd loaded;
  private boolean shown;

  public MaxAdView(String adUnitId, Context context) {
    this(adUnitId, MaxAdFormat.BANNER, context);
  }

  public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
    super(context);
    this.adUnitId = adUnitId;
    this.format = format;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public MaxAdFormat getAdFormat() {
    return format;
  }

  public String getPlacement() {
    return placement;
  }

  public void setPlacement(String placement) {
    this.placement = placement;
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    this.revenueListener = revenueListener;
  }

  public void setExtraParameter(String key, String value) {
    extraParameters.put(key, value);
  }

  public String getExtraParameter(String key) {
    return extraParameters.get(key);
  }

  public void setLocalExtraParameter(String key, Object value) {
    localExtraParameters.put(key, value);
  }

  public Object getLocalExtraParameter(String key) {
    return localExtraParameters.get(key);
  }

  public void startAutoRefresh() {
    autoRefresh = true;
  }

  public void stopAutoRefresh() {
    autoRefresh = false;
  }

  public boolean isAutoRefreshing() {
    return autoRefresh;
  }

  public void loadAd() {
    handler.post(() -> {
      if (destroyed || listener == null) return;
      if (AppLovinSdk.hasFill(adUnitId)) {
        loaded = new LoadedAd(format, adUnitId, placement);
        listener.onAdLoaded(loaded);
        reportShown(getVisibility() == VISIBLE && isAttachedToWindow());
      } else {
        listener.onAdLoadFailed(adUnitId, new LoadedAd.Error(LoadedAd.Error.NO_FILL, "No fill"));
      }
    });
  }

  /** A loaded ad on screen is displayed, and pays its revenue where one is set; taken off, it is hidden. */
  private void reportShown(boolean onScreen) {
    if (loaded == null || listener == null || onScreen == shown) return;
    shown = onScreen;
    if (onScreen) {
      listener.onAdDisplayed(loaded);
      if (revenueListener != null && AppLovinSdk.revenueOf(adUnitId) != null) revenueListener.onAdRevenuePaid(loaded);
    } else {
      listener.onAdHidden(loaded);
    }
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    handler.post(() -> reportShown(visibility == VISIBLE && isAttachedToWindow()));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    handler.post(() -> reportShown(getVisibility() == VISIBLE));
  }

  /** A tap on a displayed ad is a click. */
  @Override
  public boolean performClick() {
    if (shown && listener != null) listener.onAdClicked(loaded);
    return super.performClick();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    handler.post(() -> reportShown(false));
  }

  public void destroy() {
    destroyed = true;
    listener = null;
  }
}
