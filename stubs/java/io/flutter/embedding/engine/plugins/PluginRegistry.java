// Stand-in for Flutter's engine plug-in registry: attaches plug-ins to the engine and to the activity.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public final class PluginRegistry {
  private final BinaryMessenger messenger;
  public PlatformViewRegistry platformViewRegistry;
  private ActivityPluginBinding activityBinding;

  public PluginRegistry(BinaryMessenger messenger) {
    this.messenger = messenger;
  }

  /** A plug-in added after the activity is attached is told about it at once. */
  public void add(FlutterPlugin plugin) {
    plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(messenger, platformViewRegistry));
    if (activityBinding != null && plugin instanceof ActivityAware) {
      ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
    }
  }

  /**
   * Plug-ins added earlier are not told of this activity, while Flutter's registry calls
   * onAttachedToActivity on each one.
   */
  public void attachToActivity(Activity activity) {
    activityBinding = new ActivityPluginBinding(activity);
  }

  public ActivityPluginBinding getActivityPluginBinding() {
    return activityBinding;
  }
}
