// Stand-in for Google Mobile Ads (an ad service; the registry's play-services-ads would bring the whole SDK): told when initialization is complete.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
  void onInitializationComplete(InitializationStatus status);
}
