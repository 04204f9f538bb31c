// Stand-in for the Dart side of the app: plays a start script's lines against a FlutterActivity and prints every reply, event and call to Dart.
package dart;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ScriptPlayer implements DartExecutor.DartSide {
  /** The standard codec, with pigeon types kept as {"#code": value}. */
  private static final class DartCodec extends StandardMessageCodec {
    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      // Type bytes above 128 come back as a one-entry map from "#" plus the code to the value read
      // next; Flutter's StandardMessageCodec throws IllegalArgumentException for a type it doesn't
      // know.
      return (type & 0xff) > 128 ? Collections.singletonMap("#" + (type & 0xff), readValue(buffer)) : super.readValueOfType(type, buffer);
    }

    /** The code, message and details that follow an error envelope's marker. */
    List<Object> readError(ByteBuffer buffer) {
      return Arrays.asList(readValue(buffer), readValue(buffer), readValue(buffer));
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
      // This reverses readValueOfType: such a map goes out as its numeric type byte followed by
      // its value, where the plain codec would write a map.
      if (value instanceof Map && ((Map<?, ?>) value).size() == 1 && ((Map<?, ?>) value).keySet().iterator().next().toString().startsWith("#")) {
        Map.Entry<?, ?> entry = ((Map<?, ?>) value).entrySet().iterator().next();
        stream.write(Integer.parseInt(entry.getKey().toString().substring(1)));
        super.writeValue(stream, entry.getValue());
        return;
      }
      super.writeValue(stream, value);
    }
  }

  private final FlutterActivity activity;
  private final DartExecutor executor;
  private final Runnable idle;
  private final Map<String, Consumer<String[]>> devices;
  private final PrintStream out;
  private final DartCodec codec = new DartCodec();
  private final StandardMethodCodec methodCodec = new StandardMethodCodec(codec);
  private final Map<String, ArrayDeque<String>> answers = new ConcurrentHashMap<>();
  private final Set<String> eventChannels = ConcurrentHashMap.newKeySet();
  private final AtomicInteger pending = new AtomicInteger();

  /**
   * idle runs the main looper's due tasks; devices handle the device events that need the host
   * (location, result) by command name.
   */
  public ScriptPlayer(FlutterActivity activity, Runnable idle, Map<String, Consumer<String[]>> devices, PrintStream out) {
    this.activity = activity;
    this.executor = activity.getFlutterEngine().getDartExecutor();
    this.idle = idle;
    this.devices = devices;
    this.out = out;
    executor.setDartSide(this);
  }

  public void play(List<String> lines) {
    for (String line : lines) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) {
        continue;
      }
      print("> " + line);
      String[] parts = line.split("\\s+", 4);
      long waitMillis = 3000;
      switch (parts[0]) {
        case "call": {
          String channel = parts[1];
          String method = parts[2];
          ByteBuffer message = methodCodec.encodeMethodCall(new MethodCall(method, parts.length > 3 ? parse(parts[3]) : null));
          toApp(channel, message, reply -> print("< " + channel + " " + method + ": " + envelope(reply)));
          break;
        }
        case "send": {
          String channel = parts[1];
          String json = line.split("\\s+", 3).length > 2 ? line.split("\\s+", 3)[2] : "null";
          toApp(channel, codec.encodeMessage(parse(json)), reply -> print("< " + channel + ": " + text(codec.decodeMessage(reply))));
          break;
        }
        case "answer":
          answers.computeIfAbsent(parts[1], key -> new ArrayDeque<>()).add(line.split("\\s+", 3)[2]);
          break;
        case "listen": {
          String channel = parts[1];
          eventChannels.add(channel);
          Object arguments = parts.length > 2 ? parse(line.split("\\s+", 3)[2]) : null;
          toApp(channel, methodCodec.encodeMethodCall(new MethodCall("listen", arguments)), reply -> print("< " + channel + " listen: " + envelope(reply)));
          break;
        }
        case "key": {
          int keyCode = Integer.parseInt(parts[1]);
          activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
          activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
          break;
        }
        case "view": {
          View view = activity.getFlutterEngine().getPlatformViewsController().getPlatformViewById(Integer.parseInt(parts[1]));
          print("view " + parts[1] + ": " + describe(view));
          break;
        }
        case "wait":
          waitMillis = parts.length > 1 ? Long.parseLong(parts[1]) : 1000;
          runUntil(waitMillis, false);
          continue;
        default:
          Consumer<String[]> device = devices.get(parts[0]);
          if (device == null) {
            throw new IllegalArgumentException("Unknown script command: " + line);
          }
          device.accept(line.split("\\s+"));
      }
      runUntil(waitMillis, true);
    }
  }

  /** Runs the main looper until nothing is waiting for an answer (when untilAnswered) or the time is up. */
  private void runUntil(long millis, boolean untilAnswered) {
    long end = System.currentTimeMillis() + millis;
    do {
      idle.run();
      if (untilAnswered && pending.get() == 0) {
        return;
      }
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    } while (System.currentTimeMillis() < end);
  }

  private void toApp(String channel, ByteBuffer message, BinaryMessenger.BinaryReply onReply) {
    pending.incrementAndGet();
    executor.handleMessageFromDart(channel, message, reply -> {
      pending.decrementAndGet();
      onReply.reply(reply);
    });
  }

  /** A message from the app: an event on a listened channel, or a call that Dart answers from the queued answers. */
  @Override
  public void onMessage(String channel, ByteBuffer message, BinaryMessenger.BinaryReply reply) {
    if (eventChannels.contains(channel)) {
      print("event " + channel + ": " + (message == null ? "end of stream" : envelope(message).replaceFirst("^success ", "")));
      reply.reply(null);
      return;
    }
    boolean json = channel.startsWith("flutter/");
    print("dart <- " + channel + ": " + (json ? utf8(message) : text(codec.decodeMessage(message))));
    ArrayDeque<String> queued = answers.get(channel);
    String answer = queued == null ? null : queued.poll();
    if (answer == null) {
      reply.reply(null);
      return;
    }
    print("dart -> " + channel + ": " + answer);
    reply.reply(json ? ByteBuffer.wrap(answer.getBytes(StandardCharsets.UTF_8)) : codec.encodeMessage(parse(answer)));
  }

  private String envelope(ByteBuffer reply) {
    if (reply == null) {
      return "notImplemented";
    }
    reply.order(ByteOrder.LITTLE_ENDIAN);
    if (reply.get() == 0) {
      return "success " + text(codec.decodeMessage(reply));
    }
    List<Object> error = codec.readError(reply);
    return "error " + error.get(0) + ": " + error.get(1) + (error.get(2) == null ? "" : " (" + (error.get(2) instanceof String ? ((String) error.get(2)).split("\n")[0] : text(error.get(2))) + ")");
  }

  private static String utf8(ByteBuffer message) {
    if (message == null) {
      return "null";
    }
    byte[] bytes = new byte[message.remaining()];
    message.get(bytes);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  private synchronized void print(String line) {
    out.println(line);
    out.flush();
  }

  /** JSON text to maps, lists, strings, numbers, booleans and null. */
  static Object parse(String json) {
    try {
      return toJava(new JSONTokener(json).nextValue());
    } catch (JSONException e) {
      throw new IllegalArgumentException("Bad JSON in script: " + json, e);
    }
  }

  private static Object toJava(Object value) throws JSONException {
    if (value == JSONObject.NULL) {
      return null;
    }
    if (value instanceof JSONArray) {
      JSONArray array = (JSONArray) value;
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        list.add(toJava(array.get(i)));
      }
      return list;
    }
    if (value instanceof JSONObject) {
      JSONObject object = (JSONObject) value;
      Map<String, Object> map = new LinkedHashMap<>();
      for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, toJava(object.get(key)));
      }
      return map;
    }
    return value;
  }

  /** Values as JSON text, map keys sorted, typed arrays as lists. */
  static String text(Object value) {
    if (value == null || value == JSONObject.NULL) {
      return "null";
    }
    if (value instanceof String) {
      return JSONObject.quote((String) value).replace("\\/", "/");
    }
    if (value instanceof Map) {
      StringBuilder builder = new StringBuilder("{");
      for (Map.Entry<String, Object> entry : sorted((Map<?, ?>) value).entrySet()) {
        builder.append(builder.length() > 1 ? ", " : "").append(JSONObject.quote(entry.getKey())).append(": ").append(text(entry.getValue()));
      }
      return builder.append("}").toString();
    }
    if (value instanceof List || value.getClass().isArray()) {
      List<Object> items = new ArrayList<>();
      if (value instanceof List) {
        items.addAll((List<?>) value);
      } else {
        for (int i = 0; i < Array.getLength(value); i++) {
          items.add(Array.get(value, i));
        }
      }
      StringBuilder builder = new StringBuilder("[");
      for (Object item : items) {
        builder.append(builder.length() > 1 ? ", " : "").append(text(item));
      }
      return builder.append("]").toString();
    }
    return value.toString();
  }

  private static Map<String, Object> sorted(Map<?, ?> map) {
    Map<String, Object> result = new TreeMap<>();
    for (Map.Entry<?, ?> entry : map.entrySet()) {
      result.put(String.valueOf(entry.getKey()), entry.getValue());
    }
    return result;
  }

  /** Android's own view groups by name with their children; other views by their toString. */
  private static String describe(View view) {
    if (view == null) {
      return "none";
    }
    if (!view.getClass().getName().startsWith("android.")) {
      return view.toString();
    }
    StringBuilder builder = new StringBuilder(view.getClass().getSimpleName());
    if (view instanceof ViewGroup) {
      builder.append("[");
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        builder.append(i > 0 ? ", " : "").append(describe(((ViewGroup) view).getChildAt(i)));
      }
      builder.append("]");
    }
    return builder.toString();
  }
}
