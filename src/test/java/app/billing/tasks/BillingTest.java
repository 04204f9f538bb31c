/*
 * Tests billing tasks by calling run() directly and reading back what their callbacks appended to
 * seen, together with the failures BillingClientCore records in client.failures. It covers the
 * answers each timed-out kind produces, cancelling a stale future, handing purchase updates only
 * to a set listener, override queries that fall back to 0, and the parsing and display of
 * PurchaseCommitment and FailureSignal.
 */
package app.billing.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import com.google.android.apps.play.billingtestcompanion.BillingOverrideService;
import com.google.android.gms.internal.play_billing.BillingOverrideServiceProxy;
import com.google.android.gms.internal.play_billing.ImmutableList;
import failures.CreationException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import plugin.ResponseCallback;
import query.QueryResult;
import plugin.BillingCallback;
import plugin.QueryCallback;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
  /**
   * Filled in call order, which the index assertions rely on; JUnit builds a new instance per
   * test, so seen and client start empty each time.
   */
  private final List<Object> seen = new ArrayList<>();
  private final BillingClientCore client = new BillingClientCore(RuntimeEnvironment.getApplication(), null);

  @Test
  public void timeoutsAnswerTimedOutAndRecordTheirCall() {
    BillingCallback callback = new BillingCallback((plugin.ContractProfileStatus) seen::add) {
      @Override public void onResult(BillingResult r) { seen.add(r); }
      @Override public void onAlternateResult(BillingResult r) { seen.add(r); }
      @Override public void onListResult(BillingResult r, ImmutableList list) { seen.add(r); seen.add(list); }
    };
    // Kinds 0, 2 and 3 answer one result each, while 8 and 9 answer a result plus an empty list
    // through onListResult, giving the first seven entries of seen.
    for (int kind : new int[] {0, 2, 3, 8, 9}) {
      new BillingRunnable(client, kind, callback).run();
    }
    new BillingRunnable(client, 4, (ResponseCallback) seen::add).run();
    new BillingRunnable(client, 7, (QueryCallback) (r, q) -> { seen.add(r); seen.add(q); }).run();
    new BillingRunnable(client, callback, new FailureSignal()).run();

    BillingResult t = BillingResults.TIMED_OUT;
    QueryResult query = (QueryResult) seen.get(9);
    assertEquals(List.of(t, t, t, t, ImmutableList.EMPTY, t, ImmutableList.EMPTY, t, t), seen.subList(0, 9));
    assertTrue(query.products.isEmpty() && query.unfetchedProducts.isEmpty());
    assertEquals(Map.of("responseCode", -3, "debugMessage", t.debugMessage), seen.get(10));
    // Each of the eight timed-out runs adds one entry of the form number:EXECUTE_ASYNC_TIMEOUT:-3,
    // in run order; -3 is the responseCode the map at index 10 reports.
    assertEquals(List.of("3:EXECUTE_ASYNC_TIMEOUT:-3", "13:EXECUTE_ASYNC_TIMEOUT:-3", "24:EXECUTE_ASYNC_TIMEOUT:-3",
        "9:EXECUTE_ASYNC_TIMEOUT:-3", "26:EXECUTE_ASYNC_TIMEOUT:-3", "25:EXECUTE_ASYNC_TIMEOUT:-3",
        "7:EXECUTE_ASYNC_TIMEOUT:-3", "4:EXECUTE_ASYNC_TIMEOUT:-3"), client.failures);
    assertEquals("Response Code: SERVICE_TIMEOUT, Debug Message: " + t.debugMessage, t.toString());
    BillingResult unknown = BillingResult.createDefault().build();
    unknown.responseCode = 99;
    assertEquals("Response Code: RESPONSE_CODE_UNSPECIFIED, Debug Message: ", unknown.toString());
  }

  @Test
  public void staleFutureIsCancelledAndPurchaseUpdatesNeedAListener() {
    CompletableFuture<Object> pending = new CompletableFuture<>();
    new BillingRunnable(pending, 5, (Runnable) () -> seen.add("timeout")).run();
    // A pending future is cancelled and its runnable runs; a completed future leaves the runnable
    // unrun, so late never appears.
    assertTrue(pending.isCancelled());
    new BillingRunnable(CompletableFuture.completedFuture("done"), 5, (Runnable) () -> seen.add("late")).run();
    assertEquals(List.of("timeout"), seen);

    new BillingRunnable(client, 1, BillingResults.TIMED_OUT).run();
    client.broadcastManager.listener = (result, purchases) -> seen.add(result);
    // With no listener on broadcastManager the first update is dropped; once one is set, the
    // result reaches it.
    new BillingRunnable(client, 1, BillingResults.TIMED_OUT).run();
    assertEquals(List.of("timeout", BillingResults.TIMED_OUT), seen);
  }

  @Test
  public void overrideQueryAnswersWithTheServicesValueOrZero() {
    BillingOverrideService service = new BillingOverrideService();
    service.setOverride("CONSUME_ASYNC", 7);
    client.overrideService = new BillingOverrideServiceProxy(service);
    // getBillingOverride returns this fixed name while the answer goes to the callback. Only the
    // kind 4 query gets the stored 7, and the app's package name is sent to the service.
    assertEquals("billingOverrideService.getBillingOverride", new BillingOverrideCall(4, client).getBillingOverride(seen::add));
    new BillingOverrideCall(6, client).getBillingOverride(seen::add);
    assertEquals(List.of(7, 0), seen);
    assertEquals(RuntimeEnvironment.getApplication().getPackageName(), service.lastPackageName);

    client.overrideService = new BillingOverrideServiceProxy(new Binder() {
      @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new IllegalStateException("service down");
      }
    });
    // A throwing binder and a missing service both answer 0; the three zero answers leave exactly
    // two BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION entries.
    new BillingOverrideCall(4, client).getBillingOverride(seen::add);
    client.overrideService = null;
    new BillingOverrideCall(4, client).getBillingOverride(seen::add);
    assertEquals(List.of(7, 0, 0, 0), seen);
    assertEquals(List.of("28:BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION:6", "28:BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION:6"), client.failures);
  }

  @Test
  public void commitmentCountsAndFailureSignals() throws Exception {
    PurchaseCommitment commitment = new PurchaseCommitment(new JSONObject("{\"commitmentPaymentsCount\":12}"));
    assertEquals(12, commitment.commitmentPaymentsCount);
    // The subsequent count defaults to 0, but a missing commitmentPaymentsCount throws
    // JSONException.
    assertEquals(0, commitment.subsequentCommitmentPaymentsCount);
    assertThrows(JSONException.class, () -> new PurchaseCommitment(new JSONObject("{}")));

    // create() throws CreationException carrying the signal's message; toString shows the message
    // with second argument 3 but not with 2.
    assertEquals("no source", assertThrows(CreationException.class, () -> new FailureSignal("no source", 1).create()).getMessage());
    assertEquals("shown", new FailureSignal("shown", 3).toString());
    assertFalse(new FailureSignal("hidden", 2).toString().contains("hidden"));
  }
}
