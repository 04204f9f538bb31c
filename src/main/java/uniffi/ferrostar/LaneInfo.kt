/*
 * A lane's state: whether it is active, its direction names, and the active direction if there is
 * one.
 */
package uniffi.ferrostar

data class LaneInfo (
    var `active`: kotlin.Boolean,
    var `directions`: List<kotlin.String>,
    var `activeDirection`: kotlin.String?,
) {
    companion object
}
