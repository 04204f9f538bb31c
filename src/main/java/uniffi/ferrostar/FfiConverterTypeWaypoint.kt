/*
 * Serializes Waypoint field by field. The kind goes through FfiConverterTypeWaypointKind as 4
 * bytes, and the properties go through the optional byte array converter, so absent properties
 * still cost a tag byte.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// coordinate, kind, then the optional properties bytes
public object FfiConverterTypeWaypoint: FfiConverterRustBuffer<Waypoint> {
    override fun read(buf: ByteBuffer): Waypoint {
        return Waypoint(
            FfiConverterTypeGeographicCoordinate.read(buf),
            FfiConverterTypeWaypointKind.read(buf),
            FfiConverterOptionalByteArray.read(buf),
        )
    }

    override fun allocationSize(value: Waypoint) = (
            FfiConverterTypeGeographicCoordinate.allocationSize(value.`coordinate`)
            + FfiConverterTypeWaypointKind.allocationSize(value.`kind`)
            + FfiConverterOptionalByteArray.allocationSize(value.`properties`)
    )

    override fun write(value: Waypoint, buf: ByteBuffer) {
        FfiConverterTypeGeographicCoordinate.write(value.`coordinate`, buf)
        FfiConverterTypeWaypointKind.write(value.`kind`, buf)
        FfiConverterOptionalByteArray.write(value.`properties`, buf)
    }
}
