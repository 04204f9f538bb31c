// Stand-in for Flutter's MessageCodec (not generic here, so that Kotlin callers can name it plainly).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec {
  ByteBuffer encodeMessage(Object message);

  Object decodeMessage(ByteBuffer message);
}
