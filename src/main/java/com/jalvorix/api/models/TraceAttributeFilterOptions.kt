package com.jalvorix.api.models

import com.squareup.moshi.Json

/**
 * Which attributes a trace response includes or excludes.
 */
data class TraceAttributeFilterOptions(
    @Json(name = "attributes") val attributes: List<String>? = null,
    @Json(name = "action") val action: String? = null
)
