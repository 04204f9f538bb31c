/*
 * Serializes UserLocation field by field, and each field has its own converter. The timestamp
 * always takes 12 bytes through FfiConverterTimestamp, while the optional course and the optional
 * speed each add a tag byte. Read passes the fields to the constructor by position, so write's
 * order must stay the same.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// coordinates, horizontal accuracy, optional course, timestamp, optional speed
public object FfiConverterTypeUserLocation: FfiConverterRustBuffer<UserLocation> {
    override fun read(buf: ByteBuffer): UserLocation {
        return UserLocation(
            FfiConverterTypeGeographicCoordinate.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterOptionalTypeCourseOverGround.read(buf),
            FfiConverterTimestamp.read(buf),
            FfiConverterOptionalTypeSpeed.read(buf),
        )
    }

    override fun allocationSize(value: UserLocation) = (
            FfiConverterTypeGeographicCoordinate.allocationSize(value.`coordinates`)
            + FfiConverterDouble.allocationSize(value.`horizontalAccuracy`)
            + FfiConverterOptionalTypeCourseOverGround.allocationSize(value.`courseOverGround`)
            + FfiConverterTimestamp.allocationSize(value.`timestamp`)
            + FfiConverterOptionalTypeSpeed.allocationSize(value.`speed`)
    )

    override fun write(value: UserLocation, buf: ByteBuffer) {
        FfiConverterTypeGeographicCoordinate.write(value.`coordinates`, buf)
        FfiConverterDouble.write(value.`horizontalAccuracy`, buf)
        FfiConverterOptionalTypeCourseOverGround.write(value.`courseOverGround`, buf)
        FfiConverterTimestamp.write(value.`timestamp`, buf)
        FfiConverterOptionalTypeSpeed.write(value.`speed`, buf)
    }
}
