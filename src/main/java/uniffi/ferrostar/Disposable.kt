/*
 * Lets native-backed objects be freed on demand; the companion helper skips arguments, including
 * null, that are not Disposable.
 */
package uniffi.ferrostar

interface Disposable {
    fun destroy()

    companion object {
        // Destroys each argument that holds a native object
        fun destroy(vararg args: Any?) {
            for (arg in args) {
                if (arg is Disposable) {
                    arg.destroy()
                }
            }
        }
    }
}
