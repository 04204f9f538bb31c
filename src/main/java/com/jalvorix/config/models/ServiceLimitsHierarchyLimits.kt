package com.jalvorix.config.models

import com.squareup.moshi.Json as ApiName

/**
 * allowModification defaults to false but remains nullable. unidirectional_astar reuses the
 * costmatrix type, so both accept identical keys.
 */
data class ServiceLimitsHierarchyLimits(
    @ApiName(name = "allow_modification") val allowModification: Boolean? = false,
    @ApiName(name = "bidirectional_astar") val bidirectionalAstar: ServiceLimitsHierarchyLimitsBidirectionalAstar? = null,
    @ApiName(name = "costmatrix") val costmatrix: ServiceLimitsHierarchyLimitsCostmatrix? = null,
    @ApiName(name = "unidirectional_astar") val unidirectionalAstar: ServiceLimitsHierarchyLimitsCostmatrix? = null
)
