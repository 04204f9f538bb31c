/*
 * NoDeviation is one shared object. A Deviation carries its DeviationKind and is compared by it.
 */
package uniffi.ferrostar

// Whether the user is on the route, or how far off it
sealed class RouteDeviation {
    object NoDeviation : RouteDeviation()

    data class Deviation(
        val `kind`: DeviationKind) : RouteDeviation() {
        companion object
    }

    companion object
}
