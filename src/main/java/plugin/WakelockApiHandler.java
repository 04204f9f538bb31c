/*
 * Answers the two wakelock channel messages. Handler id 0 takes a ToggleMessage and passes it to
 * the plugin's toggle; any other id reports whether the current activity's window keeps the screen
 * on. Both paths reply with a list: a one-element success list, or a three-string error list built
 * from any Throwable caught.
 */
package plugin;

import android.app.Activity;
import android.util.Log;
import android.view.WindowManager;

import io.flutter.plugin.common.BasicMessageChannel.MessageHandler;
import io.flutter.plugin.common.BasicMessageChannel.Reply;
import errors.NoActivityException;
import holder.ActivityHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WakelockApiHandler implements MessageHandler {
    public final int handlerId;
    /**
     * Cast to WakelockPlugin on every message, so it must be that class.
     */
    public final WakelockPlusApi api;

    public WakelockApiHandler(WakelockPlusApi wakelockPlusApi, int handlerId) {
        this.handlerId = handlerId;
        this.api = wakelockPlusApi;
    }

    @Override
    public final void onMessage(Object message, Reply reply) {
        List isEnabledReply;
        List toggleReply;
        switch (this.handlerId) {
            case 0:
                // Read before the try, so a message that is not a list, is empty, or holds no
                // ToggleMessage throws out of onMessage without replying.
                ToggleMessage toggleMessage = (ToggleMessage) ((List) message).get(0);
                try {
                    ((WakelockPlugin) this.api).toggle(toggleMessage);
                    // A successful toggle is answered with a single null entry.
                    toggleReply = CollectionsKt.listOf((Object) null);
                } catch (Throwable error) {
                    String simpleName = error.getClass().getSimpleName();
                    String errorString = error.toString();
                    String stackTraceString = Log.getStackTraceString(error);
                    // Error reply: the simple class name, the toString text, and the cause plus
                    // stack trace joined into one string.
                    toggleReply = CollectionsKt.listOf(new String[]{simpleName, errorString, TextUtil.concat("Cause: ", error.getCause(), ", Stacktrace: ", stackTraceString)});
                }
                reply.reply(toggleReply);
                return;
            default:
                try {
                    ActivityHolder activityHolder = ((WakelockPlugin) this.api).activityHolder;
                    // getClass() acts as a null check inside the try, so a missing holder becomes
                    // an error reply instead of escaping.
                    activityHolder.getClass();
                    Activity activity = activityHolder.activity;
                    if (activity == null) {
                        throw new NoActivityException();
                    }
                    // Masks the window flags with FLAG_KEEP_SCREEN_ON, so flags holding that bit
                    // alongside others still give true, and flags without it give false.
                    isEnabledReply = CollectionsKt.listOf(new IsEnabledMessage((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0));
                } catch (Throwable error) {
                    String simpleName = error.getClass().getSimpleName();
                    String errorString = error.toString();
                    String stackTraceString = Log.getStackTraceString(error);
                    isEnabledReply = CollectionsKt.listOf(new String[]{simpleName, errorString, TextUtil.concat("Cause: ", error.getCause(), ", Stacktrace: ", stackTraceString)});
                }
                reply.reply(isEnabledReply);
                return;
        }
    }
}
