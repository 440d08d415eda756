// Stand-in for the Flutter embedding (the host program): an engine with its Dart messenger and
// plug-ins. It runs no Dart VM and renders nothing; plug-ins get their engine binding when added,
// and ActivityAware ones the activity while a Flutter fragment is attached.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plug-ins see only full attach and detach here: the config-change pair of ActivityAware is never
 * called, unlike the Flutter engine, which uses it when the activity is recreated.
 */
public class FlutterEngine {
  private final DartExecutor dartExecutor = new DartExecutor();
  private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
  private final FlutterPlugin.FlutterPluginBinding pluginBinding;
  private Activity activity;
  private final ActivityPluginBinding activityBinding = () -> activity;

  private final PluginRegistry registry = new PluginRegistry() {
    @Override
    public void add(FlutterPlugin plugin) {
      if (has(plugin.getClass())) return;
      plugins.put(plugin.getClass(), plugin);
      plugin.onAttachedToEngine(pluginBinding);
      if (activity != null && plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
      }
    }

    @Override
    public boolean has(Class<? extends FlutterPlugin> pluginClass) {
      return plugins.containsKey(pluginClass);
    }

    @Override
    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
      return plugins.get(pluginClass);
    }

    @Override
    public void remove(Class<? extends FlutterPlugin> pluginClass) {
      FlutterPlugin plugin = plugins.remove(pluginClass);
      if (plugin == null) return;
      if (activity != null && plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
      plugin.onDetachedFromEngine(pluginBinding);
    }
  };

  public FlutterEngine(Context context) {
    this(context, null);
  }

  public FlutterEngine(Context context, String[] dartVmArgs) {
    this(context, dartVmArgs, true);
  }

  /**
   * dartVmArgs is ignored here, where the Flutter engine hands them to the Dart VM it starts.
   */
  public FlutterEngine(Context context, String[] dartVmArgs, boolean automaticallyRegisterPlugins) {
    pluginBinding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), this, dartExecutor);
    if (automaticallyRegisterPlugins) GeneratedPluginRegister.registerGeneratedPlugins(this);
  }

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }

  public PluginRegistry getPlugins() {
    return registry;
  }

  /** Gives the ActivityAware plug-ins the activity, replacing one attached before. */
  public void attachToActivity(Activity newActivity) {
    if (activity == newActivity) return;
    detachFromActivity();
    activity = newActivity;
    for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
      if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
    }
  }

  public void detachFromActivity() {
    if (activity == null) return;
    for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
      if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
    }
    activity = null;
  }

  public void destroy() {
    for (Class<? extends FlutterPlugin> pluginClass : new ArrayList<>(plugins.keySet())) registry.remove(pluginClass);
  }
}
