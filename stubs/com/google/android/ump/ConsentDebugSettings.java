// Stand-in for Google's User Messaging Platform (consent SDK): debug settings of a consent request.
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a debug geography (disabled by default) and test-device ids; the builder ignores its
 * context, and build() hands over its own id list rather than a copy.
 */
public class ConsentDebugSettings {
  final int debugGeography;
  final List<String> testDeviceHashedIds;

  private ConsentDebugSettings(int debugGeography, List<String> testDeviceHashedIds) {
    this.debugGeography = debugGeography;
    this.testDeviceHashedIds = testDeviceHashedIds;
  }

  public interface DebugGeography {
    int DEBUG_GEOGRAPHY_DISABLED = 0;
    int DEBUG_GEOGRAPHY_EEA = 1;
    int DEBUG_GEOGRAPHY_NOT_EEA = 2;
  }

  public static class Builder {
    private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
    private final List<String> ids = new ArrayList<>();

    public Builder(Context context) {}

    public Builder setDebugGeography(int debugGeography) {
      this.debugGeography = debugGeography;
      return this;
    }

    public Builder addTestDeviceHashedId(String hashedId) {
      ids.add(hashedId);
      return this;
    }

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings(debugGeography, ids);
    }
  }
}
