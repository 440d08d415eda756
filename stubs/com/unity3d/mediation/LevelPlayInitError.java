// Stand-in for the LevelPlay (IronSource) SDK (an ad service, not served by the registry): why initialization failed.
package com.unity3d.mediation;

public class LevelPlayInitError {
  private final int errorCode;
  private final String errorMessage;

  public LevelPlayInitError(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
