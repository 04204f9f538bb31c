package uniffi.ferrostar

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

public object FfiConverterString: FfiConverter<String, RustBuffer.ByValue> {
    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.

    override fun lift(value: RustBuffer.ByValue): String {
        try {
            // The byte count comes from RustBuffer.len rather than a prefix inside the buffer.
            val byteArr = ByteArray(value.len.toInt())
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    /**
     * Unlike lift, this expects a 4-byte length prefix, matching write.
     */
    override fun read(buf: ByteBuffer): String {
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    // We aren't sure exactly how many bytes our string will be once it's UTF-8
    // encoded.  Allocate 3 bytes per unicode codepoint which will always be
    // enough.
    override fun allocationSize(value: String): ULong {
        val sizeForLength = 4UL
        // For example, "abc" reserves 4 + 3 * 3 = 13 bytes, though write uses only 7.
        val sizeForString = value.length.toULong() * 3UL
        return sizeForLength + sizeForString
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val byteBuf = toUtf8(value)
        // The buffer is sized to the exact encoded bytes, with no prefix.
        val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
        rbuf.asByteBuffer()!!.put(byteBuf)
        return rbuf
    }

    fun toUtf8(value: String): ByteBuffer {
        val encoder = Charsets.UTF_8.newEncoder()
        // With REPORT, an unpaired surrogate makes encode throw instead of being replaced.
        encoder.onMalformedInput(CodingErrorAction.REPORT)
        return encoder.encode(CharBuffer.wrap(value))
    }

    override fun write(value: String, buf: ByteBuffer) {
        val byteBuf = toUtf8(value)
        // The prefix is the UTF-8 byte count, which differs from value.length for multibyte
        // characters.
        buf.putInt(byteBuf.limit())
        buf.put(byteBuf)
    }
}
