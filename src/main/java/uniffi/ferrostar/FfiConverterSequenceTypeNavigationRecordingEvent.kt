/*
 * Encodes and decodes NavigationRecordingEvent lists as an Int length prefix with the elements
 * packed back to back, each handled by FfiConverterTypeNavigationRecordingEvent, so read must
 * consume exactly what write produced.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceTypeNavigationRecordingEvent: FfiConverterRustBuffer<List<NavigationRecordingEvent>> {
    override fun read(buf: ByteBuffer): List<NavigationRecordingEvent> {
        val len = buf.getInt()
        return List<NavigationRecordingEvent>(len) {
            FfiConverterTypeNavigationRecordingEvent.read(buf)
        }
    }

    override fun allocationSize(value: List<NavigationRecordingEvent>): ULong {
        val sizeForLength = 4UL
        // For example, two events needing 10 and 6 bytes give 4 + 10 + 6 = 20.
        val sizeForItems = value.map {
             FfiConverterTypeNavigationRecordingEvent.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<NavigationRecordingEvent>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeNavigationRecordingEvent.write(it, buf)
        }
    }
}
