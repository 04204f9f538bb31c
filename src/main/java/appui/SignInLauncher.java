/*
 * Starts the hidden sign-in activity once a sign-in step has produced something to launch. That is
 * a BeginSignInResult for kind 0 with a SignInController, or a PendingIntent for any other kind
 * with a Flow. Both paths skip the launch when the cancellation signal is already set, and both
 * tag the intent with the owner's result receiver and a request type. A failed startActivity is
 * reported back through the owner's executor, unless cancellation has happened by then.
 */
package appui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;
import com.google.android.gms.auth.api.identity.BeginSignInResult;

import cancellation.Cancellation;

import controller.Host;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import signin.Flow;

public final class SignInLauncher implements Function1 {
   public final int kind;
   public final CancellationSignal cancellationSignal;
   public final Host controller;

   public SignInLauncher(CancellationSignal cancellationSignal, Host controller, int kind) {
      this.kind = kind;
      this.cancellationSignal = cancellationSignal;
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object o) {
      switch (kind) {
         case 0:
            {
               // The stored Host must be a SignInController for this kind, or the cast throws.
               SignInController controller = (SignInController) this.controller;
               Context context = controller.context;
               BeginSignInResult result = (BeginSignInResult) o;
               CancellationSignal signal = this.cancellationSignal;
               if (!Cancellation.isCancelled(signal)) {
                  Intent intent = new Intent(context, HiddenActivity.class);
                  Host.prepareIntent(controller.resultReceiver, intent, "BEGIN_SIGN_IN");
                  // The result's pending intent travels under the same extra key the other branch
                  // uses for its PendingIntent.
                  intent.putExtra("EXTRA_FLOW_PENDING_INTENT", result.pendingIntent);
                  try {
                     context.startActivity(intent);
                  } catch (Exception e) {
                     // Checked again so that a cancellation arriving during the launch suppresses
                     // the failure report.
                     if (!Cancellation.isCancelled(signal)) {
                        controller.executor().execute(new SignInLaunchFailure(4, controller));
                     }
                  }
               }
               // Unit.INSTANCE is returned whether the launch was started, cancelled or failed.
               return Unit.INSTANCE;
            }
         default:
            {
               // Every kind except 0 treats the stored Host as a Flow.
               Flow flow = (Flow) this.controller;
               Context context = flow.context;
               PendingIntent pendingIntent = (PendingIntent) o;
               CancellationSignal signal = this.cancellationSignal;
               if (!Cancellation.isCancelled(signal)) {
                  Intent intent = new Intent(context, HiddenActivity.class);
                  // Same launch as kind 0, but with the SIGN_IN_INTENT request type and failure
                  // code 14 instead of 4.
                  Host.prepareIntent(flow.resultReceiver, intent, "SIGN_IN_INTENT");
                  intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                  try {
                     context.startActivity(intent);
                  } catch (Exception e) {
                     if (!Cancellation.isCancelled(signal)) {
                        flow.executor().execute(new SignInLaunchFailure(14, flow));
                     }
                  }
               }
               return Unit.INSTANCE;
            }
      }
   }
}
