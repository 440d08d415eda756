// Stand-in for the LevelPlay (IronSource) SDK (an ad service, not served by the registry): the outcome of initialization.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
  void onInitSuccess(LevelPlayConfiguration configuration);

  void onInitFailed(LevelPlayInitError error);
}
