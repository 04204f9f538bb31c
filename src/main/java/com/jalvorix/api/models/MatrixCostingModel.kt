/*
 * Costing models a matrix or optimized-route request may name. Moshi's built-in enum adapter reads
 * and writes each entry by its Json name, which is the same string as its value.
 */
package com.jalvorix.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Costing models for a matrix or optimized route.
 */
@JsonClass(generateAdapter = false)
enum class MatrixCostingModel(val value: String) {
    @Json(name = "auto") auto("auto"),
    @Json(name = "bicycle") bicycle("bicycle"),
    @Json(name = "bus") bus("bus"),
    @Json(name = "pedestrian") pedestrian("pedestrian"),
    @Json(name = "truck") truck("truck");
}
