/*
 * The native side reads these entries by position, so FieldOrder fixes the layout: free and clone
 * come first, then save, load and delete. Every entry defaults to null, so each one must be
 * assigned before the native side may call it. UniffiByValue is the same table for places that
 * take it by value, and it passes its arguments straight to the parent constructor.
 */
package uniffi.ferrostar

import com.sun.jna.Structure

// Function table through which the native side calls a Kotlin NavigationCache
@Structure.FieldOrder("uniffiFree", "uniffiClone", "save", "load", "delete")
internal open class UniffiVTableCallbackInterfaceNavigationCache(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `save`: UniffiCallbackInterfaceNavigationCacheMethod0? = null,
    @JvmField internal var `load`: UniffiCallbackInterfaceNavigationCacheMethod1? = null,
    @JvmField internal var `delete`: UniffiCallbackInterfaceNavigationCacheMethod2? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `save`: UniffiCallbackInterfaceNavigationCacheMethod0? = null,
        `load`: UniffiCallbackInterfaceNavigationCacheMethod1? = null,
        `delete`: UniffiCallbackInterfaceNavigationCacheMethod2? = null,
    ): UniffiVTableCallbackInterfaceNavigationCache(`uniffiFree`, `uniffiClone`, `save`, `load`, `delete`), Structure.ByValue
}
