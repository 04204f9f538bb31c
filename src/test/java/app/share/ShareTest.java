/*
 * Drives ShareMessageHandler's method-call dispatch for share, shareFiles and shareUri against a
 * Robolectric activity, with ShareResultListener holding the one pending reply. A share starts a
 * chooser for result with request code 22643. The reply goes out only when the listener sees that
 * code in onActivityResult, and it carries the component that SharePlusPendingIntent recorded.
 * Answers records every reply as a string in log.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import dev.fluttercommunity.plus.share.SharePlusPendingIntent;
import io.flutter.plugin.common.MethodCall;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import sharing.Share;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
  private Activity activity;
  private ShareResultListener listener;
  private ShareMessageHandler handler;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    listener = new ShareResultListener();
    listener.calledBack = new AtomicBoolean(true);
    handler = new ShareMessageHandler(new Share(activity), listener);
  }

  /**
   * Pairs alternating key and value arguments into a map; keys must be Strings or the cast throws,
   * and an odd count throws ArrayIndexOutOfBoundsException on the last key.
   */
  private static Map<String, Object> args(Object... keysAndValues) {
    Map<String, Object> map = new HashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  @Test
  public void shareStartsTheChooserAndItsActivityResultAnswersWithTheChosenTarget() {
    Answers answers = new Answers();
    handler.onMethodCall(new MethodCall("share", args("text", "hello", "subject", "hi")), answers);
    // The chooser has only been started here, so no reply exists yet and log stays empty until an
    // activity result arrives.
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(22643, started.requestCode);
    assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
    Intent shared = started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals("hello", shared.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals("hi", shared.getStringExtra(Intent.EXTRA_SUBJECT));
    assertTrue(answers.log.isEmpty());

    // The receiver records the chosen component. The first result with code 22643 replies success
    // with the component's package/class name. A repeat result still returns true but sends
    // nothing more, and an unrelated request code returns false.
    new SharePlusPendingIntent().onReceive(activity, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.mail", "com.mail.Send")));
    assertTrue(listener.onActivityResult(22643, Activity.RESULT_OK, null));
    assertTrue(listener.onActivityResult(22643, Activity.RESULT_OK, null));
    assertEquals(List.of("success com.mail/com.mail.Send"), answers.log);
    assertFalse(listener.onActivityResult(1, Activity.RESULT_OK, null));
  }

  @Test
  public void shareFilesSendsContentUrisAndASecondShareAnswersTheWaitingOneUnavailable() {
    Answers first = new Answers();
    // Two paths sharing one MIME type become an ACTION_SEND_MULTIPLE intent whose stream extras
    // are content URIs ending in each path.
    handler.onMethodCall(new MethodCall("shareFiles", args("paths", Arrays.asList("/data/a.png", "/data/b.png"),
        "mimeTypes", Arrays.asList("image/png", "image/png"))), first);
    Intent shared = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.getAction());
    assertEquals("image/png", shared.getType());
    Uri uri = shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class).get(1);
    assertEquals("content", uri.getScheme());
    assertTrue(uri.getPath().endsWith("/data/b.png"));

    // Starting shareUri while the file share is still waiting answers the waiting call with the
    // unavailable marker at once. The new call is answered with an empty string when its result
    // comes back cancelled.
    Answers second = new Answers();
    handler.onMethodCall(new MethodCall("shareUri", args("uri", "https://example.org")), second);
    assertEquals(List.of("success dev.fluttercommunity.plus/share/unavailable"), first.log);
    listener.onActivityResult(22643, Activity.RESULT_CANCELED, null);
    assertEquals(List.of("success "), second.log);
  }

  @Test
  public void badArgumentsAnswerShareFailedAndLeaveNothingWaiting() {
    Answers noText = new Answers();
    // share without text replies with the failure at once and leaves no callback stored, so a
    // later result with the share code produces no second reply.
    handler.onMethodCall(new MethodCall("share", args("subject", "hi")), noText);
    assertEquals(List.of("error Share failed: null"), noText.log);
    assertNull(listener.callback);
    listener.onActivityResult(22643, Activity.RESULT_OK, null);
    assertEquals(1, noText.log.size());

    Answers unknown = new Answers();
    // An unknown method name gets notImplemented as its reply, but a non-map argument throws
    // IllegalArgumentException and sends no reply at all.
    handler.onMethodCall(new MethodCall("shareXFiles", args()), unknown);
    assertEquals(List.of("notImplemented"), unknown.log);
    IllegalArgumentException notMap = assertThrows(IllegalArgumentException.class,
        () -> handler.onMethodCall(new MethodCall("share", "hello"), new Answers()));
    assertEquals("Map arguments expected", notMap.getMessage());
  }
}
