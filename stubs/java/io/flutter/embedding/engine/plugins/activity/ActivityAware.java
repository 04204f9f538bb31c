// Stand-in for Flutter's ActivityAware: a plug-in told about the activity it runs in.
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityAware {
  /**
   * Flutter's interface also declares detach and reattach callbacks.
   */
  void onAttachedToActivity(ActivityPluginBinding binding);
}
