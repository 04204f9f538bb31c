package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeRouteRequest: FfiConverterRustBuffer<RouteRequest> {
    override fun read(buf: ByteBuffer): RouteRequest {
        // Tags are 1 HttpPost, with url, headers and body, and 2 HttpGet, with url and headers
        // only. They must match write; any other value throws.
        return when(buf.getInt()) {
            1 -> RouteRequest.HttpPost(
                FfiConverterString.read(buf),
                FfiConverterMapStringString.read(buf),
                FfiConverterByteArray.read(buf),
                )
            2 -> RouteRequest.HttpGet(
                FfiConverterString.read(buf),
                FfiConverterMapStringString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun allocationSize(value: RouteRequest): ULong {
        // Each variant costs the 4-byte tag plus its fields; HttpGet has no body to count.
        return when(value) {
            is RouteRequest.HttpPost -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.`url`)
                    + FfiConverterMapStringString.allocationSize(value.`headers`)
                    + FfiConverterByteArray.allocationSize(value.`body`)
                )
            }
            is RouteRequest.HttpGet -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.`url`)
                    + FfiConverterMapStringString.allocationSize(value.`headers`)
                )
            }
        }
    }

    override fun write(value: RouteRequest, buf: ByteBuffer) {
        when(value) {
            is RouteRequest.HttpPost -> {
                buf.putInt(1)
                // The order is url, headers, body, matching read. Since fields carry no names,
                // swapping two would make read misparse the buffer.
                FfiConverterString.write(value.`url`, buf)
                FfiConverterMapStringString.write(value.`headers`, buf)
                FfiConverterByteArray.write(value.`body`, buf)
                Unit
            }
            is RouteRequest.HttpGet -> {
                buf.putInt(2)
                FfiConverterString.write(value.`url`, buf)
                FfiConverterMapStringString.write(value.`headers`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
