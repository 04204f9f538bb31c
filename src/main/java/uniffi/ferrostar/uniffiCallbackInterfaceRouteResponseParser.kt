/*
 * Lets Rust call a Kotlin RouteResponseParser through integer handles kept in
 * FfiConverterTypeRouteResponseParser.handleMap. The free and clone callbacks remove or duplicate
 * handle entries. parseResponse resolves a handle, lifts the byte buffer, and writes either the
 * lowered routes or an error back to Rust. register passes the vtable of these three callbacks to
 * the native library.
 */
package uniffi.ferrostar

// Put the implementation in an object so we don't pollute the top-level namespace
internal object uniffiCallbackInterfaceRouteResponseParser {
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Rust calls this to release a handle; dropping the map entry stops it from resolving
            // to the parser.
            FfiConverterTypeRouteResponseParser.handleMap.remove(handle)
        }
    }
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRouteResponseParser.handleMap.clone(handle)
        }
    }
    internal object parseResponse : UniffiCallbackInterfaceRouteResponseParserMethod0 {

        override fun callback(
            `uniffiHandle`: Long,
            `response`: RustBuffer.ByValue,
            `uniffiOutReturn`: RustBuffer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // Resolves the handle Rust passed in to the Kotlin object stored in the handle map.
            val uniffiObj = FfiConverterTypeRouteResponseParser.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.parseResponse(
                    FfiConverterByteArray.lift(`response`),
                )
            }
            val writeReturn = { value: List<Route> -> uniffiOutReturn.setValue(FfiConverterSequenceTypeRoute.lower(value)) }
            try {
                // On success the lowered routes go into uniffiOutReturn and the call status is
                // left as Rust set it.
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Code 1 marks a declared ParsingError that Rust decodes from error_buf; code 2
                // marks any other exception, sent as a string.
                if (e is ParsingException) {
                    // Expected error: hand the lowered ParsingError back to Rust
                    uniffiCallStatus.code = 1
                    uniffiCallStatus.error_buf = FfiConverterTypeParsingError.lower(e)
                } else {
                    // Unexpected error: report it as a string
                    val message = try {
                        // If building the stack trace itself throws, an empty message is sent and
                        // nothing propagates into native code.
                        e.stackTraceToString()
                    } catch (t: Throwable) {
                        ""
                    }
                    uniffiCallStatus.code = 2
                    uniffiCallStatus.error_buf = FfiConverterString.lower(message)
                }
            }
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceRouteResponseParser.UniffiByValue(
        uniffiFree,
        uniffiClone,
        parseResponse,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_ferrostar_fn_init_callback_vtable_routeresponseparser(vtable)
    }
}
