/*
 * Adds only a constructor to Host, passing the context, result receiver, executor and completion
 * listener through unchanged.
 */
package appui;

import android.content.Context;
import android.os.ResultReceiver;

import app.callbacks.CompletionListener;

import controller.Host;

import java.util.concurrent.Executor;

/** Controller of the begin-sign-in flow. */
public final class SignInController extends Host {
    public SignInController(Context context, ResultReceiver resultReceiver, Executor executor, CompletionListener callback) {
        super(context, resultReceiver, executor, callback);
    }
}
