/*
 * Moves a list of GeographicCoordinate through a buffer, one FfiConverterTypeGeographicCoordinate
 * call per element. Read and write agree on the count-first layout, so the size allocationSize
 * gives matches what write puts.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// A 4-byte count, then each element in list order
public object FfiConverterSequenceTypeGeographicCoordinate: FfiConverterRustBuffer<List<GeographicCoordinate>> {
    override fun read(buf: ByteBuffer): List<GeographicCoordinate> {
        // A negative count makes List throw IllegalArgumentException.
        val len = buf.getInt()
        return List<GeographicCoordinate>(len) {
            FfiConverterTypeGeographicCoordinate.read(buf)
        }
    }

    override fun allocationSize(value: List<GeographicCoordinate>): ULong {
        // An empty list takes only these 4 bytes.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeGeographicCoordinate.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<GeographicCoordinate>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeGeographicCoordinate.write(it, buf)
        }
    }
}
