/*
 * Moves a list of Incident through a buffer, one FfiConverterTypeIncident call per element. The
 * incident sizes vary, so allocationSize sums each one.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// A 4-byte count, then each element in list order
public object FfiConverterSequenceTypeIncident: FfiConverterRustBuffer<List<Incident>> {
    override fun read(buf: ByteBuffer): List<Incident> {
        // A negative count makes List throw IllegalArgumentException.
        val len = buf.getInt()
        return List<Incident>(len) {
            FfiConverterTypeIncident.read(buf)
        }
    }

    override fun allocationSize(value: List<Incident>): ULong {
        // An empty list takes only these 4 bytes.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeIncident.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Incident>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeIncident.write(it, buf)
        }
    }
}
