package app.ads2

import io.flutter.plugin.common.EventChannel

/**
 * Forwards typed events to a Flutter EventChannel.
 */
class EventStreamSink<T>(val sink: EventChannel.EventSink) {
  fun success(event: FusionAdsPlatformEvent) {
    // The event is passed through unchanged, and the channel's codec encodes it.
    sink.success(event)
  }
}
