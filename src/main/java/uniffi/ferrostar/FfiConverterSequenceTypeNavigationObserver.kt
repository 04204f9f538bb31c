/*
 * Converts lists of NavigationObserver through a buffer: write emits the count and then each
 * element, read rebuilds the list in the same order, and allocationSize predicts the bytes write
 * will use.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceTypeNavigationObserver: FfiConverterRustBuffer<List<NavigationObserver>> {
    override fun read(buf: ByteBuffer): List<NavigationObserver> {
        val len = buf.getInt()
        // The count decides how many elements are read, and a negative count makes the List
        // construction throw.
        return List<NavigationObserver>(len) {
            FfiConverterTypeNavigationObserver.read(buf)
        }
    }

    override fun allocationSize(value: List<NavigationObserver>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map {
             FfiConverterTypeNavigationObserver.allocationSize(it)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<NavigationObserver>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeNavigationObserver.write(it, buf)
        }
    }
}
