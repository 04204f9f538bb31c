/*
 * A route request held as plain data: a POST carries a byte body, and a GET carries only the URL
 * and headers.
 */
package uniffi.ferrostar

sealed class RouteRequest {
    data class HttpPost(
        val `url`: kotlin.String,
        val `headers`: Map<kotlin.String, kotlin.String>,
        val `body`: kotlin.ByteArray) : RouteRequest() {
        companion object
    }

    data class HttpGet(
        val `url`: kotlin.String,
        val `headers`: Map<kotlin.String, kotlin.String>) : RouteRequest() {
        companion object
    }

    companion object
}
