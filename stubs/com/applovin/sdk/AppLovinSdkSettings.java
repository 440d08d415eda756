// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): the SDK's settings, as set.
package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

public class AppLovinSdkSettings {
  private boolean verboseLogging;
  private boolean muted;
  private String userIdentifier;
  private final Map<String, String> extraParameters = new HashMap<>();

  public boolean isVerboseLogging() {
    return verboseLogging;
  }

  public void setVerboseLogging(boolean verboseLogging) {
    this.verboseLogging = verboseLogging;
  }

  public boolean isMuted() {
    return muted;
  }

  public void setMuted(boolean muted) {
    this.muted = muted;
  }

  public String getUserIdentifier() {
    return userIdentifier;
  }

  public void setUserIdentifier(String userIdentifier) {
    this.userIdentifier = userIdentifier;
  }

  public Map<String, String> getExtraParameters() {
    return extraParameters;
  }

  public void setExtraParameter(String key, String value) {
    extraParameters.put(key, value);
  }
}
