/*
 * Open base for declaration sources. NONE is one shared instance, and @JvmField exposes it to Java
 * as a plain static field.
 */
package descriptors

/** Where a declaration was read from; NONE when that is not known. */
open class Origin {
    companion object {
        @JvmField
        val NONE = Origin()
    }
}
