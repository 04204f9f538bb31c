package com.jalvorix.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Traversability enumerator.
 */
@JsonClass(generateAdapter = false)
enum class Traversability(val value: String) {
    @Json(name = "forward") forward("forward"),
    @Json(name = "backward") backward("backward"),
    @Json(name = "both") both("both");

    /**
     * encode returns this text and decode compares against it, so it must stay equal to value.
     */
    override fun toString(): String = value


    companion object {
        /**
         * Decode a given data structure to it's 'Enum' format.
         * @param data Can contain the following: `Traversability`, `String`.
         * @return Returns a nullable enum.
         */
        fun decode(data: Any?): Traversability? {
            if (data == null) return null

            // Any input is reduced to lowercase text first, so "Both" decodes to both.
            val decodable = data
                .toString()
                .lowercase()

            return entries
                .find {
                    // A Traversability instance matches itself directly. Other inputs match only
                    // by text, and unknown text gives null.
                    data == it ||
                    decodable == it
                        .toString()
                        .lowercase()
                }
        }

        /**
         * Encode a given data structure to it's `String` format.
         * @param data Can contain the following: `Traversability`
         * @return Returns a nullable `String`.
         */
        fun encode(data: Any?): String? = if (data is Traversability) data.toString() else null
    }
}
