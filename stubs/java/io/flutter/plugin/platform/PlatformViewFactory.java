// Stand-in for Flutter's PlatformViewFactory: builds a platform view of one view type.
package io.flutter.plugin.platform;

import android.content.Context;

/**
 * Flutter's factory is built with a MessageCodec for creation arguments; this stub has none.
 */
public abstract class PlatformViewFactory {
  public abstract PlatformView create(Context context, int viewId, Object args);
}
