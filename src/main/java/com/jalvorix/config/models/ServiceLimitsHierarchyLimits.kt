/*
 * Moshi maps a hierarchy-limits JSON object onto this class. Any absent key keeps its Kotlin
 * default, so a missing allow_modification reads as false.
 */
package com.jalvorix.config.models

import com.squareup.moshi.Json

/**
 * unidirectional_astar reuses the costmatrix type rather than the bidirectional one.
 */
data class ServiceLimitsHierarchyLimits(
    @Json(name = "allow_modification") val allowModification: Boolean? = false,
    @Json(name = "bidirectional_astar") val bidirectionalAstar: ServiceLimitsHierarchyLimitsBidirectionalAstar? = null,
    @Json(name = "costmatrix") val costmatrix: ServiceLimitsHierarchyLimitsCostmatrix? = null,
    @Json(name = "unidirectional_astar") val unidirectionalAstar: ServiceLimitsHierarchyLimitsCostmatrix? = null
)
