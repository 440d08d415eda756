// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): the mediation provider names.
package com.applovin.sdk;

public final class AppLovinMediationProvider {
  public static final String MAX = "max";

  private AppLovinMediationProvider() {}
}
