package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeRouteDeviation: FfiConverterRustBuffer<RouteDeviation> {
    override fun read(buf: ByteBuffer): RouteDeviation {
        // The leading Int picks the variant and must match the tags in write: 1 is NoDeviation, 2
        // is Deviation. Any other value throws.
        return when(buf.getInt()) {
            1 -> RouteDeviation.NoDeviation
            2 -> RouteDeviation.Deviation(
                FfiConverterTypeDeviationKind.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun allocationSize(value: RouteDeviation): ULong {
        // NoDeviation takes only the 4-byte tag; Deviation adds the size of its kind.
        return when(value) {
            is RouteDeviation.NoDeviation -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is RouteDeviation.Deviation -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeDeviationKind.allocationSize(value.`kind`)
                )
            }
        }
    }

    override fun write(value: RouteDeviation, buf: ByteBuffer) {
        when(value) {
            is RouteDeviation.NoDeviation -> {
                buf.putInt(1)
                Unit
            }
            is RouteDeviation.Deviation -> {
                // The tag goes before kind, the order read expects.
                buf.putInt(2)
                FfiConverterTypeDeviationKind.write(value.`kind`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
