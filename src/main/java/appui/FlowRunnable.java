package appui;

import failure.Task;

/**
 * Every kind does the same thing: it passes the stored error to controller.callback().onError.
 */
public final class FlowRunnable implements Runnable {
   public final int kind;
   public final SignInController controller;
   public final Task error;

   public FlowRunnable(SignInController controller, Task error, int kind) {
      this.kind = kind;
      this.controller = controller;
      this.error = error;
   }

   /**
    * onError runs on whichever executor this was posted to.
    */
   @Override
   public final void run() {
      switch (kind) {
         case 0:
            {
               Task error = this.error;
               controller.callback().onError(error);
               return;
            }
         case 1:
            {
               Task error = this.error;
               controller.callback().onError(error);
               return;
            }
         default:
            {
               Task error = this.error;
               controller.callback().onError(error);
               return;
            }
      }
   }
}
