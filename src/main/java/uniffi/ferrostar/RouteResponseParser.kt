/*
 * Parses raw response bytes into routes, or throws ParsingException.
 */
package uniffi.ferrostar

public interface RouteResponseParser {
    @Throws(ParsingException::class)
    fun `parseResponse`(`response`: kotlin.ByteArray): List<Route>

    companion object
}
