package com.jalvorix.config.models

import com.squareup.moshi.Json

/**
 * Distance in metres within which each hierarchy level expands, keyed by level.
 */
data class HierarchyLimitsExpandWithinDistance(
    @Json(name = "0") val _0: Int? = null,
    @Json(name = "1") val _1: Int? = null,
    @Json(name = "2") val _2: Int? = null
)
