/*
 * Packs several one-argument callbacks into one Function1 whose invoke switches on kind and casts
 * target to the type that branch needs. The sign-in error branches pass the error to the owner's
 * executor as a new runnable instead of handling it inline. The map branch builds a MapView from
 * delivered map options and attaches it. The remaining branches complete an observer, rewrap an
 * outcome, render a collection element, call a stored producer or look up an index.
 */
package appui;

import android.content.Context;

import androidx.lifecycle.ActivityLifecycle;

import core.Outcome;

import failure.SignInException;

import index.Index;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import maps.MapFragment;

import observers.Observer;
import observers.Source;

import org.maplibre.android.MapLibre;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMapOptions;
import org.maplibre.android.maps.MapView;

import signin.Flow;
import signin.FlowTask;

import plugin.MapOptions;

public final class MapLambdaHandler implements Function1 {
   public final int kind;
   public final Object target;

   /**
    * Fixes kind 6, so invoke ignores its argument and returns the producer's result.
    */
   public MapLambdaHandler(Function0 producer) {
      this.kind = 6;
      this.target = producer;
   }

   /**
    * The target must have the type that the chosen kind's branch casts to, or invoke throws
    * ClassCastException.
    */
   public MapLambdaHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public MapLambdaHandler(Observer observer, Source source) {
      this.kind = 2;
      this.target = observer;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         case 0:
            {
               SignInController controller = (SignInController) this.target;
               SignInException error = (SignInException) o;
               // Runs FlowRunnable kind 1 on the controller's executor, so the callback's onError
               // is reached on that executor rather than on the calling thread.
               controller.executor().execute(new FlowRunnable(controller, error, 1));
               return Unit.INSTANCE;
            }
         case 1:
            {
               MapFragment fragment = (MapFragment) this.target;
               Object value = ((Outcome) o).value;
               // Rethrows when the outcome holds a Kotlin failure, so no view is built from a
               // failed options load.
               ResultKt.throwOnFailure(value);
               fragment.mapOptions = (MapOptions) value;
               Context context = fragment.context;
               CameraPosition.Builder camera = new CameraPosition.Builder()
                       .zoom(fragment.mapOptions.zoom)
                       .bearing(fragment.mapOptions.bearing)
                       .tilt(fragment.mapOptions.tilt);
               // Without a center the camera keeps no target, while zoom, bearing and tilt still
               // apply.
               if (fragment.mapOptions.center != null) {
                  camera.target(new LatLng(fragment.mapOptions.center.lat, fragment.mapOptions.center.lng));
               }
               // The single gestures.zoom flag drives pinch, double-tap and quick-zoom alike, and
               // attribution, logo and compass are always turned off.
               MapLibreMapOptions options = MapLibreMapOptions.createFromAttributes(context)
                       .attributionEnabled(false)
                       .logoEnabled(false)
                       .textureMode(fragment.mapOptions.textureMode)
                       .compassEnabled(false)
                       .minZoomPreference(fragment.mapOptions.minZoom)
                       .maxZoomPreference(fragment.mapOptions.maxZoom)
                       .minPitchPreference(fragment.mapOptions.minPitch)
                       .maxPitchPreference(fragment.mapOptions.maxPitch)
                       .rotateGesturesEnabled(fragment.mapOptions.gestures.rotate)
                       .zoomGesturesEnabled(fragment.mapOptions.gestures.zoom)
                       .doubleTapGesturesEnabled(fragment.mapOptions.gestures.zoom)
                       .scrollGesturesEnabled(fragment.mapOptions.gestures.pan)
                       .quickZoomGesturesEnabled(fragment.mapOptions.gestures.zoom)
                       .tiltGesturesEnabled(fragment.mapOptions.gestures.tilt)
                       .camera(camera.build());
               // MapLibre must be initialised for this context before a MapView is constructed.
               MapLibre.getInstance(context);
               fragment.mapView = new MapView(context, options);
               ActivityLifecycle lifecycle = fragment.lifecycleSource.holder.lifecycle;
               // Only a non-null lifecycle gets the fragment as an observer; otherwise the
               // fragment is not registered here.
               if (lifecycle != null) {
                  lifecycle.addObserver(fragment);
               }
               // The fragment receives the map in its callback once it is ready, but the view is
               // added to the container right away, before that.
               fragment.mapView.getMapAsync(fragment);
               fragment.container.addView(fragment.mapView);
               return Unit.INSTANCE;
            }
         case 2:
            {
               Observer observer = (Observer) this.target;
               Throwable cause = (Throwable) o;
               observer.complete(null);
               return Unit.INSTANCE;
            }
         case 3:
            {
               Flow flow = (Flow) this.target;
               SignInException error = (SignInException) o;
               // As in kind 0, the error is passed on through the owner's executor, here as
               // FlowTask kind 2 on the flow.
               flow.executor().execute(new FlowTask(flow, error, 2));
               return Unit.INSTANCE;
            }
         case 4:
            {
               Function1 callback = (Function1) this.target;
               Object value = ((Outcome) o).value;
               // The raw outcome value is wrapped in a new Outcome before being handed to the callback.
               callback.invoke(new Outcome(value));
               return Unit.INSTANCE;
            }
         case 5:
            // Lets a collection that contains itself print the marker instead of recursing; any
            // other element, null included, goes through String.valueOf.
            return o == (AbstractCollection) this.target ? "(this Collection)" : String.valueOf(o);
         case 6:
            {
               return ((Function0) this.target).invoke();
            }
         default:
            // Any kind outside 0 to 6 lands here, and the argument must be an Integer.
            return ((Index) this.target).lookup((Integer) o);
      }
   }
}
