/*
 * A sign-in flow controller that passes its context, result receiver, executor and completion
 * callback unchanged to Host. FlowTask reaches the callback through Host's callback().
 */
package signin;

import android.content.Context;
import android.os.ResultReceiver;

import app.callbacks.CompletionListener;

import controller.Host;

import java.util.concurrent.Executor;

/** Controller of the sign-in-intent flow. */
public final class Flow extends Host {
    public Flow(Context context, ResultReceiver resultReceiver, Executor executor, CompletionListener callback) {
        super(context, resultReceiver, executor, callback);
    }
}
