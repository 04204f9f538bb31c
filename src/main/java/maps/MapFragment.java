/*
 * Backs one map platform view. The container is made at construction, so getView returns a
 * non-null view from the start, while mapView stays null until a map is built. The activity
 * callbacks resume, pause and destroy that map view, but only for the activity this view was
 * created in.
 */
package maps;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.plugin.platform.PlatformView;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.OnMapReadyCallback;

import plugin.MapOptions;

/**
 * One map platform view: its container holds the MapView once the options have come from Dart.
 * The map view follows the lifecycle of the activity showing it.
 */
public final class MapFragment implements PlatformView, OnMapReadyCallback, Application.ActivityLifecycleCallbacks {
    public final Context context;
    public final MapViewFactory lifecycleSource;
    public final FrameLayout container;
    public MapOptions mapOptions;
    public MapView mapView;

    public MapFragment(Context context, MapViewFactory lifecycleSource) {
        this.context = context;
        this.lifecycleSource = lifecycleSource;
        this.container = new FrameLayout(context);
    }

    @Override
    public View getView() {
        return this.container;
    }

    public void dispose() {
        // There is nothing to destroy when no map view has been built yet.
        if (this.mapView != null) {
            this.mapView.onDestroy();
        }
    }

    @Override
    public void onMapReady(MapLibreMap map) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Activity callbacks of this kind report every activity, so the view acts only when the
        // activity is the very context it was created with, compared by identity.
        if (activity == this.context && this.mapView != null) {
            this.mapView.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == this.context && this.mapView != null) {
            this.mapView.onPause();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // When the view's own activity is destroyed, the map is disposed even if dispose was never
        // called directly.
        if (activity == this.context) {
            dispose();
        }
    }

    /**
     * Only resume, pause and destroy matter to the map view; the remaining lifecycle events are
     * ignored.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
