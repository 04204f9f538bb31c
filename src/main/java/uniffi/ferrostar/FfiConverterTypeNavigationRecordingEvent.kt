/*
 * Encodes a NavigationRecordingEvent as a Long timestamp followed by its event data, whose own
 * converter adds a variant tag.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeNavigationRecordingEvent: FfiConverterRustBuffer<NavigationRecordingEvent> {
    override fun read(buf: ByteBuffer): NavigationRecordingEvent {
        // Fields are read in the same order that write emits them. Reordering either side would
        // make read take event-data bytes as the timestamp.
        return NavigationRecordingEvent(
            FfiConverterLong.read(buf),
            FfiConverterTypeNavigationRecordingEventData.read(buf),
        )
    }

    override fun allocationSize(value: NavigationRecordingEvent) = (
            FfiConverterLong.allocationSize(value.`timestamp`)
            + FfiConverterTypeNavigationRecordingEventData.allocationSize(value.`eventData`)
    )

    override fun write(value: NavigationRecordingEvent, buf: ByteBuffer) {
            FfiConverterLong.write(value.`timestamp`, buf)
            FfiConverterTypeNavigationRecordingEventData.write(value.`eventData`, buf)
    }
}
