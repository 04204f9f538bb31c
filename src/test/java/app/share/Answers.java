/*
 * A test double for MethodChannel.Result that logs each answer as one line, leaving error details
 * out, and keeps the last success value in value.
 */
package app.share;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

/** Records what a method call was answered, one line per answer. */
public final class Answers implements MethodChannel.Result {
  public final List<String> log = new ArrayList<>();
  public Object value;

  @Override
  public void success(Object result) {
    // Only success sets value, so an error or notImplemented leaves the previous value in place.
    value = result;
    log.add("success " + result);
  }

  @Override
  public void error(String errorCode, String errorMessage, Object errorDetails) {
    log.add("error " + errorCode + ": " + errorMessage);
  }

  @Override
  public void notImplemented() {
    log.add("notImplemented");
  }
}
