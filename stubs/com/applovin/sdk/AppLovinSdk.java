// Stand-in for the AppLovin MAX SDK (an ad service, not served by the registry): one SDK per application. Initializing reports back on the main thread; there is no
// network, so loads answer from their input (see setNoFill and setRevenue, which the start or a test sets).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppLovinSdk {
  private static AppLovinSdk instance;
  private static final Set<String> noFill = new HashSet<>();
  private static final Map<String, Double> revenues = new HashMap<>();
  private static final Map<String, Object[]> rewards = new HashMap<>();
  private static final Set<String> silentShows = new HashSet<>();
  private final Context context;
  private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
  private AppLovinSdkInitializationConfiguration configuration;

  private AppLovinSdk(Context context) {
    this.context = context;
  }

  public static synchronized AppLovinSdk getInstance(Context context) {
    Context application = context.getApplicationContext();
    if (instance == null || instance.context != application) instance = new AppLovinSdk(application);
    return instance;
  }

  /** Stand-in only: loads of this ad unit find no fill. */
  public static synchronized void setNoFill(String adUnitId, boolean none) {
    if (none) noFill.add(adUnitId);
    else noFill.remove(adUnitId);
  }

  /** Stand-in only: the revenue an impression of this ad unit earns; with none set, no revenue is paid. */
  public static synchronized void setRevenue(String adUnitId, Double revenue) {
    if (revenue == null) revenues.remove(adUnitId);
    else revenues.put(adUnitId, revenue);
  }

  /** Stand-in only: the reward a rewarded ad of this unit gives, as its dashboard would set it. */
  public static synchronized void setReward(String adUnitId, String label, int amount) {
    rewards.put(adUnitId, new Object[] {label, amount});
  }

  /** The reward of the ad unit: its label and amount, or "" and 0 where none is set. */
  public static synchronized Object[] rewardOf(String adUnitId) {
    Object[] reward = rewards.get(adUnitId);
    return reward == null ? new Object[] {"", 0} : reward;
  }

  /** Stand-in only: shows of this ad unit stall, with no event at all, as an ad stuck on screen. */
  public static synchronized void setSilentShow(String adUnitId, boolean silent) {
    if (silent) silentShows.add(adUnitId);
    else silentShows.remove(adUnitId);
  }

  public static synchronized boolean showsSilently(String adUnitId) {
    return silentShows.contains(adUnitId);
  }

  public static synchronized boolean hasFill(String adUnitId) {
    return adUnitId != null && !adUnitId.isEmpty() && !noFill.contains(adUnitId);
  }

  public static synchronized Double revenueOf(String adUnitId) {
    return revenues.get(adUnitId);
  }

  public AppLovinSdkSettings getSettings() {
    return settings;
  }

  public boolean isInitialized() {
    return configuration != null;
  }

  public AppLovinSdkInitializationConfiguration getInitializationConfiguration() {
    return configuration;
  }

  public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
    this.configuration = configuration;
    new Handler(Looper.getMainLooper()).post(
        () -> listener.onSdkInitialized(new AppLovinSdkConfiguration(configuration.getMediationProvider())));
  }

  public void showMediationDebugger() {
    Log.i("AppLovinSdk", "mediation debugger for " + (configuration == null ? "an uninitialized SDK" : configuration.getSdkKey()));
  }

  public interface SdkInitializationListener {
    void onSdkInitialized(AppLovinSdkConfiguration configuration);
  }
}
