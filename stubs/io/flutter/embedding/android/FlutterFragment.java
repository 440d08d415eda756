// Stand-in for the Flutter embedding (the host program): the fragment that shows a Flutter engine.
// It takes its engine from the cache or makes its own, hands the host the engine to configure, and
// attaches the engine's plug-ins to the activity; its view is an empty frame, and the "first frame"
// is reported once the fragment has started.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * No lifecycle or input event reaches the engine here beyond attach, start and detach, while the
 * Flutter fragment routes them through the engine to its plug-ins and to Dart.
 */
public class FlutterFragment extends Fragment {
  private static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
  private static final String ARG_TRANSPARENCY_MODE = "flutterview_transparency_mode";
  private FlutterEngine flutterEngine;
  private boolean ownsEngine;
  private boolean uiDisplayed;

  public FlutterFragment() {
    setArguments(new Bundle());
  }

  public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
    return new CachedEngineFragmentBuilder(engineId);
  }

  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    String engineId = requireArguments().getString(ARG_CACHED_ENGINE_ID);
    if (engineId != null) {
      flutterEngine = FlutterEngineCache.getInstance().get(engineId);
      if (flutterEngine == null) {
        throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + engineId + "'");
      }
    } else {
      flutterEngine = new FlutterEngine(context);
      ownsEngine = true;
    }
    configureFlutterEngine(flutterEngine);
    flutterEngine.attachToActivity(requireActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return new FrameLayout(requireContext());
  }

  @Override
  public void onStart() {
    super.onStart();
    flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
    if (!uiDisplayed) {
      uiDisplayed = true;
      requireView().post(this::onFlutterUiDisplayed);
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    flutterEngine.detachFromActivity();
    if (ownsEngine) flutterEngine.destroy();
    flutterEngine = null;
  }

  public void configureFlutterEngine(FlutterEngine flutterEngine) {}

  public void onFlutterUiDisplayed() {}

  /**
   * Never called here; the Flutter fragment calls it when its view stops rendering frames.
   */
  public void onFlutterUiNoLongerDisplayed() {}

  /**
   * These callbacks do nothing in this stub; the Flutter fragment passes activity results, new
   * intents, permission results and leave hints to the attached plug-ins, and sends a back press
   * to Dart as a route pop.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {}

  public void onBackPressed() {}

  public void onNewIntent(Intent intent) {}

  public void onPostResume() {}

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

  public void onTrimMemory(int level) {}

  public void onUserLeaveHint() {}

  public static class CachedEngineFragmentBuilder {
    private final String engineId;
    private TransparencyMode transparencyMode = TransparencyMode.transparent;

    private CachedEngineFragmentBuilder(String engineId) {
      this.engineId = engineId;
    }

    public CachedEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
      this.transparencyMode = transparencyMode;
      return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends FlutterFragment> T build() {
      FlutterFragment fragment = new FlutterFragment();
      fragment.requireArguments().putString(ARG_CACHED_ENGINE_ID, engineId);
      // The mode is stored but never read here, whereas the Flutter fragment uses it to pick a
      // transparent or opaque surface.
      fragment.requireArguments().putString(ARG_TRANSPARENCY_MODE, transparencyMode.name());
      return (T) fragment;
    }
  }

  public static class NewEngineFragmentBuilder {
    private final Class<? extends FlutterFragment> fragmentClass;
    private TransparencyMode transparencyMode = TransparencyMode.transparent;

    public NewEngineFragmentBuilder(Class<? extends FlutterFragment> fragmentClass) {
      this.fragmentClass = fragmentClass;
    }

    public NewEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
      this.transparencyMode = transparencyMode;
      return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends FlutterFragment> T build() {
      try {
        FlutterFragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
        fragment.requireArguments().putString(ARG_TRANSPARENCY_MODE, transparencyMode.name());
        return (T) fragment;
      } catch (Exception e) {
        throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
      }
    }
  }
}
