/*
 * Bridges a message channel reply to a typed callback chosen by kind. For kind 8, the reply is a
 * JSON object and target is a CallbackAdapter that is told whether the key event was handled.
 */
package plugin;

import adapters.CallbackAdapter;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A channel reply handed on to target; kind 8 reads "handled" from the framework's key event
 * answer, which counts as unhandled when absent or unreadable.
 */
public final class ReplyAdapter implements BasicMessageChannel.Reply {
    public final int kind;
    public final Object target;

    public ReplyAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void reply(Object message) {
        switch (kind) {
            case 8: {
                // Starts false, so a null message keeps that default, and so does a failed
                // getBoolean, since the catch leaves the variable untouched.
                boolean handled = false;
                try {
                    if (message != null) {
                        handled = ((JSONObject) message).getBoolean("handled");
                    }
                } catch (JSONException e) {
                    Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                }
                ((CallbackAdapter) target).onFrameworkResponse(handled);
                break;
            }
        }
    }
}
