/*
 * Holds the JSON body of a trace-attributes reply, which Moshi fills by mapping each snake_case
 * key named in @Json onto a Kotlin property.
 */
package com.jalvorix.api.models

import com.squareup.moshi.Json

/**
 * Every property is nullable with a null default, so a key the reply leaves out becomes null, and
 * callers must check each field before use.
 */
data class TraceAttributesBaseResponse(
  @Json(name = "edges")
  val edges: List<TraceEdge>? = null,
  @Json(name = "admins")
  val admins: List<AdminRegion>? = null,
  @Json(name = "matched_points")
  val matchedPoints: List<MatchedPoint>? = null,
  @Json(name = "osm_changeset")
  val osmChangeset: Long? = null,
  @Json(name = "shape")
  val shape: String? = null,
  @Json(name = "confidence_score")
  val confidenceScore: Double? = null,
  @Json(name = "elevation_interval")
  val elevationInterval: Double? = null,
  @Json(name = "elevation")
  val elevation: List<Double>? = null,
)
