// Stand-in for the LevelPlay (IronSource) SDK (an ad service, not served by the registry): an initialized SDK's configuration.
package com.unity3d.mediation;

public class LevelPlayConfiguration {}
