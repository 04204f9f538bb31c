/*
 * Equality compares the wrapped string; asString and toString both return it unchanged.
 */
package names

/** A short name, such as a class, parameter or enum entry name. */
data class SimpleName(private val name: String) {
    fun asString(): String = name

    override fun toString(): String = name
}
