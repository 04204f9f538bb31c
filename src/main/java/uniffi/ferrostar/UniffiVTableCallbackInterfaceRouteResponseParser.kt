/*
 * Native struct layout of three function pointers, ordered by FieldOrder, for freeing or cloning a
 * response-parser handle and calling parseResponse; null fields become null pointers.
 */
package uniffi.ferrostar

import com.sun.jna.Structure

// Function table through which the native side calls a Kotlin RouteResponseParser
@Structure.FieldOrder("uniffiFree", "uniffiClone", "parseResponse")
internal open class UniffiVTableCallbackInterfaceRouteResponseParser(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `parseResponse`: UniffiCallbackInterfaceRouteResponseParserMethod0? = null,
) : Structure() {
    /**
     * Passed as a struct copy because of Structure.ByValue; the parameters keep the parent's field
     * order.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `parseResponse`: UniffiCallbackInterfaceRouteResponseParserMethod0? = null,
    ): UniffiVTableCallbackInterfaceRouteResponseParser(`uniffiFree`, `uniffiClone`, `parseResponse`), Structure.ByValue
}
