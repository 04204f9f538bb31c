/*
 * Tests ComponentHolder as an HTTP request builder. setUrl rewrites ws and wss URLs, in any letter
 * case, to http and https before parsing them into first. setMethod checks the method before
 * storing it in second, starting from GET. setHeader replaces every value of a name, matched
 * without regard to case, in the Headers.Builder held in third.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;
import okhttp3.Headers;
import okhttp3.RequestBody;
import org.junit.Test;

public class RequestBuilderTest {
  @Test
  public void webSocketUrlsBecomeHttpUrls() {
    ComponentHolder builder = new ComponentHolder(8);
    builder.setUrl("ws://h/p");
    assertEquals("http://h/p", builder.first.toString());
    builder.setUrl("WSS://h/p?q=1");
    assertEquals("https://h/p?q=1", builder.first.toString());
    // Any other scheme fails URL parsing with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> builder.setUrl("ftp://h/p"));
  }

  @Test
  public void methodIsRefusedWhenEmptyOrWhenItNeedsABodyItLacks() {
    ComponentHolder builder = new ComponentHolder(8);
    assertEquals("GET", builder.second);
    // Each of these methods requires a body, so a null body throws with the method named in the
    // message. DELETE is accepted without a body, and POST once it has one.
    for (String method : List.of("POST", "PUT", "PATCH", "PROPPATCH", "QUERY", "REPORT")) {
      IllegalArgumentException error =
          assertThrows(IllegalArgumentException.class, () -> builder.setMethod(method, null));
      assertEquals("method " + method + " must have a request body.", error.getMessage());
    }
    assertEquals("method.isEmpty() == true",
        assertThrows(IllegalArgumentException.class, () -> builder.setMethod("", null)).getMessage());
    builder.setMethod("DELETE", null);
    assertEquals("DELETE", builder.second);
    builder.setMethod("POST", RequestBody.create("{}", null));
    assertEquals("POST", builder.second);
  }

  @Test
  public void setHeaderKeepsOneValueAndChecksNameAndValue() {
    ComponentHolder builder = new ComponentHolder(8);
    Headers.Builder headers = (Headers.Builder) builder.third;
    headers.add("Accept", "a");
    headers.add("accept", "b");
    // Two values added under different casings are both replaced, leaving only "c".
    builder.setHeader("ACCEPT", "c");
    assertEquals(List.of("c"), headers.build().values("Accept"));
    // An empty name, a name with a space, or a value with a line break is refused, and the earlier
    // value is left untouched.
    assertThrows(IllegalArgumentException.class, () -> builder.setHeader("", "x"));
    assertThrows(IllegalArgumentException.class, () -> builder.setHeader("Bad Name", "x"));
    assertThrows(IllegalArgumentException.class, () -> builder.setHeader("Name", "line\nbreak"));
    assertEquals(List.of("c"), headers.build().values("Accept"));
  }
}
