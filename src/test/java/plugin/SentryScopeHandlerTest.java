/*
 * Checks SentryScopeHandler in two roles. As a scope callback, it removes the tag it was built
 * with. As a reply handler, it reads a list of two or more items as an error of code, message and
 * details.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import io.sentry.Scope;
import io.sentry.SentryOptions;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SentryScopeHandlerTest {
  @Test
  public void scopeCallbackReachesThePluginWithTagAndScope() {
    Scope scope = new Scope(new SentryOptions());
    scope.setTag("screen", "map");
    scope.setTag("mode", "drive");
    new SentryScopeHandler("screen").run(scope);
    // Only the named tag goes; the other tags stay.
    assertFalse(scope.getTags().containsKey("screen"));
    assertEquals("drive", scope.getTags().get("mode"));
  }

  @Test
  public void replyChecksTheErrorTriple() {
    SentryScopeHandler handler = new SentryScopeHandler(null, "dev.flutter.pigeon.sentry", 0);
    handler.reply(Arrays.asList("code", "message", "details"));
    // A one-element list, null, or a reply that is not a list is not treated as an error.
    handler.reply(List.of("only one"));
    handler.reply(null);
    handler.reply("not a list");
    // A two-item list is read as a triple and fails on the missing third item.
    assertThrows(IndexOutOfBoundsException.class, () -> handler.reply(List.of("code", "message")));
    // A null code fails instead of being reported.
    assertThrows(NullPointerException.class, () -> handler.reply(Arrays.asList(null, "message", "details")));
    assertEquals("Unable to establish connection on channel: 'dev.flutter.pigeon.sentry'.",
        failures.ChannelErrors.connectionError("dev.flutter.pigeon.sentry").getMessage());
  }
}
