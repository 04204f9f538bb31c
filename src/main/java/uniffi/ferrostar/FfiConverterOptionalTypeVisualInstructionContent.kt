/*
 * Lets a nullable VisualInstructionContent cross the native boundary by wrapping
 * FfiConverterTypeVisualInstructionContent. Read, allocationSize and write share one layout, so
 * the size computed for a value always equals what write puts. Read treats any tag other than 0 as
 * present.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

// One tag byte, 0 for null and 1 for present, then the value only when present
public object FfiConverterOptionalTypeVisualInstructionContent: FfiConverterRustBuffer<VisualInstructionContent?> {
    override fun read(buf: ByteBuffer): VisualInstructionContent? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeVisualInstructionContent.read(buf)
    }

    override fun allocationSize(value: VisualInstructionContent?): ULong {
        if (value == null) {
            // An absent value costs exactly the one tag byte.
            return 1UL
        } else {
            return 1UL + FfiConverterTypeVisualInstructionContent.allocationSize(value)
        }
    }

    override fun write(value: VisualInstructionContent?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeVisualInstructionContent.write(value, buf)
        }
    }
}
