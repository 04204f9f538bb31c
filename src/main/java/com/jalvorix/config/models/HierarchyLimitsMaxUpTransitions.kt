package com.jalvorix.config.models

import com.squareup.moshi.Json

/**
 * Upward transitions allowed per hierarchy level, keyed by level.
 */
data class HierarchyLimitsMaxUpTransitions(
    @Json(name = "1") val _1: Int? = null,
    @Json(name = "2") val _2: Int? = null
)
