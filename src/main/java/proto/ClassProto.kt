package proto

/** A class in Kotlin metadata: the type id of its name and its enum entries. */
class ClassProto(val fqNameIndex: Int, val enumEntries: List<EntryProto>)

/** An enum entry in Kotlin metadata: the string index of its name. */
class EntryProto(val nameIndex: Int)

/** A package fragment in Kotlin metadata: its classes. */
class FragmentProto(val classes: List<ClassProto>)
