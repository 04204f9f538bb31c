// Stand-in for Flutter's BasicMessageChannel: messages encoded by a MessageCodec (not generic here).
package io.flutter.plugin.common;

public final class BasicMessageChannel {
  public interface Reply {
    void reply(Object reply);
  }

  public interface MessageHandler {
    void onMessage(Object message, Reply reply);
  }

  private final BinaryMessenger messenger;
  private final String name;
  private final MessageCodec codec;

  public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  /** The Dart side's answer reaches callback decoded; without a callback the answer is dropped. */
  public void send(Object message, Reply callback) {
    messenger.send(name, codec.encodeMessage(message), callback == null ? null : bytes -> callback.reply(codec.decodeMessage(bytes)));
  }
}
