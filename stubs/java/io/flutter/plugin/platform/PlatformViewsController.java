// Stand-in for Flutter's PlatformViewsController: creates platform views when Dart asks on flutter/platform_views.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewsController {
  private final PlatformViewRegistry registry = new PlatformViewRegistry();
  private final Map<Integer, PlatformView> views = new HashMap<>();

  /**
   * "create" takes id and viewType and answers the id; an unknown view type or a used id is an
   * error.
   */
  public PlatformViewsController(Context context, BinaryMessenger messenger) {
    new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
      // Only "create" is handled here; Flutter's controller also answers dispose, resize, touch
      // and more.
      if (!call.method.equals("create")) {
        result.notImplemented();
        return;
      }
      int id = call.<Integer>argument("id");
      String viewType = call.argument("viewType");
      PlatformViewFactory factory = registry.factories.get(viewType);
      if (factory == null || views.containsKey(id)) {
        result.error("error", factory == null ? "Trying to create a platform view of unregistered type: " + viewType : "Trying to create an already created platform view, view id: " + id, null);
        return;
      }
      // Flutter decodes the call's creation parameters with the factory's codec and passes them
      // on; this stub always passes null.
      views.put(id, factory.create(context, id, null));
      result.success(id);
    });
  }

  public PlatformViewRegistry getRegistry() {
    return registry;
  }

  public View getPlatformViewById(int viewId) {
    PlatformView view = views.get(viewId);
    return view == null ? null : view.getView();
  }
}
