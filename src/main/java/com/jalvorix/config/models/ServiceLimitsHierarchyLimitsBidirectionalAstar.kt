/*
 * Holds the bidirectional A* hierarchy limits read through Moshi. Both nested limit objects stay
 * null when their keys are absent.
 */
package com.jalvorix.config.models

import com.squareup.moshi.Json

data class ServiceLimitsHierarchyLimitsBidirectionalAstar(
    @Json(name = "max_allowed_up_transitions") val maxAllowedUpTransitions: HierarchyLimitsMaxUpTransitions? = null,
    @Json(name = "max_expand_within_distance") val maxExpandWithinDistance: HierarchyLimitsExpandWithinDistance? = null
)
