/*
 * Converts DistanceEntryAndExitCondition objects to and from 64-bit handles. lower takes the
 * handle from uniffiCloneHandle, and lift wraps a handle in a new object. read and write call
 * these around a single long in the buffer.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeDistanceEntryAndExitCondition: FfiConverter<DistanceEntryAndExitCondition, Long> {
    override fun lower(value: DistanceEntryAndExitCondition): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): DistanceEntryAndExitCondition {
        // Builds the object from an existing handle through the UniffiWithHandle constructor form,
        // not from field values.
        return DistanceEntryAndExitCondition(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): DistanceEntryAndExitCondition {
        // Handles are always read as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: DistanceEntryAndExitCondition) = 8UL

    override fun write(value: DistanceEntryAndExitCondition, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
