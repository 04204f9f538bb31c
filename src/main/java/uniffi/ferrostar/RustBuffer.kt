/*
 * Maps the native byte buffer struct through JNA, with allocation and freeing delegated to the
 * native library and each native call's status checked afterwards. The field order annotation
 * fixes the layout as capacity, len, data, matching the native struct. ByValue and ByReference
 * choose how JNA passes the struct.
 */
package uniffi.ferrostar

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A buffer of bytes shared with the Rust side of the FFI.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    /**
     * ByValue passes a copy of the struct in native calls, while ByReference passes a pointer to
     * it.
     */
    class ByValue : RustBuffer(), Structure.ByValue
    class ByReference : RustBuffer(), Structure.ByReference

    /**
     * After this copy, both structs point at the same native data, and nothing here frees or
     * duplicates it.
     */
    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    companion object {
        internal fun alloc(size: ULong = 0UL): RustBuffer.ByValue {
            val status = UniffiRustCallStatus()
            val value = UniffiLib.ffi_ferrostar_rustbuffer_alloc(size.toLong(), status)
            // A failure reported in the status throws here, before the returned data pointer is
            // inspected.
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            if (value.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
            return value
        }

        /**
         * No native call is made and no memory is allocated; the result only wraps the given
         * fields.
         */
        internal fun create(capacity: ULong, len: ULong, data: Pointer?): RustBuffer.ByValue {
            val buf = RustBuffer.ByValue()
            buf.capacity = capacity.toLong()
            buf.len = len.toLong()
            buf.data = data
            return buf
        }

        internal fun free(buf: RustBuffer.ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.ffi_ferrostar_rustbuffer_free(buf, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    // Views the buffer contents in big-endian order, or null when there is no data pointer
    fun asByteBuffer(): ByteBuffer? =
        this.data?.getByteBuffer(0, this.len)?.also {
            // The view reads native memory directly, so it stays usable only while the buffer has
            // not been freed.
            it.order(ByteOrder.BIG_ENDIAN)
        }
}
