package com.jalvorix.api.models

import com.squareup.moshi.Json

/**
 * Options per costing model, as the engine reads them (option name to value).
 */
data class CostingOptions(
    @Json(name = "auto") val auto: Map<String, Any?>? = null,
    @Json(name = "bicycle") val bicycle: Map<String, Any?>? = null,
    @Json(name = "pedestrian") val pedestrian: Map<String, Any?>? = null
)
