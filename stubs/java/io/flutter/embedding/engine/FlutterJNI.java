// Stand-in for Flutter's FlutterJNI, the engine's native interface (no native engine runs here).
package io.flutter.embedding.engine;

import android.util.Log;

public class FlutterJNI {
  /** Logs a message of the engine's library loader. */
  public static void logLoaderMessage(String message) {
    Log.v("FlutterJNI", message);
  }
}
