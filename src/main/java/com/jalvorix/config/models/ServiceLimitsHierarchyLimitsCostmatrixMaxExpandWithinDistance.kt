package com.jalvorix.config.models

import com.squareup.moshi.Json

/**
 * Numeric keys "0" to "2" bind to _0.._2 through Json; defaults decrease: 100000000, 100000,
 * 5000.
 */
data class ServiceLimitsHierarchyLimitsCostmatrixMaxExpandWithinDistance(
    @Json(name = "0") val _0: Int? = 100000000,
    @Json(name = "1") val _1: Int? = 100000,
    @Json(name = "2") val _2: Int? = 5000
)
