/*
 * Holds a saved session: when it was saved, its route, and an optional trip state.
 */
package uniffi.ferrostar

data class NavigationSessionSnapshot (
    var `savedAt`: java.util.Date, 
    var `route`: Route, 
    var `tripState`: TripState?
    ) {
    
    companion object
}
