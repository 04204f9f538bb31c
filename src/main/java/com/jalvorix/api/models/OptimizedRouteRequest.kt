/*
 * Holds an optimized-route request as Moshi-mapped fields: the stops, a costing model, and
 * optional settings under snake_case JSON names.
 */
package com.jalvorix.api.models

import com.squareup.moshi.Json

data class OptimizedRouteRequest(
    @Json(name = "locations")
    val locations: List<Coordinate>,
    @Json(name = "costing")
    val costing: MatrixCostingModel,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "costing_options")
    val costingOptions: CostingOptions? = null,
    @Json(name = "directions_options")
    val directionsOptions: DirectionsOptions? = null
)
