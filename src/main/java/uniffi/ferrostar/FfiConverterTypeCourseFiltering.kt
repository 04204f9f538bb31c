/*
 * Maps a CourseFiltering to a 4-byte int of its ordinal plus one. read maps back by indexing
 * values() with that int minus one.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeCourseFiltering : FfiConverterRustBuffer<CourseFiltering> {
    override fun read(buf: ByteBuffer) = try {
        // Any value outside 1 to the number of constants is rethrown as a RuntimeException.
        CourseFiltering.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CourseFiltering) = 4UL

    override fun write(value: CourseFiltering, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
