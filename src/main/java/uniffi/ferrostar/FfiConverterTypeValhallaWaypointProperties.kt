/*
 * Serializes ValhallaWaypointProperties, a record of thirteen optional waypoint settings, to and
 * from a byte buffer by running each field's converter in a fixed order. The record nests other
 * converters: an optional GeographicCoordinate, optional preferred-side and road-class enums, and
 * an optional ValhallaLocationSearchFilter that writes its own nine fields inline. read,
 * allocationSize and write must list the fields in the same order, since the encoding has no field
 * tags.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeValhallaWaypointProperties: FfiConverterRustBuffer<ValhallaWaypointProperties> {
    override fun read(buf: ByteBuffer): ValhallaWaypointProperties {
        // The arguments are positional, so the order must match the constructor's parameters and
        // the write sequence; same-typed neighbours such as the four leading optional UShorts
        // would swap values silently if reordered.
        return ValhallaWaypointProperties(
            FfiConverterOptionalUShort.read(buf),
            FfiConverterOptionalUShort.read(buf),
            FfiConverterOptionalUShort.read(buf),
            FfiConverterOptionalUShort.read(buf),
            FfiConverterOptionalTypeValhallaWaypointPreferredSide.read(buf),
            FfiConverterOptionalTypeGeographicCoordinate.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalUShort.read(buf),
            FfiConverterOptionalUShort.read(buf),
            FfiConverterOptionalUShort.read(buf),
            FfiConverterOptionalTypeValhallaRoadClass.read(buf),
            FfiConverterOptionalTypeValhallaLocationSearchFilter.read(buf),
            FfiConverterOptionalBoolean.read(buf),
        )
    }

    /**
     * The buffer size is the sum of each field's own size, including the full nested size of
     * searchFilter.
     */
    override fun allocationSize(value: ValhallaWaypointProperties): ULong
            = (
            FfiConverterOptionalUShort.allocationSize(value.`heading`)
            + FfiConverterOptionalUShort.allocationSize(value.`headingTolerance`)
            + FfiConverterOptionalUShort.allocationSize(value.`minimumReachability`)
            + FfiConverterOptionalUShort.allocationSize(value.`radius`)
            + FfiConverterOptionalTypeValhallaWaypointPreferredSide.allocationSize(value.`preferredSide`)
            + FfiConverterOptionalTypeGeographicCoordinate.allocationSize(value.`displayCoordinate`)
            + FfiConverterOptionalUInt.allocationSize(value.`searchCutoff`)
            + FfiConverterOptionalUShort.allocationSize(value.`nodeSnapTolerance`)
            + FfiConverterOptionalUShort.allocationSize(value.`streetSideTolerance`)
            + FfiConverterOptionalUShort.allocationSize(value.`streetSideMaxDistance`)
            + FfiConverterOptionalTypeValhallaRoadClass.allocationSize(value.`streetSideCutoff`)
            + FfiConverterOptionalTypeValhallaLocationSearchFilter.allocationSize(value.`searchFilter`)
            + FfiConverterOptionalBoolean.allocationSize(value.`allowUturns`)
            )

    override fun write(value: ValhallaWaypointProperties, buf: ByteBuffer) {
        FfiConverterOptionalUShort.write(value.`heading`, buf)
        FfiConverterOptionalUShort.write(value.`headingTolerance`, buf)
        FfiConverterOptionalUShort.write(value.`minimumReachability`, buf)
        FfiConverterOptionalUShort.write(value.`radius`, buf)
        FfiConverterOptionalTypeValhallaWaypointPreferredSide.write(value.`preferredSide`, buf)
        FfiConverterOptionalTypeGeographicCoordinate.write(value.`displayCoordinate`, buf)
        // searchCutoff is the only UInt field; reading or writing it with a UShort converter would
        // change its width and misalign every field after it.
        FfiConverterOptionalUInt.write(value.`searchCutoff`, buf)
        FfiConverterOptionalUShort.write(value.`nodeSnapTolerance`, buf)
        FfiConverterOptionalUShort.write(value.`streetSideTolerance`, buf)
        FfiConverterOptionalUShort.write(value.`streetSideMaxDistance`, buf)
        FfiConverterOptionalTypeValhallaRoadClass.write(value.`streetSideCutoff`, buf)
        FfiConverterOptionalTypeValhallaLocationSearchFilter.write(value.`searchFilter`, buf)
        FfiConverterOptionalBoolean.write(value.`allowUturns`, buf)
    }
}
