/*
 * Tests how SignInLauncher starts HiddenActivity for the two sign-in flows: SignInController with
 * kind 0, and Flow with kind 1. It also tests how launch failures and MapLambdaHandler errors
 * reach the CompletionListener. Launches are read from the shadow activity. Errors are handed to
 * the posted list, which plays the executor, so the callback sees them only when the test runs
 * what was posted.
 */
package appui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.ResultReceiver;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;
import app.callbacks.CompletionListener;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import failure.SignInException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import signin.Flow;

@RunWith(RobolectricTestRunner.class)
public class SignInFlowsTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final ResultReceiver receiver = new ResultReceiver(null);
  private final List<Object> errors = new ArrayList<>();
  private final List<Runnable> posted = new ArrayList<>();
  private final CompletionListener<Object, Object> callback = new CompletionListener<Object, Object>() {
    @Override public void onResult(Object result) { }
    @Override public void onError(Object error) { errors.add(error); }
  };
  /**
   * A context whose startActivity always throws, used to force the launch-failure path.
   */
  private final Context failing = new ContextWrapper(activity) {
    @Override public void startActivity(Intent intent) { throw new IllegalStateException("no activity"); }
  };
  private final PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);

  /**
   * Reads and removes the next started intent, then checks that it targets HiddenActivity with the
   * expected type, the shared receiver and the shared pending intent.
   */
  private Intent launched(String type) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(HiddenActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(type, intent.getStringExtra("TYPE"));
    assertSame(receiver, intent.getParcelableExtra("RESULT_RECEIVER"));
    assertSame(pendingIntent, intent.getParcelableExtra("EXTRA_FLOW_PENDING_INTENT"));
    return intent;
  }

  @Test
  public void bothFlowsStartHiddenActivityWithTheirPendingIntent() {
    SignInController controller = new SignInController(activity, receiver, posted::add, callback);
    // Kind 0 takes a BeginSignInResult and launches BEGIN_SIGN_IN; kind 1 takes the PendingIntent
    // itself and launches SIGN_IN_INTENT.
    new SignInLauncher(new CancellationSignal(), controller, 0).invoke(new BeginSignInResult(pendingIntent));
    launched("BEGIN_SIGN_IN");
    new SignInLauncher(null, new Flow(activity, receiver, posted::add, callback), 1).invoke(pendingIntent);
    launched("SIGN_IN_INTENT");

    CancellationSignal cancelled = new CancellationSignal();
    cancelled.cancel();
    // With an already cancelled signal nothing is launched or posted, even with the failing
    // context, so cancellation is checked before any launch.
    new SignInLauncher(cancelled, controller, 0).invoke(new BeginSignInResult(pendingIntent));
    new SignInLauncher(cancelled, new Flow(failing, receiver, posted::add, callback), 1).invoke(pendingIntent);
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertTrue(posted.isEmpty() && errors.isEmpty());
  }

  @Test
  public void launchFailuresAndErrorsReachTheCallbackOnTheExecutor() {
    new SignInLauncher(null, new SignInController(failing, receiver, posted::add, callback), 0).invoke(new BeginSignInResult(pendingIntent));
    new SignInLauncher(null, new Flow(failing, receiver, posted::add, callback), 1).invoke(pendingIntent);
    SignInException error = new SignInException("denied");
    new MapLambdaHandler(0, new SignInController(activity, receiver, posted::add, callback)).invoke(error);
    new MapLambdaHandler(3, new Flow(activity, receiver, posted::add, callback)).invoke(error);
    // Failures are only posted so far; none has reached the callback.
    assertTrue(errors.isEmpty());
    // Posted runnables run in the order they were posted, which fixes the order of the four errors
    // below.
    posted.forEach(Runnable::run);
    assertEquals(4, errors.size());
    assertEquals("Failed to launch the begin-sign-in UI.", ((SignInException) errors.get(0)).getMessage());
    assertEquals("Failed to launch the sign-in UI.", ((SignInException) errors.get(1)).getMessage());
    assertSame(error, errors.get(2));
    assertSame(error, errors.get(3));
  }
}
