/*
 * Copies OsrmWaypointProperties by value: an optional name string, then an optional distance
 * double, written and read in that order.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeOsrmWaypointProperties: FfiConverterRustBuffer<OsrmWaypointProperties> {
    override fun read(buf: ByteBuffer): OsrmWaypointProperties {
        return OsrmWaypointProperties(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalDouble.read(buf),
        )
    }

    /**
     * Each optional field's own converter sizes it, so a missing name or distance is counted by
     * that converter too.
     */
    override fun allocationSize(value: OsrmWaypointProperties) = (
            FfiConverterOptionalString.allocationSize(value.`name`) +
                    FfiConverterOptionalDouble.allocationSize(value.`distance`)
            )

    /**
     * Must keep the same order as read, name before distance, or the two fields would be decoded
     * from the wrong bytes.
     */
    override fun write(value: OsrmWaypointProperties, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.`name`, buf)
        FfiConverterOptionalDouble.write(value.`distance`, buf)
    }
}
