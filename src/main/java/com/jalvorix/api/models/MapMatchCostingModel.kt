/*
 * Maps four costing choices to lowercase wire strings; decode turns any value into an entry by
 * identity or case-insensitive text, and encode turns only entries back into strings.
 */
package com.jalvorix.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class MapMatchCostingModel(
    public val `value`: String
) {
    @Json(name = "auto")
    auto("auto"),
    @Json(name = "bicycle")
    bicycle("bicycle"),
    @Json(name = "bus")
    bus("bus"),
    @Json(name = "pedestrian")
    pedestrian("pedestrian");

    /**
     * Both decode and encode rely on this returning the wire string.
     */
    override fun toString(): String = value

    public companion object {
        public fun decode(`data`: Any?): MapMatchCostingModel? {
            if (data != null) {
                val stringVal = data.toString().lowercase()
                return MapMatchCostingModel.entries.firstOrNull {
                    // For example, "BUS" becomes "bus" and matches bus; text with no match yields
                    // null.
                    data === it || stringVal == it.toString().lowercase()
                }
            }
            return null
        }
        public fun encode(`data`: Any?): String? {
            if (data is MapMatchCostingModel) {
                return data.toString()
            }
            return null
        }
    }
}
