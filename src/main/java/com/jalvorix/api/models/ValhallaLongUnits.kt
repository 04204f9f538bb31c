/*
 * Long-distance units for the narrative. Moshi's built-in enum adapter uses each entry's Json
 * name, which equals its value.
 */
package com.jalvorix.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Units for long distances.
 */
@JsonClass(generateAdapter = false)
enum class ValhallaLongUnits(val value: String) {
    @Json(name = "kilometers") kilometers("kilometers"),
    @Json(name = "miles") miles("miles");
}
