package i6;

import io.flutter.plugin.common.EventChannel;

/**
 * The navigation event sink: b() sends one event to Dart.
 */
public final class h_2 {
  public final EventChannel.EventSink a;

  public h_2(EventChannel.EventSink a) {
    this.a = a;
  }

  public final void b(Object event) {
    a.success(event);
  }
}
