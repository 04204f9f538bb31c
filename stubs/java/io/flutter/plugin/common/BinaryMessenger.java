// Stand-in for Flutter's BinaryMessenger: the byte channel between the app and the Dart side.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
  /** Where a handler runs; the stand-in runs every handler on the sending thread. */
  interface TaskQueue {}

  interface BinaryReply {
    void reply(ByteBuffer reply);
  }

  interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
  }

  void send(String channel, ByteBuffer message, BinaryReply callback);

  /** A null handler unregisters the channel. */
  void setMessageHandler(String channel, BinaryMessageHandler handler);

  /**
   * The queue is ignored, while Flutter's default throws UnsupportedOperationException for a
   * non-null queue.
   */
  default void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
    setMessageHandler(channel, handler);
  }
}
