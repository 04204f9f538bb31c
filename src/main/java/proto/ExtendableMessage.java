/*
 * The base for messages with extensions; each instance owns its own FieldSet, which starts empty.
 */
package proto;

/**
 * A protobuf message that carries extension fields.
 */
public class ExtendableMessage {
    public final FieldSet extensions = new FieldSet();
}
