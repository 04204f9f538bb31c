package com.jalvorix.api.models

import com.squareup.moshi.Json

/**
 * How the narrative is given.
 */
data class DirectionsOptions(
    @Json(name = "units") val units: ValhallaLongUnits? = null,
    @Json(name = "language") val language: String? = null,
    @Json(name = "directions_type") val directionsType: String? = null
)
