// Stand-in for the LevelPlay (IronSource) SDK (an ad service, not served by the registry): the banner events.
package com.unity3d.mediation.banner;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public interface LevelPlayBannerAdViewListener {
  void onAdLoaded(LevelPlayAdInfo adInfo);

  void onAdLoadFailed(LevelPlayAdError error);

  void onAdDisplayed(LevelPlayAdInfo adInfo);

  void onAdDisplayFailed(LevelPlayAdInfo adInfo, LevelPlayAdError error);

  void onAdClicked(LevelPlayAdInfo adInfo);

  void onAdExpanded(LevelPlayAdInfo adInfo);

  void onAdCollapsed(LevelPlayAdInfo adInfo);

  default void onAdLeftApplication(LevelPlayAdInfo adInfo) {}
}
