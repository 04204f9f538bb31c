/*
 * JNA lays this class out as a native struct of three function pointers in the FieldOrder
 * sequence, which native code uses to free or clone a detector handle and to call
 * checkRouteDeviation. A field left null becomes a null pointer.
 */
package uniffi.ferrostar

import com.sun.jna.Structure

// Function table through which the native side calls a Kotlin RouteDeviationDetector
@Structure.FieldOrder("uniffiFree", "uniffiClone", "checkRouteDeviation")
internal open class UniffiVTableCallbackInterfaceRouteDeviationDetector(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `checkRouteDeviation`: UniffiCallbackInterfaceRouteDeviationDetectorMethod0? = null,
) : Structure() {
    /**
     * Structure.ByValue makes JNA pass this table as a struct copy rather than through a pointer;
     * its parameters go to the parent positionally, so their order must keep matching FieldOrder.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `checkRouteDeviation`: UniffiCallbackInterfaceRouteDeviationDetectorMethod0? = null,
    ): UniffiVTableCallbackInterfaceRouteDeviationDetector(`uniffiFree`, `uniffiClone`, `checkRouteDeviation`), Structure.ByValue
}
