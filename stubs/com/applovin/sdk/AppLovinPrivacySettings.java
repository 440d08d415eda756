// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): the user's consent, kept in the app's preferences.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
  private static final String STORE = "applovin_privacy_stand_in";

  public static boolean hasUserConsent(Context context) {
    return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getBoolean("consent", false);
  }

  public static void setHasUserConsent(boolean consent, Context context) {
    context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putBoolean("consent", consent).apply();
  }
}
