// Stand-in for the LevelPlay (IronSource) SDK (an ad service, not served by the registry): a loaded or shown ad.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
  private final String adUnitId;
  private final String adFormat;
  private final String placementName;

  public LevelPlayAdInfo(String adUnitId, String adFormat, String placementName) {
    this.adUnitId = adUnitId;
    this.adFormat = adFormat;
    this.placementName = placementName;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public String getAdFormat() {
    return adFormat;
  }

  public String getAdNetwork() {
    return "ironsource";
  }

  public String getPlacementName() {
    return placementName;
  }

  public double getRevenue() {
    Double revenue = LevelPlay.revenueOf(adUnitId);
    return revenue == null ? -1 : revenue;
  }
}
