// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): screen helpers.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
  public static int dpToPx(Context context, int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  public static boolean isTablet(Context context) {
    return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
  }
}
