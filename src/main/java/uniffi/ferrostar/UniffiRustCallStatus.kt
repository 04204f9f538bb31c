/*
 * JNA struct laid out in FieldOrder order. The three checks read code alone, and ByValue passes
 * the struct by value.
 */
package uniffi.ferrostar

import com.sun.jna.Structure

/**
 * Status of one call: code 0 success, 1 an expected error lowered into error_buf, 2 an unexpected
 * error whose message string is in error_buf.
 */
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    /**
     * Starts at 0, so a new status reads as success until the native side sets code.
     */
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    class ByValue: UniffiRustCallStatus(), Structure.ByValue

    fun isSuccess(): Boolean = code == 0.toByte()

    fun isError(): Boolean = code == 1.toByte()

    fun isPanic(): Boolean = code == 2.toByte()
}
