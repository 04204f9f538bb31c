/*
 * Registers a map view factory for the "plugins.flutter.io/maplibre" view type when attached to
 * the engine, and makes a lifecycle for the activity when attached to one.
 */
package maps;

import androidx.lifecycle.ActivityLifecycle;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/**
 * The map plug-in: registers the map view factory and holds the lifecycle of the activity it is
 * attached to, which map views follow. lifecycle is null until an activity is attached.
 */
public final class LifecycleHolder implements FlutterPlugin, ActivityAware {
    public static final String VIEW_TYPE = "plugins.flutter.io/maplibre";
    public ActivityLifecycle lifecycle;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // The factory gets the plug-in rather than the lifecycle, which may not exist yet when the
        // engine attaches; a lifecycle set later is still reachable through holder.
        binding.getPlatformViewRegistry().registerViewFactory(VIEW_TYPE, new MapViewFactory(this, binding.getBinaryMessenger()));
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        // Each activity attach builds a fresh lifecycle that replaces any earlier one.
        this.lifecycle = new ActivityLifecycle(binding.getActivity());
    }
}
