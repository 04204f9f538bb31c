/*
 * Sealed pair of deviation cases, each carrying one Double, so a when over them needs no else
 * branch.
 */
package uniffi.ferrostar

// Distances are in metres from the line named
sealed class DeviationKind {
    data class OffStepOnRoute(
        val `deviationFromStepLine`: kotlin.Double) : DeviationKind() {
        companion object
    }

    data class CompletelyOffRoute(
        val `deviationFromRouteLine`: kotlin.Double) : DeviationKind() {
        companion object
    }

    companion object
}
