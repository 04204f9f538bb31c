// Stand-in for Flutter's StandardMethodCodec: method calls as [method, arguments], results as 0 + value or 1 + code, message, details.
package io.flutter.plugin.common;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Flutter's StandardMethodCodec implements the MethodCodec interface and also decodes envelopes;
 * this stub implements no interface and only encodes envelopes.
 */
public final class StandardMethodCodec {
  public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(StandardMessageCodec.INSTANCE);

  private final StandardMessageCodec messageCodec;

  public StandardMethodCodec(StandardMessageCodec messageCodec) {
    this.messageCodec = messageCodec;
  }

  private static ByteBuffer toBuffer(ByteArrayOutputStream stream) {
    // Flutter copies the encoded bytes into a direct buffer; this stub wraps the heap array
    // instead.
    return ByteBuffer.wrap(stream.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
  }

  public ByteBuffer encodeMethodCall(MethodCall methodCall) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    messageCodec.writeValue(stream, methodCall.method);
    messageCodec.writeValue(stream, methodCall.arguments);
    return toBuffer(stream);
  }

  public MethodCall decodeMethodCall(ByteBuffer methodCall) {
    methodCall.order(ByteOrder.LITTLE_ENDIAN);
    Object method = messageCodec.readValue(methodCall);
    Object arguments = messageCodec.readValue(methodCall);
    if (method instanceof String && !methodCall.hasRemaining()) {
      return new MethodCall((String) method, arguments);
    }
    throw new IllegalArgumentException("Method call corrupted");
  }

  public ByteBuffer encodeSuccessEnvelope(Object result) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    stream.write(0);
    messageCodec.writeValue(stream, result);
    return toBuffer(stream);
  }

  /** A Throwable as details travels as its stack trace text. */
  public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    stream.write(1);
    messageCodec.writeValue(stream, errorCode);
    messageCodec.writeValue(stream, errorMessage);
    messageCodec.writeValue(stream, errorDetails instanceof Throwable ? Log.getStackTraceString((Throwable) errorDetails) : errorDetails);
    return toBuffer(stream);
  }
}
