/*
 * Adapts java.lang.ref.Cleaner to UniffiCleaner.
 */
package uniffi.ferrostar

// UniffiCleaner over java.lang.ref.Cleaner (JVM and Android API 33+)
internal class JavaLangRefCleaner : UniffiCleaner {
    /**
     * One Cleaner, and so one cleaner thread, serves every registration made through this
     * instance.
     */
    val cleaner = java.lang.ref.Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
        val cleanable = cleaner.register(value, cleanUpTask)
        return object : UniffiCleaner.Cleanable {
            // This runs the task now; java.lang.ref.Cleaner makes sure a task runs at most once.
            override fun clean() = cleanable.clean()
        }
    }
}
