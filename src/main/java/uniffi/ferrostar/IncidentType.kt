/*
 * The twelve kinds of incident that an Incident's incidentType can take.
 */
package uniffi.ferrostar

enum class IncidentType {
    ACCIDENT,
    CONGESTION,
    CONSTRUCTION,
    DISABLED_VEHICLE,
    LANE_RESTRICTION,
    MASS_TRANSIT,
    MISCELLANEOUS,
    OTHER_NEWS,
    PLANNED_EVENT,
    ROAD_CLOSURE,
    ROAD_HAZARD,
    WEATHER,
    ;
    companion object
}
