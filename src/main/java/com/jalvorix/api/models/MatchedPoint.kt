package com.jalvorix.api.models

import com.squareup.moshi.Json

/**
 * A trace point as matched to an edge.
 */
data class MatchedPoint(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double,
    @Json(name = "type") val type: String? = null,
    @Json(name = "edge_index") val edgeIndex: Int? = null,
    @Json(name = "distance_along_edge") val distanceAlongEdge: Double? = null
)
