package com.jalvorix.config.models

import com.squareup.moshi.Json

/**
 * Where and how the tile builder logs.
 */
data class Logging(
    @Json(name = "type") val type: String? = null,
    @Json(name = "color") val color: Boolean? = null,
    @Json(name = "file_name") val fileName: String? = null
)
