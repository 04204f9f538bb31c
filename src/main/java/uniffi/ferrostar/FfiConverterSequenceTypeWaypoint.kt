/*
 * Uses the same count-then-elements layout for Waypoint lists. write puts value.size as a 4-byte
 * int, then writes each Waypoint through FfiConverterTypeWaypoint. read rebuilds a list of exactly
 * that many elements.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeWaypoint: FfiConverterRustBuffer<List<Waypoint>> {
    override fun read(buf: ByteBuffer): List<Waypoint> {
        val len = buf.getInt()
        return List(len) {
            FfiConverterTypeWaypoint.read(buf)
        }
    }

    override fun allocationSize(value: List<Waypoint>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeWaypoint.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Waypoint>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeWaypoint.write(it, buf)
        }
    }
}
