package persist

/** The data of a DataStoreCore as read or written. */
class StoredState(@JvmField val value: String)
