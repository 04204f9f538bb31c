/*
 * Serializes an optional ManeuverModifier with a leading presence byte and delegates the value
 * itself to FfiConverterTypeManeuverModifier, so read and write follow the same tag-then-payload
 * order.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeManeuverModifier: FfiConverterRustBuffer<ManeuverModifier?> {
    override fun read(buf: ByteBuffer): ManeuverModifier? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeManeuverModifier.read(buf)
    }

    override fun allocationSize(value: ManeuverModifier?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeManeuverModifier.allocationSize(value)
        }
    }

    override fun write(value: ManeuverModifier?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Tag 1 must come before the payload, because read checks only for 0 before
            // delegating.
            buf.put(1)
            FfiConverterTypeManeuverModifier.write(value, buf)
        }
    }
}
