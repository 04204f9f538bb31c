/*
 * Every field is nullable, so a filter can carry any subset of the exclusions, the road-class
 * bounds and the level.
 */
package uniffi.ferrostar

data class ValhallaLocationSearchFilter (
    var `excludeTunnel`: kotlin.Boolean?,
    var `excludeBridge`: kotlin.Boolean?,
    var `excludeTolls`: kotlin.Boolean?,
    var `excludeFerry`: kotlin.Boolean?,
    var `excludeRamp`: kotlin.Boolean?,
    var `excludeClosures`: kotlin.Boolean?,
    var `minRoadClass`: ValhallaRoadClass?,
    var `maxRoadClass`: ValhallaRoadClass?,
    var `level`: kotlin.Float?,
) {
    companion object
}
