// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): an ad the stand-in filled, and its error type.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * A filled ad in this stub, whose network name is always "AppLovin", unlike the MAX SDK, which
 * names the network that served it.
 */
final class LoadedAd implements MaxAd {
  private final MaxAdFormat format;
  private final String adUnitId;
  private final String placement;

  LoadedAd(MaxAdFormat format, String adUnitId, String placement) {
    this.format = format;
    this.adUnitId = adUnitId;
    this.placement = placement;
  }

  @Override public MaxAdFormat getFormat() { return format; }
  @Override public String getAdUnitId() { return adUnitId; }
  @Override public String getNetworkName() { return "AppLovin"; }
  @Override public String getPlacement() { return placement; }

  @Override
  public double getRevenue() {
    Double revenue = AppLovinSdk.revenueOf(adUnitId);
    return revenue == null ? -1 : revenue;
  }

  static final class Error implements MaxError {
    static final int NO_FILL = 204;
    static final int AD_NOT_READY = -24;
    private final int code;
    private final String message;

    Error(int code, String message) {
      this.code = code;
      this.message = message;
    }

    @Override public int getCode() { return code; }
    @Override public String getMessage() { return message; }
  }
}
