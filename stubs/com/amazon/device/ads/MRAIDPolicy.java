// Stand-in for the Amazon Publisher Services SDK (an ad service, not served by the registry): how MRAID ads are rendered.
package com.amazon.device.ads;

public enum MRAIDPolicy {
  AUTO_DETECT,
  DFP,
  MOPUB,
  CUSTOM,
  NONE
}
