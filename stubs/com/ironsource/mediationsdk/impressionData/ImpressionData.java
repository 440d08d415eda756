// Stand-in for the LevelPlay (IronSource) SDK (an ad service, not served by the registry): the impression-level revenue data.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
  private final String mediationAdUnitId;
  private final String placement;
  private final Double revenue;

  public ImpressionData(String mediationAdUnitId, String placement, Double revenue) {
    this.mediationAdUnitId = mediationAdUnitId;
    this.placement = placement;
    this.revenue = revenue;
  }

  public String getMediationAdUnitId() {
    return mediationAdUnitId;
  }

  public String getPlacement() {
    return placement;
  }

  public String getAdNetwork() {
    return "ironsource";
  }

  public Double getRevenue() {
    return revenue;
  }
}
