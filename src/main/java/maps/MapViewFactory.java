/*
 * Creates one map view per request and at once asks Dart for that view's options. The reply is
 * turned into either the options or a failure, and that value is handed to MapLambdaHandler
 * together with the view.
 */
package maps;

import android.content.Context;

import app.state.ComponentHolder;

import appui.MapLambdaHandler;

import core.Outcome;

import failures.ChannelErrors;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.List;

import kotlin.ResultKt;

import plugin.PigeonError;
import plugin.ValueProviderFactory;

/**
 * Creates map views. A new view asks Dart for its options on the getOptions pigeon channel of its
 * view id; MapLambdaHandler kind 1 builds the map from the answer.
 */
public final class MapViewFactory extends PlatformViewFactory {
    /** The plug-in, which holds the lifecycle. */
    public final LifecycleHolder holder;
    public final BinaryMessenger messenger;

    public MapViewFactory(LifecycleHolder holder, BinaryMessenger messenger) {
        this.holder = holder;
        this.messenger = messenger;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        // The view is returned without waiting for the reply; its container stays empty until the
        // reply has been handled.
        MapFragment fragment = new MapFragment(context, this);
        // Each view has its own channel; view id 3 asks on the name ending ".getOptions.3".
        String channel = "dev.flutter.pigeon.maplibre.MapLibreFlutterApi.getOptions." + viewId;
        // A new kind 5 channel for each view sends a null message; its codec comes from
        // ValueProviderFactory.
        new ComponentHolder(messenger, channel, new ValueProviderFactory(0).invoke(), null, 5).send(null, reply -> {
            // An error triple, a null value or no answer at all end the call as a failure.
            Object value;
            // Anything but a list, including a null reply, counts as a connection error on this
            // channel.
            if (!(reply instanceof List)) {
                value = ResultKt.createFailure(ChannelErrors.connectionError(channel));
            } else if (((List) reply).size() > 1) {
                List error = (List) reply;
                value = ResultKt.createFailure(new PigeonError((String) error.get(0), (String) error.get(1), (String) error.get(2)));
            } else if (((List) reply).get(0) == null) {
                value = ResultKt.createFailure(new PigeonError("null-error", "Flutter api returned null value for non-null return value.", ""));
            } else {
                value = ((List) reply).get(0);
            }
            // The handler gets either the options or a failure result, wrapped in an Outcome.
            new MapLambdaHandler(1, fragment).invoke(new Outcome(value));
        });
        return fragment;
    }
}
