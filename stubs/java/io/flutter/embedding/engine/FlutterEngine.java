// Stand-in for Flutter's FlutterEngine: holds the Dart executor (messenger), the plug-in registry and the platform views.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
  private final DartExecutor dartExecutor = new DartExecutor();
  private final PluginRegistry plugins;
  private final PlatformViewsController platformViewsController;

  /**
   * No native library loads and no Dart runs here, unlike Flutter's engine.
   */
  public FlutterEngine(Context context) {
    plugins = new PluginRegistry(dartExecutor);
    platformViewsController = new PlatformViewsController(context, dartExecutor);
    plugins.platformViewRegistry = platformViewsController.getRegistry();
  }

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }

  public PluginRegistry getPlugins() {
    return plugins;
  }

  public PlatformViewsController getPlatformViewsController() {
    return platformViewsController;
  }
}
