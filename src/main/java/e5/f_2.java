package e5;

import io.flutter.plugin.common.MethodChannel;

/**
 * The result a method-call handler gets: a() not implemented, b() an error, c() success, each
 * answered through the channel's own result.
 */
public final class f_2 implements MethodChannel.Result {
  public final MethodChannel.Result result;

  public f_2(MethodChannel.Result result) {
    this.result = result;
  }

  public final void a() {
    notImplemented();
  }

  public final void b(String code, String message, Object details) {
    error(code, message, details);
  }

  public final void c(Object value) {
    success(value);
  }

  @Override
  public void success(Object value) {
    result.success(value);
  }

  @Override
  public void error(String code, String message, Object details) {
    result.error(code, message, details);
  }

  @Override
  public void notImplemented() {
    result.notImplemented();
  }
}
