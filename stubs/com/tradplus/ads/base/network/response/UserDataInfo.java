// Stand-in for the TradPlus SDK (an ad service, not served by the registry): the user's data.
package com.tradplus.ads.base.network.response;

public class UserDataInfo {
  private String advertisingToken;

  public String getAdvertisingToken() {
    return advertisingToken;
  }

  public void setAdvertisingToken(String advertisingToken) {
    this.advertisingToken = advertisingToken;
  }
}
