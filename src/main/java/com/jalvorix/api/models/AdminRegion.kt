package com.jalvorix.api.models

import com.squareup.moshi.Json

/**
 * An administrative region that a trace passes.
 */
data class AdminRegion(
    @Json(name = "country_code") val countryCode: String? = null,
    @Json(name = "country_text") val countryText: String? = null,
    @Json(name = "state_code") val stateCode: String? = null,
    @Json(name = "state_text") val stateText: String? = null
)
