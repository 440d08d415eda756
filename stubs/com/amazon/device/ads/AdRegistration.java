// Stand-in for the Amazon Publisher Services SDK (an ad service, not served by the registry): the app's registration, without which no bid is made.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
  private static String appId;
  private static String[] mraidVersions = new String[0];
  private static MRAIDPolicy mraidPolicy = MRAIDPolicy.DFP;
  private static boolean geoLocation;
  private static boolean logging;

  private AdRegistration() {}

  public static AdRegistration getInstance(String id, Context context) {
    appId = id;
    return new AdRegistration();
  }

  public static boolean isInitialized() {
    return appId != null && !appId.isEmpty();
  }

  public static void setMRAIDSupportedVersions(String[] versions) {
    mraidVersions = versions;
  }

  public static void setMRAIDPolicy(MRAIDPolicy policy) {
    mraidPolicy = policy;
  }

  public static MRAIDPolicy getMRAIDPolicy() {
    return mraidPolicy;
  }

  public static void useGeoLocation(boolean use) {
    geoLocation = use;
  }

  public static void enableLogging(boolean enable) {
    logging = enable;
  }
}
