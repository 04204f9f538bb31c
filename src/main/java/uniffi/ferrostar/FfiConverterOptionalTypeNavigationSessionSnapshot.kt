/*
 * Reads and writes a NavigationSessionSnapshot that may be null by prefixing it with a presence
 * byte; the inner converter handles the snapshot's own bytes, and allocationSize adds one byte so
 * the buffer also fits the tag.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeNavigationSessionSnapshot: FfiConverterRustBuffer<NavigationSessionSnapshot?> {
    override fun read(buf: ByteBuffer): NavigationSessionSnapshot? {
        // A 0 tag returns null without reading anything further.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeNavigationSessionSnapshot.read(buf)
    }

    override fun allocationSize(value: NavigationSessionSnapshot?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeNavigationSessionSnapshot.allocationSize(value)
        }
    }

    override fun write(value: NavigationSessionSnapshot?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeNavigationSessionSnapshot.write(value, buf)
        }
    }
}
