// Stand-in for the PubMatic OpenWrap SDK (an ad service, not served by the registry): the app's information and external user ids.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.common.models.POBExternalUserId;
import java.util.ArrayList;
import java.util.List;

public class OpenWrapSDK {
  private static POBApplicationInfo applicationInfo;
  private static final List<POBExternalUserId> externalUserIds = new ArrayList<>();

  public static void setApplicationInfo(POBApplicationInfo info) {
    applicationInfo = info;
  }

  public static POBApplicationInfo getApplicationInfo() {
    return applicationInfo;
  }

  public static void addExternalUserId(POBExternalUserId id) {
    externalUserIds.removeIf(it -> it.getSource().equals(id.getSource()));
    externalUserIds.add(id);
  }

  public static List<POBExternalUserId> getExternalUserIds() {
    return externalUserIds;
  }
}
