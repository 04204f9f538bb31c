package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeDeviationKind: FfiConverterRustBuffer<DeviationKind> {
    override fun read(buf: ByteBuffer): DeviationKind {
        // The 4-byte tag is 1-based and must match write; any other tag throws, since the payload
        // size is unknown.
        return when(buf.getInt()) {
            1 -> DeviationKind.OffStepOnRoute(
                FfiConverterDouble.read(buf),
                )
            2 -> DeviationKind.CompletelyOffRoute(
                FfiConverterDouble.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: DeviationKind): ULong {
        // OffStepOnRoute takes 4 tag bytes plus one Double, e.g. 4 + 8 = 12 bytes.
        return when(value) {
            is DeviationKind.OffStepOnRoute -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterDouble.allocationSize(value.deviationFromStepLine)
                )
            }
            is DeviationKind.CompletelyOffRoute -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterDouble.allocationSize(value.deviationFromRouteLine)
                )
            }
        }
    }

    override fun write(value: DeviationKind, buf: ByteBuffer) {
        when(value) {
            is DeviationKind.OffStepOnRoute -> {
                // Tags 1 and 2 must stay in step with read; renumbering breaks decoding.
                buf.putInt(1)
                FfiConverterDouble.write(value.deviationFromStepLine, buf)
                Unit
            }
            is DeviationKind.CompletelyOffRoute -> {
                buf.putInt(2)
                FfiConverterDouble.write(value.deviationFromRouteLine, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
