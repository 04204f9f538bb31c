// Stand-in for Flutter's MethodChannel: named method calls over a BinaryMessenger.
package io.flutter.plugin.common;

import android.util.Log;

/**
 * There is no invokeMethod here, so calls only run from Dart to the app.
 */
public class MethodChannel {
  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  private final BinaryMessenger messenger;
  private final String name;
  private final StandardMethodCodec codec = StandardMethodCodec.INSTANCE;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  /**
   * Each call is answered once through its Result; notImplemented answers with no bytes. A handler
   * that throws answers with an "error" envelope.
   */
  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
      MethodCall call = codec.decodeMethodCall(message);
      try {
        handler.onMethodCall(call, new Result() {
          @Override
          public void success(Object result) {
            reply.reply(codec.encodeSuccessEnvelope(result));
          }

          @Override
          public void error(String errorCode, String errorMessage, Object errorDetails) {
            reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
          }

          @Override
          public void notImplemented() {
            reply.reply(null);
          }
        });
      } catch (RuntimeException e) {
        Log.e("MethodChannel#" + name, "Failed to handle method call", e);
        // Flutter's channel also puts the stack trace in this envelope.
        reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
      }
    });
  }
}
