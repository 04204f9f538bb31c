/*
 * Native struct layout, in FieldOrder sequence, of the three function pointers native code uses to
 * free or clone a request-generator handle and to call generateRequest; a null field maps to a
 * null pointer.
 */
package uniffi.ferrostar

import com.sun.jna.Structure

// Function table through which the native side calls a Kotlin RouteRequestGenerator
@Structure.FieldOrder("uniffiFree", "uniffiClone", "generateRequest")
internal open class UniffiVTableCallbackInterfaceRouteRequestGenerator(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `generateRequest`: UniffiCallbackInterfaceRouteRequestGeneratorMethod0? = null,
) : Structure() {
    /**
     * The ByValue marker makes JNA pass the table as a struct copy; arguments reach the parent in
     * field order.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `generateRequest`: UniffiCallbackInterfaceRouteRequestGeneratorMethod0? = null,
    ): UniffiVTableCallbackInterfaceRouteRequestGenerator(`uniffiFree`, `uniffiClone`, `generateRequest`), Structure.ByValue
}
