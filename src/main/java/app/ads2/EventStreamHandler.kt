/*
 * Attaches a wrapped event sink to the listener on listen, and ends and clears that sink on
 * cancel.
 */
package app.ads2

import io.flutter.plugin.common.EventChannel

class EventStreamHandler(val wrapper: FusionAdListener) :
    EventChannel.StreamHandler {
    override fun onCancel(arguments: Any?) {
        wrapper.sink?.sink?.endOfStream()
        wrapper.sink = null
    }

    override fun onListen(arguments: Any?, sink: EventChannel.EventSink) {
        wrapper.sink = EventStreamSink(sink)
    }
}
