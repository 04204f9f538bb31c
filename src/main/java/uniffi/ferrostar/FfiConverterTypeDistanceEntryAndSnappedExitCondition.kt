/*
 * Passes DistanceEntryAndSnappedExitCondition across the boundary as a handle. lower and lift turn
 * an object into a handle and back. read and write move that handle through the buffer as one
 * long, so the two directions stay symmetric.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeDistanceEntryAndSnappedExitCondition: FfiConverter<DistanceEntryAndSnappedExitCondition, Long> {
    override fun lower(value: DistanceEntryAndSnappedExitCondition): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): DistanceEntryAndSnappedExitCondition {
        return DistanceEntryAndSnappedExitCondition(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): DistanceEntryAndSnappedExitCondition {
        // Handles are always read as 8 bytes.
        return lift(buf.getLong())
    }

    /**
     * The size is always 8, whatever the object holds, because write emits exactly one putLong.
     */
    override fun allocationSize(value: DistanceEntryAndSnappedExitCondition) = 8UL

    override fun write(value: DistanceEntryAndSnappedExitCondition, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
