/*
 * The maneuver kinds: turns, departure and arrival, merges, ramps, forks, roundabouts and
 * rotaries, and notifications.
 */
package uniffi.ferrostar

enum class ManeuverType {
    TURN,
    NEW_NAME,
    DEPART,
    ARRIVE,
    MERGE,
    ON_RAMP,
    OFF_RAMP,
    FORK,
    END_OF_ROAD,
    CONTINUE,
    ROUNDABOUT,
    ROTARY,
    ROUNDABOUT_TURN,
    NOTIFICATION,
    EXIT_ROUNDABOUT,
    EXIT_ROTARY,
    ;
    companion object
}
