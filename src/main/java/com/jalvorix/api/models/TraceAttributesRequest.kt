/*
 * Defines the request body for a trace-attributes call, mapped to JSON field names with Moshi
 * annotations. Only costing is required and every other field defaults to null. The trace can be
 * given as a point list in shape or as a string in encodedPolyline. ShapeMatch fixes the allowed
 * matching-mode strings.
 */
package com.jalvorix.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class TraceAttributesRequest(
    @Json(name = "costing") val costing: MapMatchCostingModel,
    @Json(name = "id") val id: String? = null,
    @Json(name = "shape") val shape: List<MapMatchWaypoint>? = null,
    @Json(name = "encoded_polyline") val encodedPolyline: String? = null,
    @Json(name = "costing_options") val costingOptions: CostingOptions? = null,
    @Json(name = "shape_match") val shapeMatch: ShapeMatch? = null,
    @Json(name = "elevation_interval") val elevationInterval: Double? = null,
    @Json(name = "directions_options") val directionsOptions: DirectionsOptions? = null,
    @Json(name = "filters") val filters: TraceAttributeFilterOptions? = null
) {
    @JsonClass(generateAdapter = false)
    enum class ShapeMatch(val value: String) {
        @Json(name = "edge_walk") edge_walk("edge_walk"),
        @Json(name = "map_snap") map_snap("map_snap"),
        @Json(name = "walk_or_snap") walk_or_snap("walk_or_snap");
    }
}
