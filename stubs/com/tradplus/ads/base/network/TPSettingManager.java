// Stand-in for the TradPlus SDK (an ad service, not served by the registry): the user data it sends with requests.
package com.tradplus.ads.base.network;

import com.tradplus.ads.base.network.response.UserDataInfo;

public class TPSettingManager {
  private static final TPSettingManager INSTANCE = new TPSettingManager();
  private UserDataInfo userDataInfo;

  public static TPSettingManager getInstance() {
    return INSTANCE;
  }

  public void setUserDataInfo(UserDataInfo info) {
    userDataInfo = info;
  }

  public UserDataInfo getUserDataInfo() {
    return userDataInfo;
  }
}
