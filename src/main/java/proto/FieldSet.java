/*
 * Holds extension values in a TreeMap, so they are visited in ascending field number. writeElement
 * encodes one payload onto a CodedOutput, leaving the tag to the caller.
 */
package proto;

import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * Extension values keyed by descriptor, kept in ascending field number.
 */
public final class FieldSet {
    /**
     * Keys are compared by FieldDescriptor.compareTo, so putting a second descriptor with an
     * existing number replaces that entry's value.
     */
    public final TreeMap<FieldDescriptor, Object> fields = new TreeMap<>();

    /**
     * Writes one value of a non-group type, without its tag.
     */
    public static void writeElement(CodedOutput output, FieldType type, Object value) {
        switch (type) {
            case INT32:
            case INT64:
                // INT32 is widened to long first, so a negative int encodes as a ten-byte varint,
                // just like INT64.
                output.writeVarint(((Number) value).longValue());
                break;
            case BOOL:
                output.writeVarint((Boolean) value ? 1 : 0);
                break;
            case FIXED32:
                output.writeFixed(((Number) value).longValue(), 4);
                break;
            case FIXED64:
                output.writeFixed(((Number) value).longValue(), 8);
                break;
            case STRING:
                // Length-delimited: the varint count of UTF-8 bytes comes first, then the bytes
                // themselves; for example, "ab" writes 0x02, 0x61, 0x62.
                byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
                output.writeVarint(bytes.length);
                output.bytes.write(bytes, 0, bytes.length);
                break;
            default:
                // GROUP ends up here because a group is framed by start and end tags rather than a
                // single payload.
                throw new IllegalArgumentException("Not a single element: " + type);
        }
    }
}
