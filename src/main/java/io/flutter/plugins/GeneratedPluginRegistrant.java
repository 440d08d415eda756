/*
 * Adds four plug-ins to one engine's plugin registry, in the order listed, so each is attached to
 * that engine's channels.
 */
package io.flutter.plugins;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

/** The app's plug-ins, registered on an engine. */
@Keep
public final class GeneratedPluginRegistrant {
  public static void registerWith(@NonNull FlutterEngine flutterEngine) {
    // Each plug-in is a new instance, so a second engine gets its own set rather than sharing
    // these.
    flutterEngine.getPlugins().add(new app.lifecycle.AppLifecyclePlugin());
    flutterEngine.getPlugins().add(new guru.platform.PlatformDataPlugin());
    flutterEngine.getPlugins().add(new guru.applovin.flutter.GuruApplovinFlutterPlugin());
    flutterEngine.getPlugins().add(new app.ads2.FusionAdsFlutterPlugin());
  }
}
