/*
 * Holds the costmatrix hierarchy limits. Unlike the bidirectional form, its expand distance uses
 * per-level keys "0" to "2", whose defaults decrease.
 */
package com.jalvorix.config.models

import com.squareup.moshi.Json

data class ServiceLimitsHierarchyLimitsCostmatrix(
    @Json(name = "max_allowed_up_transitions") val maxAllowedUpTransitions: HierarchyLimitsMaxUpTransitions? = null,
    @Json(name = "max_expand_within_distance") val maxExpandWithinDistance: ServiceLimitsHierarchyLimitsCostmatrixMaxExpandWithinDistance? = null
)
