/*
 * Writes a BoundingBox as two GeographicCoordinate encodings, sw first and then ne, with no length
 * prefix. read must take them in that same order, and the allocation is the sum of both
 * coordinates' sizes.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeBoundingBox: FfiConverterRustBuffer<BoundingBox> {
    override fun read(buf: ByteBuffer): BoundingBox {
        return BoundingBox(
            sw = FfiConverterTypeGeographicCoordinate.read(buf),
            ne = FfiConverterTypeGeographicCoordinate.read(buf),
        )
    }

    override fun allocationSize(value: BoundingBox): ULong = (
            FfiConverterTypeGeographicCoordinate.allocationSize(value.sw)
                    + FfiConverterTypeGeographicCoordinate.allocationSize(value.ne)
            )

    override fun write(value: BoundingBox, buf: ByteBuffer) {
        FfiConverterTypeGeographicCoordinate.write(value.sw, buf)
        FfiConverterTypeGeographicCoordinate.write(value.ne, buf)
    }
}
