package metadata

import storage.Storage

/** The shared parts of reading metadata. */
class DeserializationParts(val storage: Storage)
