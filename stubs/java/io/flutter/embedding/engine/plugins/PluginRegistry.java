// Stand-in for Flutter's engine plug-in registry: attaches plug-ins to the engine and to the activity.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.ArrayList;
import java.util.List;

public final class PluginRegistry {
  private final Context context;
  private final BinaryMessenger messenger;
  private final List<FlutterPlugin> plugins = new ArrayList<>();
  public PlatformViewRegistry platformViewRegistry;
  private ActivityPluginBinding activityBinding;

  public PluginRegistry(Context context, BinaryMessenger messenger) {
    this.context = context;
    this.messenger = messenger;
  }

  /** A plug-in added after the activity is attached is told about it at once. */
  public void add(FlutterPlugin plugin) {
    plugins.add(plugin);
    plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), messenger, platformViewRegistry));
    if (activityBinding != null && plugin instanceof ActivityAware) {
      ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
    }
  }

  public void attachToActivity(Activity activity) {
    activityBinding = new ActivityPluginBinding(activity);
    for (FlutterPlugin plugin : plugins) {
      if (plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
      }
    }
  }

  public ActivityPluginBinding getActivityPluginBinding() {
    return activityBinding;
  }
}
