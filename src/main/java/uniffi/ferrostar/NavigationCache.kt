/*
 * The app supplies save, load and delete for one saved record kept as raw bytes.
 */
package uniffi.ferrostar

/**
 * Storage the app gives NavigationSessionCache for its saved session, as opaque bytes.
 */
public interface NavigationCache {
    fun `save`(`record`: kotlin.ByteArray)

    // null when nothing is saved
    fun `load`(): kotlin.ByteArray?

    fun `delete`()

    companion object
}
