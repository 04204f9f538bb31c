/*
 * Holds a decoded trace-attributes response, with every field nullable so that missing keys can
 * come back as null. Here shape is a single string rather than a point list. Units falls back to
 * kilometers through the constructor default.
 */
package com.jalvorix.api.models

import com.squareup.moshi.Json

/**
 * Alternate paths are typed as TraceAttributesBaseResponse rather than this class, so nested
 * entries do not carry their own alternatePaths list.
 */
data class TraceAttributesResponse(
    @Json(name = "edges") val edges: List<TraceEdge>? = null,
    @Json(name = "admins") val admins: List<AdminRegion>? = null,
    @Json(name = "matched_points") val matchedPoints: List<MatchedPoint>? = null,
    @Json(name = "osm_changeset") val osmChangeset: Long? = null,
    @Json(name = "shape") val shape: String? = null,
    @Json(name = "confidence_score") val confidenceScore: Double? = null,
    @Json(name = "elevation_interval") val elevationInterval: Double? = null,
    @Json(name = "elevation") val elevation: List<Double>? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "units") val units: ValhallaLongUnits? = ValhallaLongUnits.kilometers,
    @Json(name = "alternate_paths") val alternatePaths: List<TraceAttributesBaseResponse>? = null
)
