/*
 * Passes a stored SignInException to the controller's callback through onError when run. Kind 0,
 * kind 1 and every other value take the same path, so kind does not change what happens.
 */
package appui;

import failure.SignInException;

public final class FlowRunnable implements Runnable {
   public final int kind;
   public final SignInController controller;
   public final SignInException error;

   public FlowRunnable(SignInController controller, SignInException error, int kind) {
      this.kind = kind;
      this.controller = controller;
      this.error = error;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            {
               controller.callback().onError(this.error);
               return;
            }
         case 1:
            {
               controller.callback().onError(this.error);
               return;
            }
         default:
            {
               controller.callback().onError(this.error);
               return;
            }
      }
   }
}
