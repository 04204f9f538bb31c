/*
 * A Runnable that delivers a stored sign-in error to a Flow's callback, so the delivery can run
 * wherever the Runnable is executed.
 */
package signin;

import failure.SignInException;

/** Passes the error to the flow's callback. */
public final class FlowTask implements Runnable {
    public final int kind;
    public final Flow flow;
    public final SignInException error;

    public FlowTask(Flow flow, SignInException error, int kind) {
        this.kind = kind;
        this.flow = flow;
        this.error = error;
    }

    @Override
    public void run() {
        this.flow.callback().onError(this.error);
    }
}
