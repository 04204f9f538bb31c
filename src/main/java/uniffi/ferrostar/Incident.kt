/*
 * Holds one incident's data. Only the id, the type, the start geometry index and the two lists are
 * required. The lists are never null but may be empty. Every other field, including the end
 * geometry index and the bounding box, is nullable, so readers must handle null for each of them.
 */
package uniffi.ferrostar

data class Incident (
    var `id`: kotlin.String,
    var `incidentType`: IncidentType,
    var `description`: kotlin.String?,
    var `longDescription`: kotlin.String?,
    var `creationTime`: java.util.Date?,
    var `startTime`: java.util.Date?,
    var `endTime`: java.util.Date?,
    var `impact`: Impact?,
    var `lanesBlocked`: List<BlockedLane>,
    var `congestion`: Congestion?,
    var `closed`: kotlin.Boolean?,
    var `geometryIndexStart`: kotlin.ULong,
    var `geometryIndexEnd`: kotlin.ULong?,
    var `subType`: kotlin.String?,
    var `subTypeDescription`: kotlin.String?,
    var `iso31661Alpha2`: kotlin.String?,
    var `iso31661Alpha3`: kotlin.String?,
    var `affectedRoadNames`: List<kotlin.String>,
    var `bbox`: BoundingBox?,
) {
    companion object
}
