// Stand-in for the com.renlarix.sdk ad SDK (an ad service, not served by the registry): extended user ids by source.
package com.renlarix.sdk;

import java.util.HashMap;
import java.util.Map;

public class RenlaRixTargetingData {
  private static final Map<String, String> extendedUserIds = new HashMap<>();

  public static void setExtendedUserId(String source, String id) {
    extendedUserIds.put(source, id);
  }

  public static String getExtendedUserId(String source) {
    return extendedUserIds.get(source);
  }
}
