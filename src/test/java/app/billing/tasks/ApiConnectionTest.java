/*
 * Tests ServiceBindingCallback and SignInFlow by running BillingRunnable tasks on the test thread
 * against a fake ApiClient that records every call. Each test registers connection in
 * manager.connections under the id the callback was built with, then checks calls and
 * connection.failure.errorCode. The signIn and refuse flags switch the fake's behaviour partway
 * through a test.
 */
package app.billing.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import client.ApiClient;
import common.AccountAccessor;
import common.AccountAccessorProxy;
import common.AccountAccessorStub;
import common.AccountResolution;
import connection.ConnectionStatus;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import manager.ApiConnection;
import manager.ApiId;
import manager.ApiManager;
import manager.ListenerBox;
import manager.ListenerNotifier;
import manager.SignInFlow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignInResponse;

@RunWith(RobolectricTestRunner.class)
public class ApiConnectionTest {
  /**
   * Every client call in order: accessor and scopes from getRemoteService, the reason from
   * disconnect(reason), and the string disconnected from disconnect(). Assertions index into this
   * order.
   */
  private final List<Object> calls = new ArrayList<>();
  private boolean signIn;
  /**
   * When set, getRemoteService throws before recording anything.
   */
  private boolean refuse;
  private final ApiClient client = new ApiClient() {
    @Override public boolean requiresSignIn() { return signIn; }
    @Override public Set getDefaultScopes() { return Set.of("default"); }
    @Override public void getRemoteService(AccountAccessor accessor, Set scopes) {
      if (refuse) throw new SecurityException("refused");
      calls.add(accessor);
      calls.add(scopes);
    }
    @Override public void disconnect(String reason) { calls.add(reason); }
    @Override public void disconnect() { calls.add("disconnected"); }
  };
  private final ApiManager manager = new ApiManager();
  private final ApiId id = new ApiId();
  private final ApiConnection connection = new ApiConnection();
  private final ServiceBindingCallback callback = new ServiceBindingCallback(manager, client, id);
  private static final ConnectionStatus OK = new ConnectionStatus(0, null, null);

  /**
   * run() is called directly, so the task finishes before the next assertion.
   */
  private void bound(ConnectionStatus status) {
    new BillingRunnable(15, callback, status, false).run();
  }

  private void signedIn(ConnectionStatus status, AccountResolution resolution, Set scopes) {
    new BillingRunnable(17, new SignInFlow(callback, client, scopes), new SignInResponse(status, resolution), false).run();
  }

  @Test
  public void boundServiceIsFetchedOrItsFailureReported() {
    bound(OK);
    manager.connections.put(id, connection);
    // Together the two successful bindings leave exactly two entries, a null accessor and the
    // default scopes, as the index of the later disconnect reason shows.
    bound(OK);
    assertEquals(Arrays.asList(null, Set.of("default")), calls.subList(0, 2));
    bound(new ConnectionStatus(7, null, "bind failed"));
    assertEquals(7, connection.failure.errorCode);
    refuse = true;
    bound(OK);
    // A SecurityException from getRemoteService gives error code 10 and a disconnect with the
    // broker message, which lands at index 2 because the failed bind of code 7 recorded nothing.
    assertEquals(10, connection.failure.errorCode);
    assertEquals("Failed to get service from broker.", calls.get(2));
  }

  @Test
  public void signInReplyGivesTheAccessorToTheBoundService() {
    manager.connections.put(id, connection);
    signIn = true;
    AccountAccessorStub local = new AccountAccessorStub();
    // This first sign-in reply only makes the client disconnect(); the next binding then passes
    // the stored accessor and scopes to getRemoteService.
    signedIn(OK, new AccountResolution(OK, local), Set.of("email"));
    assertEquals(List.of("disconnected"), calls);
    bound(OK);
    assertEquals(List.of("disconnected", local, Set.of("email")), calls);

    // A plain Binder as the resolved accessor reaches the client wrapped in an
    // AccountAccessorProxy, and no failure is recorded.
    signedIn(OK, new AccountResolution(OK, new Binder()), Set.of("email"));
    assertTrue(calls.get(3) instanceof AccountAccessorProxy);
    assertNull(connection.failure);
  }

  @Test
  public void signInFailuresAreReported() {
    manager.connections.put(id, connection);
    // Three failing replies: a failed sign-in status, a failed resolution status, and a successful
    // resolution without an accessor, recorded as code 4. Each ends in one disconnect().
    signedIn(new ConnectionStatus(13, null, null), null, Set.of());
    assertEquals(13, connection.failure.errorCode);
    signedIn(OK, new AccountResolution(new ConnectionStatus(8, null, null), null), Set.of());
    assertEquals(8, connection.failure.errorCode);
    signedIn(OK, new AccountResolution(OK, null), Set.of());
    assertEquals(4, connection.failure.errorCode);
    assertEquals(List.of("disconnected", "disconnected", "disconnected"), calls);
  }

  @Test
  public void onlyAHeldListenerIsNotified() {
    ListenerBox box = new ListenerBox("listener");
    // The box's listener is passed to the notifier; once the box holds null, the second run
    // notifies nothing.
    new BillingRunnable(box, 16, (ListenerNotifier) calls::add).run();
    box.listener = null;
    new BillingRunnable(box, 16, (ListenerNotifier) calls::add).run();
    assertEquals(List.of("listener"), calls);
  }
}
