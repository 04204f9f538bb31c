package com.jalvorix.config.models

import com.squareup.moshi.Json as ApiName

/**
 * Numeric keys "0" to "2" bind to _0.._2 through ApiName; defaults decrease: 100000000, 100000,
 * 5000.
 */
data class ServiceLimitsHierarchyLimitsCostmatrixMaxExpandWithinDistance(
    @ApiName(name = "0") val _0: Int? = 100000000,
    @ApiName(name = "1") val _1: Int? = 100000,
    @ApiName(name = "2") val _2: Int? = 5000
)
