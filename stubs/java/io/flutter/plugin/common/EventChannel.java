// Stand-in for Flutter's EventChannel: a stream that Dart listens to with "listen" and ends with "cancel".
package io.flutter.plugin.common;

public final class EventChannel {
  public interface EventSink {
    void success(Object event);
  }

  public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
  }

  private final BinaryMessenger messenger;
  private final String name;
  private final StandardMethodCodec codec = StandardMethodCodec.INSTANCE;

  public EventChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  /** Events go to Dart as success envelopes on the channel. */
  public void setStreamHandler(StreamHandler handler) {
    // One sink serves every listen and still sends after cancel, while Flutter's channel cancels
    // the old stream first and drops late events.
    EventSink sink = event -> messenger.send(name, codec.encodeSuccessEnvelope(event), null);
    messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
      MethodCall call = codec.decodeMethodCall(message);
      if (call.method.equals("listen")) {
        handler.onListen(call.arguments, sink);
      } else if (call.method.equals("cancel")) {
        handler.onCancel(call.arguments);
      } else {
        reply.reply(null);
        return;
      }
      reply.reply(codec.encodeSuccessEnvelope(null));
    });
  }
}
