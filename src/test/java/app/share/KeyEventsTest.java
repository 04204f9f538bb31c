/*
 * Checks that key events handed to ShareMessageHandler travel through a KeyEventChannel to a fake
 * Dart side on flutter/keyevent as JSON, and that the framework's reply completes each event's
 * callback. It also checks that CharacterCombiner merges a dead-key accent with the next
 * character. Each responder appends decoded messages to sent and callback values to handled, so
 * the assertions read both lists in call order.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.JSONMessageCodec;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import keyevents.KeyEventChannel;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import text.CharacterCombiner;

@RunWith(RobolectricTestRunner.class)
public class KeyEventsTest {
  /**
   * Messages the fake Dart side received, decoded, in arrival order; index 0 is the first event
   * sent.
   */
  private final List<JSONObject> sent = new ArrayList<>();
  /**
   * Values passed to each event's completion callback; JUnit makes a fresh test instance per
   * method, so these lists start empty in every test.
   */
  private final List<Boolean> handled = new ArrayList<>();

  /**
   * The fake Dart side checks the channel name, records the decoded event and replies straight
   * away with answer, encoded by the same JSON codec, so the tests can read handled right after
   * each handleKeyEvent call.
   */
  private ShareMessageHandler responder(Object answer) {
    DartExecutor executor = new DartExecutor();
    executor.setDartSide((channel, message, reply) -> {
      assertEquals("flutter/keyevent", channel);
      sent.add((JSONObject) JSONMessageCodec.INSTANCE.decodeMessage(message));
      reply.reply(JSONMessageCodec.INSTANCE.encodeMessage(answer));
    });
    return new ShareMessageHandler(new KeyEventChannel(executor), new CharacterCombiner());
  }

  @Test
  public void keyDownAndUpReachTheFrameworkAndItsAnswerCompletesThem() throws Exception {
    ShareMessageHandler responder = responder(new JSONObject().put("handled", true));
    responder.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), handled::add);
    responder.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A), handled::add);
    assertEquals(List.of(true, true), handled);
    assertEquals("keydown", sent.get(0).getString("type"));
    assertEquals("keyup", sent.get(1).getString("type"));
    assertEquals(KeyEvent.KEYCODE_A, sent.get(0).getInt("keyCode"));
    assertEquals("a", sent.get(0).getString("character"));
    assertEquals("android", sent.get(0).getString("keymap"));
  }

  @Test
  public void otherActionsAndAnswersWithoutHandledAreUnhandled() throws Exception {
    ShareMessageHandler responder = responder(new JSONObject());
    // ACTION_MULTIPLE with a repeat count of 2 never reaches the Dart side, yet its callback still
    // gets false, which is the first entry in handled.
    responder.handleKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2), handled::add);
    assertTrue(sent.isEmpty());
    // The reply is an object with no handled key, and it counts as false.
    responder.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), handled::add);
    assertEquals(List.of(false, false), handled);
    assertEquals(1, sent.size());
  }

  @Test
  public void aDeadKeyAccentJoinsTheNextCharacter() {
    CharacterCombiner combiner = new CharacterCombiner();
    // OR-ing COMBINING_ACCENT into the accent marks a dead key: combine returns the bare accent
    // and holds it, the next 'e' comes back as é, and the 'e' after that is plain because the
    // accent was used up.
    assertEquals('\u00b4', (char) combiner.combine(KeyCharacterMap.COMBINING_ACCENT | 0xb4));
    assertEquals('\u00e9', (char) combiner.combine('e'));
    assertEquals('e', (char) combiner.combine('e'));
  }
}
