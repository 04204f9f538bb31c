package com.jalvorix.api.models

import com.squareup.moshi.Json

/**
 * One point of a trace to match, with an optional time in seconds.
 */
data class MapMatchWaypoint(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double,
    @Json(name = "time") val time: Long? = null
)
