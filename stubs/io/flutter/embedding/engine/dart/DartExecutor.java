// Stand-in for the Flutter embedding (the host program): the Dart side's messenger. It routes each
// message by channel name to the handler set for it; what the platform sends goes to the Dart
// receiver that the start or a test sets, since no Dart VM runs here.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
  private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
  private DartReceiver dartReceiver;
  private boolean executingDart;

  public BinaryMessenger getBinaryMessenger() {
    return this;
  }

  public void executeDartEntrypoint(DartEntrypoint entrypoint) {
    if (executingDart) return;
    executingDart = true;
  }

  public boolean isExecutingDart() {
    return executingDart;
  }

  @Override
  public void send(String channel, ByteBuffer message) {
    send(channel, message, null);
  }

  @Override
  public void send(String channel, ByteBuffer message, BinaryReply callback) {
    if (dartReceiver != null) dartReceiver.receive(channel, message, callback);
  }

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler) {
    if (handler == null) handlers.remove(channel);
    else handlers.put(channel, handler);
  }

  /** Plays Dart: delivers a message to the platform handler of the channel; with none, the reply is empty. */
  public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
    BinaryMessageHandler handler = handlers.get(channel);
    if (handler == null) {
      reply.reply(null);
      return;
    }
    if (message != null) message.rewind();
    handler.onMessage(message, reply);
  }

  public void setDartReceiver(DartReceiver receiver) {
    dartReceiver = receiver;
  }

  public interface DartReceiver {
    void receive(String channel, ByteBuffer message, BinaryReply reply);
  }

  public static class DartEntrypoint {
    public final String dartEntrypointFunctionName;

    public DartEntrypoint(String dartEntrypointFunctionName) {
      this.dartEntrypointFunctionName = dartEntrypointFunctionName;
    }

    public static DartEntrypoint createDefault() {
      return new DartEntrypoint("main");
    }
  }
}
