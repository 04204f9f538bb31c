/*
 * Defines how one type crosses the FFI and joins the pieces: lowerIntoRustBuffer sizes a buffer
 * with allocationSize, fills it big-endian with write and records the length; liftFromRustBuffer
 * reads it back with read and always frees it.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Moves one Kotlin type across the FFI: lift/lower for the value passed directly, read/write for
 * the value inside a RustBuffer, allocationSize for the bytes that write takes.
 */
public interface FfiConverter<KotlinType, FfiType> {
    // Convert an FFI type to a Kotlin type
    fun lift(value: FfiType): KotlinType

    // Convert an Kotlin type to an FFI type
    fun lower(value: KotlinType): FfiType

    // Read a Kotlin type from a `ByteBuffer`
    fun read(buf: ByteBuffer): KotlinType

    // Calculate bytes to allocate when creating a `RustBuffer`
    fun allocationSize(value: KotlinType): ULong

    // Write a Kotlin type to a `ByteBuffer`
    fun write(value: KotlinType, buf: ByteBuffer)

    // Lower a value into a `RustBuffer`
    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        // allocationSize must cover everything write puts, or the ByteBuffer overflows and the
        // buffer is freed below.
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            val bbuf = rbuf.data!!.getByteBuffer(0, rbuf.capacity).also {
                it.order(ByteOrder.BIG_ENDIAN)
            }
            write(value, bbuf)
            // len is the position write reached, so spare capacity from a generous allocationSize
            // is not treated as data.
            rbuf.len = bbuf.position().toLong()
            return rbuf
        } catch (e: Throwable) {
            RustBuffer.free(rbuf)
            throw e
        }
    }

    // Lift a value from a `RustBuffer`, which is freed afterwards
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val byteBuf = rbuf.asByteBuffer()!!
        try {
            val item = read(byteBuf)
            // Leftover bytes mean read consumed less than was written, so it throws instead of
            // returning a partial value.
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            RustBuffer.free(rbuf)
        }
    }
}
