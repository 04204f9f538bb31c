// Stand-in for Flutter's FlutterActivity: builds the engine on create, routes activity results to plug-ins and key events to the key responder.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import input.KeyResponder;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
  private FlutterEngine flutterEngine;
  private KeyResponder keyResponder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Flutter's activity also shows a FlutterView and runs Dart; this stub only builds the engine.
    flutterEngine = new FlutterEngine(this);
    flutterEngine.getPlugins().attachToActivity(this);
    configureFlutterEngine(flutterEngine);
  }

  /**
   * Empty here, while Flutter's default registers the app's generated plug-ins.
   */
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
  }

  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }

  public void setKeyResponder(KeyResponder keyResponder) {
    this.keyResponder = keyResponder;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    flutterEngine.getPlugins().getActivityPluginBinding().onActivityResult(requestCode, resultCode, data);
  }

  /** The responder answers later; an event it leaves unhandled goes on to the activity's own handling. */
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (keyResponder == null) {
      return super.dispatchKeyEvent(event);
    }
    keyResponder.handleKeyEvent(event, handled -> {
      if (!handled) {
        super.dispatchKeyEvent(event);
      }
    });
    return true;
  }
}
