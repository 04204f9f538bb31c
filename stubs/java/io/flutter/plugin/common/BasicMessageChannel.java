// Stand-in for Flutter's BasicMessageChannel: only its reply and handler interfaces (not generic here).
package io.flutter.plugin.common;

public final class BasicMessageChannel {
  public interface Reply {
    void reply(Object reply);
  }

  public interface MessageHandler {
    void onMessage(Object message, Reply reply);
  }
}
