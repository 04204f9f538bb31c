package com.jalvorix.api.models

import com.squareup.moshi.Json

/**
 * One matched edge of a trace.
 */
data class TraceEdge(
    @Json(name = "names") val names: List<String>? = null,
    @Json(name = "length") val length: Double? = null,
    @Json(name = "speed") val speed: Double? = null,
    @Json(name = "way_id") val wayId: Long? = null
)
