package uniffi.ferrostar

/**
 * The cleaner interface for Object finalization code.
 */
interface UniffiCleaner {
    interface Cleanable {
        fun clean(): kotlin.Unit
    }

    /**
     * Returns a Cleanable whose clean() the caller may invoke directly.
     */
    fun register(
        `value`: kotlin.Any,
        cleanUpTask: Runnable,
    ): Cleanable

    companion object
}
