/*
 * Nullable CourseOverGround, where FfiConverterTypeCourseOverGround handles the value after a
 * presence tag.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalTypeCourseOverGround: FfiConverterRustBuffer<CourseOverGround?> {
    override fun read(buf: ByteBuffer): CourseOverGround? {
        // A zero tag returns null at once; nonzero tags read the course next.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeCourseOverGround.read(buf)
    }

    /**
     * Example: null takes 1 byte; a present course takes 1 plus its converter's size, whether or
     * not its own accuracy is null.
     */
    override fun allocationSize(value: CourseOverGround?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeCourseOverGround.allocationSize(value)
        }
    }

    override fun write(value: CourseOverGround?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeCourseOverGround.write(value, buf)
        }
    }
}
