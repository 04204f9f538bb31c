// Stand-in for Flutter's ActivityPluginBinding: the activity and its result listeners, for plug-ins.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.List;

public final class ActivityPluginBinding {
  private final Activity activity;
  private final List<PluginRegistry.ActivityResultListener> listeners = new ArrayList<>();

  public ActivityPluginBinding(Activity activity) {
    this.activity = activity;
  }

  public Activity getActivity() {
    return activity;
  }

  /**
   * There is no way to remove a listener, unlike Flutter's binding.
   */
  public void addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
    listeners.add(listener);
  }

  /** Listeners are asked in the order added; true once one of them handled the result. */
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    boolean handled = false;
    for (PluginRegistry.ActivityResultListener listener : new ArrayList<>(listeners)) {
      handled = listener.onActivityResult(requestCode, resultCode, data) || handled;
    }
    return handled;
  }
}
