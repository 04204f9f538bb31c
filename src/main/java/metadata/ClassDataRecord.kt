package metadata

import deserialization.NameResolver
import descriptors.Origin
import proto.ClassProto
import versions.FormatVersion

/** What is needed to read one class: its proto, the names to read it with, the format version and its origin. */
class ClassDataRecord(val nameResolver: NameResolver, val classProto: ClassProto, val version: FormatVersion, val source: Origin)
