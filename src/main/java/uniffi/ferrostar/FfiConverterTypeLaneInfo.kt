/*
 * Serializes a LaneInfo as its active flag, then the directions list, then the optional
 * activeDirection, and read, allocationSize and write all walk the fields in that order.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeLaneInfo: FfiConverterRustBuffer<LaneInfo> {
    /**
     * Values are passed positionally, so this order must match both the LaneInfo constructor and
     * write.
     */
    override fun read(buf: ByteBuffer): LaneInfo {
        return LaneInfo(
            FfiConverterBoolean.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: LaneInfo) = (
            FfiConverterBoolean.allocationSize(value.active)
                    + FfiConverterSequenceString.allocationSize(value.directions)
                    + FfiConverterOptionalString.allocationSize(value.activeDirection)
            )

    override fun write(value: LaneInfo, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.active, buf)
        FfiConverterSequenceString.write(value.directions, buf)
        FfiConverterOptionalString.write(value.activeDirection, buf)
    }
}
