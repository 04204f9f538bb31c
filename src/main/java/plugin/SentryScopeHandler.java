/*
 * Serves both as a Sentry scope callback and as a Flutter message reply tied to one tag. As a
 * scope callback, run removes the stored tag from whatever scope it is handed. As a reply, reply
 * inspects the result: a list with at least two entries is read as code, message and details
 * strings, and any non-list result, null included, reports a connection error for the tag.
 * callbackId picks among switch branches whose bodies are identical.
 */
package plugin;

import callbacks.CallbackApi;
import io.flutter.plugin.common.BasicMessageChannel.Reply;
import failures.ChannelErrors;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.flutter.SentryFlutterPlugin;

import java.util.List;

public final class SentryScopeHandler implements Reply, ScopeCallback {

    /**
     * Only read by the switch in reply; since every branch runs the same steps, its value does not
     * change the outcome. The one-argument constructor fixes it at 8, which falls to the default
     * branch.
     */
    public final int callbackId;
    public final String tag;

    /**
     * Used for the scope-callback role, where tag is the key that run removes.
     */
    public SentryScopeHandler(String tag) {
        this.callbackId = 8;
        this.tag = tag;
    }

    @Override
    public void run(IScope scope) {
        SentryFlutterPlugin.Companion.removeTag(this.tag, scope);
    }

    // A list reply carries an error triple; anything else is reported as a channel failure.
    @Override
    public void reply(Object result) {
        // Cases 0 through 6 and the default repeat the same body, so callbackId 3 and callbackId
        // 8, for example, handle the same result identically.
        switch (this.callbackId) {
            case 0:
                // instanceof is false for null, so a null reply goes to the else branch and
                // reports a connection error.
                if (result instanceof List) {
                    List list = (List) result;
                    // A list with zero or one entries fails this check and is neither decoded nor
                    // reported.
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        // getClass() throws NullPointerException on a null code, so a missing code
                        // fails here before the String cast.
                        codeValue.getClass();
                        // The cast throws ClassCastException if the first entry is not a String;
                        // the message entry below is checked the same way.
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        // details is cast without a null check, so a null third entry is accepted.
                        String details = (String) list.get(2);
                        new PigeonError(code, message, details);
                    }
                } else {
                    // Receives the tag this handler was built with.
                    ChannelErrors.connectionError(this.tag);
                }
                return;
            case 1:
                if (result instanceof List) {
                    List list = (List) result;
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        new PigeonError(code, message, details);
                    }
                } else {
                    ChannelErrors.connectionError(this.tag);
                }
                return;
            case 2:
                if (result instanceof List) {
                    List list = (List) result;
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        new PigeonError(code, message, details);
                    }
                } else {
                    ChannelErrors.connectionError(this.tag);
                }
                return;
            case 3:
                if (result instanceof List) {
                    List list = (List) result;
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        new PigeonError(code, message, details);
                    }
                } else {
                    ChannelErrors.connectionError(this.tag);
                }
                return;
            case 4:
                if (result instanceof List) {
                    List list = (List) result;
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        new PigeonError(code, message, details);
                    }
                } else {
                    ChannelErrors.connectionError(this.tag);
                }
                return;
            case 5:
                if (result instanceof List) {
                    List list = (List) result;
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        new PigeonError(code, message, details);
                    }
                } else {
                    ChannelErrors.connectionError(this.tag);
                }
                return;
            case 6:
                if (result instanceof List) {
                    List list = (List) result;
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        new PigeonError(code, message, details);
                    }
                } else {
                    ChannelErrors.connectionError(this.tag);
                }
                return;
            default:
                if (result instanceof List) {
                    List list = (List) result;
                    if (list.size() > 1) {
                        Object codeValue = list.get(0);
                        codeValue.getClass();
                        String code = (String) codeValue;
                        Object messageValue = list.get(1);
                        messageValue.getClass();
                        String message = (String) messageValue;
                        String details = (String) list.get(2);
                        new PigeonError(code, message, details);
                    }
                } else {
                    ChannelErrors.connectionError(this.tag);
                }
                return;
        }
    }

    /**
     * Sets callbackId from the caller, unlike the one-argument form, which fixes it at 8.
     */
    public SentryScopeHandler(CallbackApi api, String tag, int callbackId) {
        this.callbackId = callbackId;
        this.tag = tag;
    }
}
