package com.jalvorix.api.models

import com.squareup.moshi.Json

/**
 *  Information about signs for the maneuver.
 */
public data class ManeuverSign(
    /**
     *  List of the signed exit number elements on the maneuver.
     */
    @Json(name = "exit_number_elements") public val exitNumberElements: List<ManeuverSignElement>? = null,
    /**
     *  List of the signed exit branch elements on the maneuver.
     */
    @Json(name = "exit_branch_elements") public val exitBranchElements: List<ManeuverSignElement>? = null,
    /**
     *  List of the signed exit toward elements on the maneuver.
     */
    @Json(name = "exit_toward_elements") public val exitTowardElements: List<ManeuverSignElement>? = null,
    /**
     *  List of the signed exit name elements on the maneuver.
     */
    @Json(name = "exit_name_elements") public val exitNameElements: List<ManeuverSignElement>? = null
)
