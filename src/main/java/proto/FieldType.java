/*
 * Each constant carries its protobuf wire type, which writeTag combines with the field number: 0
 * is varint, 1 is 64-bit, 2 is length-delimited, 3 is start group and 5 is 32-bit.
 */
package proto;

/**
 * Field types with the wire type that their tag carries.
 */
public enum FieldType {
    INT32(0), INT64(0), BOOL(0), FIXED64(1), STRING(2), GROUP(3), FIXED32(5);

    private final int wireType;

    FieldType(int wireType) {
        this.wireType = wireType;
    }

    public int wireType() {
        return this.wireType;
    }
}
