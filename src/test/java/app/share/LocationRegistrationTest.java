/*
 * Exercises location-update registration through ShareMessageHandler against a recording
 * LocationServiceBinder, which keeps the last transaction code in lastCode and every written value
 * in received. The client's feature list picks the path: location_updates_with_callback at version
 * 1 sends a receiver-style request, while version 0 sends the older update request. Either way the
 * call stores a ListenerTransport in client.listeners under the holder's listenerKey and then
 * completes or fails the CompletionSource that register returns.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import api.ListenerHolder;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServiceBinder;
import features.Feature;
import java.util.Arrays;
import java.util.List;
import listeners.CallbackHolder;
import location.CallbackWrapper;
import location.ListenerTransport;
import location.LocationClient;
import location.StatusCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tasks.CompletionSource;

@RunWith(RobolectricTestRunner.class)
public class LocationRegistrationTest {
  /**
   * One recorder serves every call in a test, and received is read by index, so the order of the
   * written values is part of what is checked.
   */
  private final LocationServiceBinder service = new LocationServiceBinder();
  private final Object listener = new Object();
  /**
   * Expected tag: the holder's type name, then @ and the listener's identity hash.
   */
  private final String tag = "LocationCallback@" + System.identityHashCode(listener);

  /**
   * Registers with priority 100 and an interval of 5000 ms, then returns the source so the test
   * can inspect its task.
   */
  private CompletionSource register(LocationClient client, CallbackHolder callbackHolder) throws Exception {
    CompletionSource source = new CompletionSource();
    new ShareMessageHandler(callbackHolder, new LocationRequest(100, 5000)).accept(client, source);
    return source;
  }

  private LocationClient client(long callbackFeatureVersion) {
    // An unrelated feature comes before the callback feature, and the caller picks the callback
    // feature's version.
    return new LocationClient(service, new Feature[] {new Feature("other", 3), new Feature("location_updates_with_callback", callbackFeatureVersion)});
  }

  @Test
  public void withTheCallbackFeatureAReceiverRequestGoesOutAndANewTransportReplacesTheOld() throws Exception {
    LocationClient client = client(1);
    ListenerHolder holder = new ListenerHolder(listener, "LocationCallback");
    CompletionSource source = register(client, new CallbackHolder(holder));
    ListenerTransport transport = client.listeners.get(holder.listenerKey);
    List<Object> received = service.received;
    assertEquals(88, service.lastCode);
    // On the callback path the first five values are 2, a null where no earlier transport exists,
    // the new transport, a null and the tag, followed by the request and a StatusCallback.
    assertEquals(Arrays.asList(2, null, transport, null, tag), received.subList(0, 5));
    assertEquals(5000, ((LocationRequest) received.get(5)).getIntervalMillis());
    assertTrue(received.get(6) instanceof StatusCallback);
    // By the time register returns, the task is already complete, with a null result.
    assertTrue(source.task.complete);
    assertNull(source.task.getResult());

    // A second registration for the same listener sends the earlier transport at index 1 and a new
    // transport at index 2, and the new one replaces the old in client.listeners.
    register(client, new CallbackHolder(new ListenerHolder(listener, "LocationCallback")));
    assertSame(transport, service.received.get(1));
    assertNotSame(transport, client.listeners.get(holder.listenerKey));
    assertSame(client.listeners.get(holder.listenerKey), service.received.get(2));
  }

  @Test
  public void withoutTheFeatureAnUpdateRequestGoesOutAndTheTransportIsReused() throws Exception {
    LocationClient client = client(0);
    ListenerHolder holder = new ListenerHolder(listener, "LocationCallback");
    CallbackHolder callbackHolder = new CallbackHolder(holder);
    CompletionSource source = register(client, callbackHolder);
    ListenerTransport transport = client.listeners.get(holder.listenerKey);
    List<Object> received = service.received;
    assertEquals(59, service.lastCode);
    assertEquals(1, received.get(0));
    assertEquals(100, ((LocationRequest) received.get(1)).getPriority());
    // The older path writes 1 and the request, then a null, four false flags, Long.MAX_VALUE, a
    // null, the transport at index 9, a null and the tag at index 11, and a CallbackWrapper at
    // index 12.
    assertEquals(Arrays.asList(null, false, false, false, false, Long.MAX_VALUE, null, transport, null, tag), received.subList(2, 12));
    assertTrue(received.get(12) instanceof CallbackWrapper);
    assertTrue(source.task.complete);

    // On this path a second registration with a fresh holder reuses the stored transport and sends
    // it again at index 9. It also moves callbackHolder onto the new holder and clears the old
    // holder's listener and key.
    ListenerHolder again = new ListenerHolder(listener, "LocationCallback");
    register(client, new CallbackHolder(again));
    assertSame(transport, client.listeners.get(again.listenerKey));
    assertSame(transport, service.received.get(9));
    assertSame(again, callbackHolder.listenerHolder);
    assertNull(holder.listener);
    assertNull(holder.listenerKey);
  }

  @Test
  public void aRefusedRegistrationFailsTheTaskOnBothPaths() throws Exception {
    // With status 13 set, both a null feature list and the callback feature fail the task with a
    // message made of the code and the refusal text.
    service.statusCode = 13;
    for (Feature[] features : new Feature[][] {null, {new Feature("location_updates_with_callback", 2)}}) {
      CompletionSource source = register(new LocationClient(service, features), new CallbackHolder(new ListenerHolder(listener, "L")));
      assertEquals("13: registration refused", source.task.exception.getMessage());
    }
  }
}
