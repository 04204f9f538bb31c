// Stand-in for Flutter's JSONMessageCodec: messages as UTF-8 JSON text (the codec of the flutter/* system channels).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JSONMessageCodec implements MessageCodec {
  public static final JSONMessageCodec INSTANCE = new JSONMessageCodec();

  @Override
  public ByteBuffer encodeMessage(Object message) {
    if (message == null) {
      return null;
    }
    Object wrapped = JSONObject.wrap(message);
    String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : wrapped.toString();
    return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
  }

  /** Objects decode to JSONObject and arrays to JSONArray, as org.json reads them. */
  @Override
  public Object decodeMessage(ByteBuffer message) {
    if (message == null) {
      return null;
    }
    byte[] bytes = new byte[message.remaining()];
    message.get(bytes);
    try {
      JSONTokener tokener = new JSONTokener(new String(bytes, StandardCharsets.UTF_8));
      Object value = tokener.nextValue();
      if (tokener.more()) {
        throw new IllegalArgumentException("Invalid JSON");
      }
      return value;
    } catch (JSONException e) {
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }
}
