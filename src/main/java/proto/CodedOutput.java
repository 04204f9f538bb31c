/*
 * A low-level encoder that FieldSet.writeElement and Message implementations append to; bytes
 * collects everything written.
 */
package proto;

import java.io.ByteArrayOutputStream;

/**
 * Writes protobuf wire-format values into a byte buffer: varints little-endian in groups of 7
 * bits, fixed values little-endian.
 */
public final class CodedOutput {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void writeTag(int fieldNumber, int wireType) {
        // The tag is the field number shifted left by 3, with the wire type in the low bits; field
        // 2 with wire type 0 gives 16.
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeVarint(long value) {
        // Emits 7 bits per byte and sets the high bit on every byte except the last; for example,
        // 300 gives 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            this.bytes.write((int) ((value & 0x7F) | 0x80));
            // An unsigned shift lets a negative value still reach zero, so -1 takes ten bytes.
            value >>>= 7;
        }
        this.bytes.write((int) value);
    }

    public void writeFixed(long value, int size) {
        for (int i = 0; i < size; i++) {
            this.bytes.write((int) (value >>> (8 * i)));
        }
    }
}
