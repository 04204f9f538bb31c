package com.jalvorix.api.models

import com.squareup.moshi.Json

/**
 *  Information about the sign element for the maneuver.
 */
public data class ManeuverSignElement(
    /**
     *  This text displayed for this [ManeuverSignElement]
     */
    @Json(name = "text") public val text: String,
    /**
     *  Indicates whether [text] contains a route number.
     */
    @Json(name = "is_route_number") public val isRouteNumber: Boolean? = null,
    /**
     *  When the instruction is consecutive sign, this is the number of signs that with this one included.
     */
    @Json(name = "consecutive_count") public val consecutiveCount: Int? = null
)
