/*
 * Maps a JNA structure whose memory layout is len and then data, as FieldOrder fixes it.
 */
package uniffi.ferrostar

import com.sun.jna.Pointer
import com.sun.jna.Structure

// Bytes owned by Kotlin, handed to ffi_ferrostar_rustbuffer_from_bytes to be copied
@Structure.FieldOrder("len", "data")
internal open class ForeignBytes : Structure() {
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    /**
     * Used where the structure is passed by value instead of through a pointer.
     */
    class ByValue : ForeignBytes(), Structure.ByValue
}
