/*
 * Collects navigation state updates and pushes each one to Flutter as a map on the activity's
 * event sink. emit reads the trip state and derives flags and progress values from it. It sends
 * the map only while a sink is set, so updates that arrive with no sink are dropped.
 */
package app.valmevia.channel;

import app.valmevia.MainActivity;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import navigation.NavigationState;

import uniffi.ferrostar.RouteDeviation;
import uniffi.ferrostar.TripState;

/**
 * Forwards navigation state changes to the Flutter event sink.
 */
public final class TripStateEmitter implements FlowCollector {
  public final MainActivity activity;

  public TripStateEmitter(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    NavigationState stateChange = (NavigationState) value;
    // The sink is read again below before sending, so a sink cleared while the map is being built
    // is not used.
    EventChannel.EventSink eventSink = this.activity.eventSink;
    if (eventSink != null) {
      TripState tripState = stateChange.tripState;
      TripState.Navigating navigating =
          (tripState instanceof TripState.Navigating)
              ? (TripState.Navigating) tripState
              : null;
      // Distance, duration and speed are null unless the trip is navigating and that data is
      // present. isOffRoute is false when not navigating and true for any deviation other than
      // NoDeviation. currentManeuver and currentRoadName are always null.
      Map map = MapsKt.mapOf(
          new Pair<>("isNavigating", tripState instanceof TripState.Navigating),
          new Pair<>("isComplete", tripState instanceof TripState.Complete),
          new Pair<>("distanceRemaining", navigating != null && navigating.getProgress() != null ? navigating.getProgress().getDistanceRemaining() : null),
          new Pair<>("durationRemaining", navigating != null && navigating.getProgress() != null ? navigating.getProgress().getDurationRemaining() : null),
          new Pair<>("isOffRoute", navigating != null && !(navigating.getDeviation() instanceof RouteDeviation.NoDeviation)),
          new Pair<>("currentManeuver", null),
          new Pair<>("currentRoadName", null),
          new Pair<>(
              "speed",
              navigating != null && navigating.getUserLocation() != null && navigating.getUserLocation().getSpeed() != null ? navigating.getUserLocation().getSpeed().getValue() : null
          )
      );
      EventChannel.EventSink currentSink = this.activity.eventSink;
      if (currentSink != null) {
        currentSink.success(map);
      }
    }

    // Returns without suspending, so the collector moves straight on to the next state.
    return Unit.INSTANCE;
  }
}
