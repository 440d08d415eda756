/*
 * Relays app-wide foreground and background changes to a Flutter event stream, with start and stop
 * requested over a method channel. A "start" call registers this object as an observer of the
 * ProcessLifecycleOwner lifecycle, and "stop" removes it; any other method name answers
 * notImplemented. onListen and onCancel set and clear the shared eventSink. onStateChanged sends
 * "foreground" on ON_START and "background" on ON_STOP, but only while a sink is attached.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Reports app foreground/background transitions to the listening event sink. */
public final class LifecycleHandler
    implements LifecycleEventObserver,
        MethodChannel.MethodCallHandler,
        EventChannel.StreamHandler {

  /**
   * Null while no Dart listener is attached, so lifecycle events arriving then are dropped rather
   * than buffered.
   */
  @Nullable public EventChannel.EventSink eventSink;

  public LifecycleHandler() {}

  @Override // io.flutter.plugin.common.EventChannel.StreamHandler
  public final void onCancel(Object obj) {
    this.eventSink = null;
  }

  @Override // io.flutter.plugin.common.EventChannel.StreamHandler
  public final void onListen(Object obj, EventChannel.EventSink eventSink) {
    this.eventSink = eventSink;
  }

  @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
  public final void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
    String str = methodCall.method;
    if (str.equals("stop")) {
      ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
      return;
    }
    if (!str.equals("start")) {
      result.notImplemented();
      return;
    }
    // The process lifecycle is used rather than an activity's, so ON_START and ON_STOP mark the
    // whole app entering and leaving the foreground.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  @Override // androidx.lifecycle.LifecycleEventObserver
  public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_START) {
      if (this.eventSink != null) {
        this.eventSink.success("foreground");
      }
    } else if (event == Lifecycle.Event.ON_STOP && this.eventSink != null) {
      this.eventSink.success("background");
    }
  }
}
