/*
 * Pairs a Flutter binary messenger with a process-wide, lazily created standard codec and a fixed
 * channel-name suffix.
 */
package app.ads2

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

class MessengerApi (val messenger: BinaryMessenger) {
  companion object {
    val codec: MessageCodec<Any?> by lazy {
      StandardMessageCodec()
    }
  }

  val messageChannelSuffix = ""
}
