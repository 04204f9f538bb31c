package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeRouteDeviationTracking: FfiConverterRustBuffer<RouteDeviationTracking> {
    override fun read(buf: ByteBuffer): RouteDeviationTracking {
        // Tags are 1 None, 2 StaticThreshold and 3 Custom. They must match write, and any other
        // value throws.
        return when(buf.getInt()) {
            1 -> RouteDeviationTracking.None
            // Reads minimumHorizontalAccuracy before maxAcceptableDeviation, the same order write
            // uses.
            2 -> RouteDeviationTracking.StaticThreshold(
                FfiConverterUShort.read(buf),
                FfiConverterDouble.read(buf),
                )
            3 -> RouteDeviationTracking.Custom(
                FfiConverterTypeRouteDeviationDetector.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun allocationSize(value: RouteDeviationTracking): ULong {
        // The 4-byte tag plus fields: None is 4 bytes, and Custom is 4 + 8 = 12 bytes because a
        // detector is one 8-byte handle.
        return when(value) {
            is RouteDeviationTracking.None -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is RouteDeviationTracking.StaticThreshold -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterUShort.allocationSize(value.`minimumHorizontalAccuracy`)
                    + FfiConverterDouble.allocationSize(value.`maxAcceptableDeviation`)
                )
            }
            is RouteDeviationTracking.Custom -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeRouteDeviationDetector.allocationSize(value.`detector`)
                )
            }
        }
    }

    override fun write(value: RouteDeviationTracking, buf: ByteBuffer) {
        when(value) {
            is RouteDeviationTracking.None -> {
                buf.putInt(1)
                Unit
            }
            is RouteDeviationTracking.StaticThreshold -> {
                buf.putInt(2)
                FfiConverterUShort.write(value.`minimumHorizontalAccuracy`, buf)
                FfiConverterDouble.write(value.`maxAcceptableDeviation`, buf)
                Unit
            }
            is RouteDeviationTracking.Custom -> {
                buf.putInt(3)
                // For a detector implemented in Kotlin, lowering here adds it to handleMap and
                // writes that odd handle.
                FfiConverterTypeRouteDeviationDetector.write(value.`detector`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
