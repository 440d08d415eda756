// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): a load or display error.
package com.applovin.mediation;

public interface MaxError {
  int getCode();

  String getMessage();
}
