// Stand-in for Flutter's PlatformViewRegistry: view factories by view type.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter declares the registry as an interface; this stub is a concrete class that holds the
 * factories itself.
 */
public final class PlatformViewRegistry {
  final Map<String, PlatformViewFactory> factories = new HashMap<>();

  /** False when the view type already has a factory. */
  public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
    return factories.putIfAbsent(viewTypeId, factory) == null;
  }
}
