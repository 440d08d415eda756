// Stand-in for the LevelPlay (IronSource) SDK (an ad service, not served by the registry): a load or display error.
package com.unity3d.mediation;

public class LevelPlayAdError {
  private final String adUnitId;
  private final int errorCode;
  private final String errorMessage;

  public LevelPlayAdError(String adUnitId, int errorCode, String errorMessage) {
    this.adUnitId = adUnitId;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
