// Stand-in for the LevelPlay (IronSource) SDK (an ad service, not served by the registry): told of each impression's data.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
  void onImpressionSuccess(ImpressionData impressionData);
}
