// Stand-in for the IronSource / LevelPlay SDK (an ad service, not served by the registry): its test suite.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.util.Log;

public class IronSource {
  public static void launchTestSuite(Context context) {
    Log.i("IronSource", "test suite for " + context.getPackageName());
  }
}
