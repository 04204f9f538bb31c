package com.jalvorix.config.models

import com.squareup.moshi.Json as ApiName

/**
 * Unlike costmatrix, max_expand_within_distance here uses HierarchyLimitsExpandWithinDistance;
 * both fields default to null.
 */
data class ServiceLimitsHierarchyLimitsBidirectionalAstar(
    @ApiName(name = "max_allowed_up_transitions") val maxAllowedUpTransitions: HierarchyLimitsMaxUpTransitions? = null,
    @ApiName(name = "max_expand_within_distance") val maxExpandWithinDistance: HierarchyLimitsExpandWithinDistance? = null
)
