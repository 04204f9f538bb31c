/*
 * Lets native code run a Kotlin RouteDeviationDetector, found by handle in
 * FfiConverterTypeRouteDeviationDetector.handleMap, on a Route and a TripState.
 * checkRouteDeviation lifts both, calls the detector inside uniffiTraitInterfaceCall and lowers
 * the returned RouteDeviation into uniffiOutReturn. The free, clone and register pieces work as in
 * the other callback interfaces.
 */
package uniffi.ferrostar

// Put the implementation in an object so we don't pollute the top-level namespace
internal object uniffiCallbackInterfaceRouteDeviationDetector {
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRouteDeviationDetector.handleMap.remove(handle)
        }
    }
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRouteDeviationDetector.handleMap.clone(handle)
        }
    }
    internal object checkRouteDeviation : UniffiCallbackInterfaceRouteDeviationDetectorMethod0 {
        override fun callback(`uniffiHandle`: Long, `route`: RustBuffer.ByValue, `tripState`: RustBuffer.ByValue, `uniffiOutReturn`: RustBuffer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeRouteDeviationDetector.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`checkRouteDeviation`(FfiConverterTypeRoute.lift(`route`), FfiConverterTypeTripState.lift(`tripState`)) }
            // writeReturn runs only after the detector returns, so on an exception the out buffer
            // is left untouched and the status carries code 2.
            val writeReturn = { value: RouteDeviation -> uniffiOutReturn.setValue(FfiConverterTypeRouteDeviation.lower(value)) }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    /**
     * Arguments follow the constructor and FieldOrder sequence of the vtable struct: free, clone,
     * checkRouteDeviation.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRouteDeviationDetector.UniffiByValue(
        uniffiFree,
        uniffiClone,
        checkRouteDeviation,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_ferrostar_fn_init_callback_vtable_routedeviationdetector(vtable)
    }
}
