package deserialization

/** Something that holds declarations. */
interface Owner
