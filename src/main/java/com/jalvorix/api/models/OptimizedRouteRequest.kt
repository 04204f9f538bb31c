package com.jalvorix.api.models

import com.squareup.moshi.Json as ApiName

/**
 * Only locations and costing must be given; id and both option objects default to null.
 */
data class OptimizedRouteRequest(
    @ApiName(name = "locations")
    val locations: List<Coordinate>,
    @ApiName(name = "costing")
    val costing: MatrixCostingModel,
    @ApiName(name = "id")
    val id: String? = null,
    @ApiName(name = "costing_options")
    val costingOptions: CostingOptions? = null,
    @ApiName(name = "directions_options")
    val directionsOptions: DirectionsOptions? = null
)
