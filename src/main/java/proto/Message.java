/*
 * Implementers append their own tagged fields to the buffer of the given CodedOutput.
 */
package proto;

/**
 * A protobuf message that writes its own fields.
 */
public interface Message {
    void writeTo(CodedOutput output);
}
