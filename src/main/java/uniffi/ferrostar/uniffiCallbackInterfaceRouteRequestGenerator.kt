/*
 * Lets native code ask a Kotlin RouteRequestGenerator, found by handle in
 * FfiConverterTypeRouteRequestGenerator.handleMap, for a RouteRequest built from a UserLocation
 * and a list of Waypoint values. generateRequest handles errors itself instead of using
 * uniffiTraitInterfaceCall, so it can keep the declared error apart from everything else. The
 * handle callbacks, vtable and register follow the other callback interfaces.
 */
package uniffi.ferrostar

// Put the implementation in an object so we don't pollute the top-level namespace
internal object uniffiCallbackInterfaceRouteRequestGenerator {
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRouteRequestGenerator.handleMap.remove(handle)
        }
    }
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRouteRequestGenerator.handleMap.clone(handle)
        }
    }
    internal object generateRequest : UniffiCallbackInterfaceRouteRequestGeneratorMethod0 {
        override fun callback(`uniffiHandle`: Long, `userLocation`: RustBuffer.ByValue, `waypoints`: RustBuffer.ByValue, `uniffiOutReturn`: RustBuffer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeRouteRequestGenerator.handleMap.get(uniffiHandle)
            try {
                // Lifting sits inside the try, so a buffer that fails to decode is reported
                // through the status rather than thrown.
                val value = uniffiObj.`generateRequest`(FfiConverterTypeUserLocation.lift(`userLocation`), FfiConverterSequenceTypeWaypoint.lift(`waypoints`))
                uniffiOutReturn.setValue(FfiConverterTypeRouteRequest.lower(value))
            } catch (e: Exception) {
                if (e is RoutingRequestGenerationException) {
                    // Expected error: hand the lowered error back to Rust
                    uniffiCallStatus.code = 1
                    uniffiCallStatus.error_buf = FfiConverterTypeRoutingRequestGenerationError.lower(e)
                } else {
                    // Any other Exception is flattened to its toString text; an
                    // IllegalStateException with message x, for example, arrives as
                    // java.lang.IllegalStateException: x. Errors that are not Exceptions are not
                    // caught here.
                    uniffiCallStatus.code = 2
                    uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
                }
            }
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceRouteRequestGenerator.UniffiByValue(
        uniffiFree,
        uniffiClone,
        generateRequest,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_ferrostar_fn_init_callback_vtable_routerequestgenerator(vtable)
    }
}
