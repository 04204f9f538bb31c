package com.jalvorix.api.models

import com.squareup.moshi.Json

/**
 * A location given as latitude and longitude.
 */
data class Coordinate(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double
)
