/*
 * Lets native code call a Kotlin NavigationCache that it knows only by a Long handle into
 * FfiConverterTypeNavigationCache.handleMap. Each method object looks the implementation up by
 * handle, lifts any native argument, runs the call through uniffiTraitInterfaceCall and writes a
 * result back only where the method has one. uniffiFree and uniffiClone keep the map in step with
 * the handles native code holds. register hands the vtable to native code, and none of these
 * callbacks can be reached before it runs.
 */
package uniffi.ferrostar

// Put the implementation in an object so we don't pollute the top-level namespace
internal object uniffiCallbackInterfaceNavigationCache {
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeNavigationCache.handleMap.remove(handle)
        }
    }
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            return FfiConverterTypeNavigationCache.handleMap.clone(handle)
        }
    }
    internal object save : UniffiCallbackInterfaceNavigationCacheMethod0 {
        override fun callback(`uniffiHandle`: Long, `record`: RustBuffer.ByValue, `uniffiOutReturn`: com.sun.jna.Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            // The lookup runs before uniffiTraitInterfaceCall, so an exception from handleMap.get
            // is not reported through uniffiCallStatus.
            val uniffiObj = FfiConverterTypeNavigationCache.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`save`(FfiConverterByteArray.lift(`record`)) }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    internal object load : UniffiCallbackInterfaceNavigationCacheMethod1 {
        override fun callback(`uniffiHandle`: Long, `uniffiOutReturn`: RustBuffer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeNavigationCache.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`load`() }
            // Only load fills uniffiOutReturn; save and delete return Unit, so their writeReturn
            // does nothing.
            val writeReturn = { value: kotlin.ByteArray? -> uniffiOutReturn.setValue(FfiConverterOptionalByteArray.lower(value)) }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }
    internal object delete : UniffiCallbackInterfaceNavigationCacheMethod2 {
        override fun callback(`uniffiHandle`: Long, `uniffiOutReturn`: com.sun.jna.Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeNavigationCache.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`delete`() }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    /**
     * The objects go in positionally: free, clone, then save, load and delete, matching the
     * Method0 to Method2 order of their types.
     */
    internal var vtable = UniffiVTableCallbackInterfaceNavigationCache.UniffiByValue(
        uniffiFree,
        uniffiClone,
        save,
        load,
        delete,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_ferrostar_fn_init_callback_vtable_navigationcache(vtable)
    }
}
