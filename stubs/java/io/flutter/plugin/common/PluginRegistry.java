// Stand-in for Flutter's PluginRegistry listener interfaces.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
  interface ActivityResultListener {
    /** True when the listener handled the result. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
  }
}
