package signin;

import failure.Task;

/** Passes the error to the flow's callback. */
public final class FlowTask implements Runnable {
    public final int kind;
    public final Flow flow;
    public final Task error;

    public FlowTask(Flow flow, Task error, int kind) {
        this.kind = kind;
        this.flow = flow;
        this.error = error;
    }

    @Override
    public void run() {
        this.flow.callback().onError(this.error);
    }
}
