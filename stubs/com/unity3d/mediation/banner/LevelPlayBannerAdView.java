// Stand-in for the LevelPlay (IronSource) SDK (an ad service, not served by the registry): a banner or MREC view. It draws nothing; a load fills as the full-screen ads'
// do, and a loaded ad is displayed (with its impression data) when it comes on screen; a tap is a click.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayAdSize;

/**
 * Auto refresh is only a flag here: pausing or resuming it changes what isAutoRefreshing reports
 * but never starts or stops a reload, since this stub loads only when loadAd is called, unlike the
 * SDK, whose banners reload on their own while refreshing.
 */
public class LevelPlayBannerAdView extends FrameLayout {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final String adUnitId;
  private LevelPlayAdSize adSize = LevelPlayAdSize.BANNER;
  private LevelPlayBannerAdViewListener listener;
  private LevelPlayAdInfo loaded;
  private boolean shown;
  private boolean autoRefresh = true;
  private boolean destroyed;

  public LevelPlayBannerAdView(Context context, String adUnitId) {
    super(context);
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdSize(LevelPlayAdSize adSize) {
    this.adSize = adSize;
  }

  public LevelPlayAdSize getAdSize() {
    return adSize;
  }

  public void setBannerListener(LevelPlayBannerAdViewListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    LevelPlay.Service.load(adUnitId, () -> {
      if (destroyed || listener == null) return;
      loaded = new LevelPlayAdInfo(adUnitId, adSize == LevelPlayAdSize.BANNER ? "BANNER" : "MREC", null);
      listener.onAdLoaded(loaded);
      reportShown();
    }, error -> {
      if (listener != null) listener.onAdLoadFailed(error);
    });
  }

  private void reportShown() {
    boolean onScreen = getVisibility() == VISIBLE && isAttachedToWindow();
    if (loaded == null || listener == null || onScreen == shown) return;
    shown = onScreen;
    if (onScreen) {
      listener.onAdDisplayed(loaded);
      LevelPlay.Service.impression(adUnitId, null);
    }
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    handler.post(this::reportShown);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    handler.post(this::reportShown);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    handler.post(this::reportShown);
  }

  @Override
  public boolean performClick() {
    if (shown && listener != null) listener.onAdClicked(loaded);
    return super.performClick();
  }

  public void pauseAutoRefresh() {
    autoRefresh = false;
  }

  public void resumeAutoRefresh() {
    autoRefresh = true;
  }

  public boolean isAutoRefreshing() {
    return autoRefresh;
  }

  public void destroy() {
    destroyed = true;
    listener = null;
  }
}
