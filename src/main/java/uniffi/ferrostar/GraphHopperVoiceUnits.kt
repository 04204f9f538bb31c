/*
 * Two choices of measurement system, metric or imperial.
 */
package uniffi.ferrostar

enum class GraphHopperVoiceUnits {
    METRIC,
    IMPERIAL,
    ;
    companion object
}
