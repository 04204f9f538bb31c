package com.jalvorix.api.models

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

/**
 * Methods of travel.
 */
@l_2(generateAdapter = false)
enum class TravelMode(val value: String) {
    @i_2(name = "drive") drive("drive"),
    @i_2(name = "pedestrian") pedestrian("pedestrian"),
    @i_2(name = "bicycle") bicycle("bicycle"),
    @i_2(name = "transit") transit("transit");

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
