/*
 * Wraps FfiConverterTypeManeuverType to carry null: a 0 byte stands for null, and a 1 byte is
 * followed by the encoded ManeuverType.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeManeuverType: FfiConverterRustBuffer<ManeuverType?> {
    override fun read(buf: ByteBuffer): ManeuverType? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeManeuverType.read(buf)
    }

    /**
     * For example, if the inner size were 4 bytes, a present value reports 5 and null reports 1.
     */
    override fun allocationSize(value: ManeuverType?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeManeuverType.allocationSize(value)
        }
    }

    override fun write(value: ManeuverType?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeManeuverType.write(value, buf)
        }
    }
}
