/*
 * Keeps a class proto together with its reading context: the name resolver for the proto's string
 * and name indexes, and the shared deserialization parts.
 */
package deserialization

import metadata.DeserializationParts
import proto.ClassProto

/** A class read from metadata: its proto and the context it was read in. */
class DeserializedClassModel(val classProto: ClassProto, val context: Context) {
    class Context(val nameResolver: NameResolver, val components: DeserializationParts)
}
