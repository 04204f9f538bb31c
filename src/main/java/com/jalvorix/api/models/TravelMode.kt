package com.jalvorix.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Methods of travel.
 */
@JsonClass(generateAdapter = false)
enum class TravelMode(val value: String) {
    @Json(name = "drive") drive("drive"),
    @Json(name = "pedestrian") pedestrian("pedestrian"),
    @Json(name = "bicycle") bicycle("bicycle"),
    @Json(name = "transit") transit("transit");

    /**
     * decode and encode both go through this, so it must keep returning value.
     */
    override fun toString(): String = value


    companion object {
        /**
         * Decode a given data structure to it's 'Enum' format.
         * @param data Can contain the following: `TravelMode`, `String`.
         * @return Returns a nullable enum.
         */
        fun decode(data: Any?): TravelMode? {
            if (data == null) return null

            // Lowercasing makes matching case-insensitive, so "Drive" or "DRIVE" both decode to
            // drive.
            val decodable = data
                .toString()
                .lowercase()

            return entries
                .find {
                    // An actual TravelMode matches itself. Anything else matches by its lowercased
                    // text, and an unmatched input gives null instead of throwing.
                    data == it ||
                    decodable == it
                        .toString()
                        .lowercase()
                }
        }

        /**
         * Encode a given data structure to it's `String` format.
         * @param data Can contain the following: `TravelMode`
         * @return Returns a nullable `String`.
         */
        fun encode(data: Any?): String? = if (data is TravelMode) data.toString() else null
    }
}
