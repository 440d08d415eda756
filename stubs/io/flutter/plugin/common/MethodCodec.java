// Stand-in for the Flutter embedding (the host program): a method-call and envelope codec.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MethodCodec {
  ByteBuffer encodeMethodCall(MethodCall call);

  MethodCall decodeMethodCall(ByteBuffer call);

  ByteBuffer encodeSuccessEnvelope(Object result);

  ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

  Object decodeEnvelope(ByteBuffer envelope);
}
