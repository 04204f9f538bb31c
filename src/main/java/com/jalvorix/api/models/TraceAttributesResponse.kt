package com.jalvorix.api.models

import com.squareup.moshi.Json as i_2

/**
 * Every field is nullable and defaults to null, so a partial response still constructs. The
 * exception is units, which falls back to kilometers when it is not passed.
 */
data class TraceAttributesResponse(
    @i_2(name = "edges") val edges: List<TraceEdge>? = null,
    @i_2(name = "admins") val admins: List<AdminRegion>? = null,
    @i_2(name = "matched_points") val matchedPoints: List<MatchedPoint>? = null,
    @i_2(name = "osm_changeset") val osmChangeset: Long? = null,
    @i_2(name = "shape") val shape: String? = null,
    @i_2(name = "confidence_score") val confidenceScore: Double? = null,
    @i_2(name = "elevation_interval") val elevationInterval: Double? = null,
    @i_2(name = "elevation") val elevation: List<Double>? = null,
    @i_2(name = "id") val id: String? = null,
    @i_2(name = "units") val units: ValhallaLongUnits? = ValhallaLongUnits.kilometers,
    @i_2(name = "alternate_paths") val alternatePaths: List<TraceAttributesBaseResponse>? = null
)
