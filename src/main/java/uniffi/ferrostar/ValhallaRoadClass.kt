/*
 * Road classes ordered MOTORWAY first through SERVICE_OTHER last, used for minRoadClass and
 * maxRoadClass.
 */
package uniffi.ferrostar

enum class ValhallaRoadClass {
    MOTORWAY,
    TRUNK,
    PRIMARY,
    SECONDARY,
    TERTIARY,
    UNCLASSIFIED,
    RESIDENTIAL,
    SERVICE_OTHER,
    ;
    companion object
}
