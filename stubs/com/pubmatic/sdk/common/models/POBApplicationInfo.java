// Stand-in for the PubMatic OpenWrap SDK (an ad service, not served by the registry): the app's store page.
package com.pubmatic.sdk.common.models;

import java.net.URL;

public class POBApplicationInfo {
  private URL storeURL;

  public URL getStoreURL() {
    return storeURL;
  }

  public void setStoreURL(URL storeURL) {
    this.storeURL = storeURL;
  }
}
