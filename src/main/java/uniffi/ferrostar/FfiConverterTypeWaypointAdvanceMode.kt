/*
 * Serializes WaypointAdvanceMode, which has a single variant: a 4-byte tag of 1 followed by its
 * one double. Read rejects every other tag, and the exhaustive when in allocationSize and write
 * will stop compiling if a variant is added without a branch.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeWaypointAdvanceMode : FfiConverterRustBuffer<WaypointAdvanceMode>{
    override fun read(buf: ByteBuffer): WaypointAdvanceMode {
        return when(buf.getInt()) {
            // Any tag except 1 throws after the 4 tag bytes are read.
            1 -> WaypointAdvanceMode.WaypointWithinRange(
                FfiConverterDouble.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: WaypointAdvanceMode) = when(value) {
        is WaypointAdvanceMode.WaypointWithinRange -> (
            4UL
            + FfiConverterDouble.allocationSize(value.v1)
        )
    }

    override fun write(value: WaypointAdvanceMode, buf: ByteBuffer) {
        when(value) {
            is WaypointAdvanceMode.WaypointWithinRange -> {
                buf.putInt(1)
                FfiConverterDouble.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
