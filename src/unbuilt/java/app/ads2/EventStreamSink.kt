package app.ads2

import app.dispatch.ErrorReportingBridge
import io.flutter.plugin.common.EventChannel

/**
 * Forwards typed events to a Flutter EventChannel.
 */
internal class EventStreamSink<T>(private val sink: EventChannel.EventSink) {
  fun send(event: ErrorReportingBridge) {
    // The event is passed through unchanged, and the channel's codec encodes it.
    sink.success(event)
  }
}
