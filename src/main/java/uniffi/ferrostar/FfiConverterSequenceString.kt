/*
 * Moves a list of strings through a buffer. Strings vary in size, so allocationSize asks
 * FfiConverterString about each element.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// A 4-byte count, then each element in list order
public object FfiConverterSequenceString: FfiConverterRustBuffer<List<String>> {
    override fun read(buf: ByteBuffer): List<String> {
        // Read trusts this count and reads exactly that many strings. A negative count makes List
        // throw IllegalArgumentException.
        val len = buf.getInt()
        return List<String>(len) {
            FfiConverterString.read(buf)
        }
    }

    override fun allocationSize(value: List<String>): ULong {
        // An empty list still takes these 4 bytes.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterString.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterString.write(it, buf)
        }
    }
}
