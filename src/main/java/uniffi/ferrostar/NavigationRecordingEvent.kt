/*
 * Pairs a recorded payload with a Long timestamp; both fields are mutable.
 */
package uniffi.ferrostar

data class NavigationRecordingEvent (
var `timestamp`: Long, 
var `eventData`: NavigationRecordingEventData
) {
    companion object
}
