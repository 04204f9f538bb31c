/*
 * Connects sharing to Flutter. The messenger saved when the engine attaches is used later, when
 * the activity attaches, to register the method channel. Its handler wraps a Share for that
 * activity and a result listener registered with the binding, so onAttachedToEngine must run
 * before onAttachedToActivity.
 */
package sharing;

import app.share.ShareMessageHandler;
import app.share.ShareResultListener;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The share plug-in: ShareMessageHandler answers the share channel, and ShareResultListener, with
 * no share waiting at first, answers from the chooser's activity result.
 */
public final class SharePlugin implements FlutterPlugin, ActivityAware {
    private BinaryMessenger messenger;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        messenger = binding.getBinaryMessenger();
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        ShareResultListener resultListener = new ShareResultListener();
        // Each activity attach gets a fresh listener and flag, so no state carries over from an
        // earlier activity.
        resultListener.calledBack = new AtomicBoolean(true);
        // Registered on the binding so that activity results, including the one for the chooser's
        // request code, reach the listener.
        binding.addActivityResultListener(resultListener);
        new MethodChannel(messenger, "dev.fluttercommunity.plus/share")
                .setMethodCallHandler(new ShareMessageHandler(new Share(binding.getActivity()), resultListener));
    }
}
