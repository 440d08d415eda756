// Stand-in for the LevelPlay (IronSource) SDK (an ad service, not served by the registry): what to initialize with.
package com.unity3d.mediation;

public class LevelPlayInitRequest {
  private final String appKey;

  private LevelPlayInitRequest(String appKey) {
    this.appKey = appKey;
  }

  public String getAppKey() {
    return appKey;
  }

  public static class Builder {
    private final String appKey;

    public Builder(String appKey) {
      this.appKey = appKey;
    }

    public LevelPlayInitRequest build() {
      return new LevelPlayInitRequest(appKey);
    }
  }
}
