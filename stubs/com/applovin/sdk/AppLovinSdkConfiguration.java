// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): what an initialized SDK reports.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
  private final String mediationProvider;

  AppLovinSdkConfiguration(String mediationProvider) {
    this.mediationProvider = mediationProvider;
  }

  public String getMediationProvider() {
    return mediationProvider;
  }
}
