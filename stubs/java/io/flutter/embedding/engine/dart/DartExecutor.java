// Stand-in for Flutter's DartExecutor: the engine's messenger; what the app sends to Dart goes to the attached Dart side.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
  /** The Dart side: receives the app's messages and answers them through reply. */
  public interface DartSide {
    void onMessage(String channel, ByteBuffer message, BinaryReply reply);
  }

  private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
  private volatile DartSide dartSide;

  public BinaryMessenger getBinaryMessenger() {
    return this;
  }

  public void setDartSide(DartSide dartSide) {
    this.dartSide = dartSide;
  }

  /** With no Dart side attached a message is answered with no bytes, as for a channel nobody listens to. */
  @Override
  public void send(String channel, ByteBuffer message, BinaryReply callback) {
    BinaryReply reply = callback != null ? callback : bytes -> { };
    DartSide dart = dartSide;
    if (dart == null) {
      reply.reply(null);
      return;
    }
    // The Dart side is called at once on the sending thread, while Flutter's engine requires the
    // main thread for sends and answers later.
    dart.onMessage(channel, message, reply);
  }

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  /**
   * A message from Dart to the app's handler on channel. A channel without a handler, or a handler
   * that throws, answers with no bytes.
   */
  public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
    BinaryMessageHandler handler = handlers.get(channel);
    if (handler == null) {
      reply.reply(null);
      return;
    }
    try {
      handler.onMessage(message, reply);
    } catch (RuntimeException e) {
      Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
      reply.reply(null);
    }
  }
}
