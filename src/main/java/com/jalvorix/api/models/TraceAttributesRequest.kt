package com.jalvorix.api.models

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

/**
 * Only costing is required. The route can be given either as a shape list or as an encoded
 * polyline, and both default to null.
 */
data class TraceAttributesRequest(
    @i_2(name = "costing") val costing: MapMatchCostingModel,
    @i_2(name = "id") val id: String? = null,
    @i_2(name = "shape") val shape: List<MapMatchWaypoint>? = null,
    @i_2(name = "encoded_polyline") val encodedPolyline: String? = null,
    @i_2(name = "costing_options") val costingOptions: CostingOptions? = null,
    @i_2(name = "shape_match") val shapeMatch: ShapeMatch? = null,
    @i_2(name = "elevation_interval") val elevationInterval: Double? = null,
    @i_2(name = "directions_options") val directionsOptions: DirectionsOptions? = null,
    @i_2(name = "filters") val filters: TraceAttributeFilterOptions? = null
) {
    @l_2(generateAdapter = false)
    enum class ShapeMatch(val value: String) {
        @i_2(name = "edge_walk") edge_walk("edge_walk"),
        @i_2(name = "map_snap") map_snap("map_snap"),
        @i_2(name = "walk_or_snap") walk_or_snap("walk_or_snap");
    }
}
