// Stand-in for the InMobi SDK (an ad service, not served by the registry): the publisher's unified ids.
package com.inmobi.sdk;

import org.json.JSONObject;

public class InMobiSdk {
  private static JSONObject publisherProvidedUnifiedId;

  public static void setPublisherProvidedUnifiedId(JSONObject ids) {
    publisherProvidedUnifiedId = ids;
  }

  public static JSONObject getPublisherProvidedUnifiedId() {
    return publisherProvidedUnifiedId;
  }
}
