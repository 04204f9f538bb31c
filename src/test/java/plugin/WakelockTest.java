/*
 * Drives the wakelock pigeon API the way Dart does. Each message is encoded with codec 1 and sent
 * to a channel named by the API prefix and method, and the decoded reply is read back. One test
 * toggles the flag through a real MainActivity and checks the window. The other calls the handlers
 * on a plugin with no activity, which must answer the error triple.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.valmevia.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WakelockTest {
  private static final String API = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";
  private final ApiCodec codec = new ApiCodec(1);

  /** Sends a pigeon message as Dart does and returns the decoded reply. */
  private Object send(DartExecutor executor, String method, Object message) {
    List<Object> reply = new ArrayList<>();
    executor.handleMessageFromDart(API + method, codec.encodeMessage(message), bytes -> reply.add(codec.decodeMessage(bytes)));
    // The handler replies within handleMessageFromDart, so the reply is already present here.
    return reply.get(0);
  }

  @Test
  public void toggleSetsAndClearsTheKeepScreenOnFlag() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    DartExecutor executor = activity.getFlutterEngine().getDartExecutor();
    assertEquals(List.of(new IsEnabledMessage(false)), send(executor, "isEnabled", null));
    // A successful toggle answers a one-element list holding null, since it returns no value.
    assertEquals(java.util.Collections.singletonList(null), send(executor, "toggle", List.of(new ToggleMessage(true))));
    // Enabling sets bit 128 of the window's flags, and isEnabled then reports true.
    assertTrue((activity.getWindow().getAttributes().flags & 128) != 0);
    assertEquals(List.of(new IsEnabledMessage(true)), send(executor, "isEnabled", null));
    send(executor, "toggle", List.of(new ToggleMessage(false)));
    assertEquals(List.of(new IsEnabledMessage(false)), send(executor, "isEnabled", null));
  }

  @Test
  public void withoutActivityBothCallsAnswerTheErrorTriple() {
    WakelockPlugin plugin = new WakelockPlugin();
    // Handler ids 0 and 1 cover both API calls, and each fails the same way without an activity.
    for (int handlerId = 0; handlerId < 2; handlerId++) {
      List<Object> reply = new ArrayList<>();
      new WakelockApiHandler(plugin, handlerId).onMessage(List.of(new ToggleMessage(true)), reply::add);
      List<?> triple = (List<?>) reply.get(0);
      assertEquals("NoActivityException", triple.get(0));
      assertEquals("errors.NoActivityException", triple.get(1));
      // The details carry the cause and a stack trace that starts with the exception's class name.
      assertTrue(((String) triple.get(2)).startsWith("Cause: null, Stacktrace: errors.NoActivityException"));
    }
  }
}
