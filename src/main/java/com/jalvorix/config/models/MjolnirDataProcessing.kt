package com.jalvorix.config.models

import com.squareup.moshi.Json

/**
 * Options for building tiles from data.
 */
data class MjolnirDataProcessing(
    @Json(name = "use_admin_db") val useAdminDb: Boolean? = null,
    @Json(name = "use_direction_on_ways") val useDirectionOnWays: Boolean? = null,
    @Json(name = "allow_alt_name") val allowAltName: Boolean? = null
)
