/*
 * Sizes 0 and 1 get new immutable lists. Larger lists are returned as the caller's own ArrayList,
 * so later changes to it show through.
 */
package shared

object ListTools {
    /** An empty or one-element list becomes an immutable one; a longer list is trimmed to its size. */
    fun <T> compact(list: ArrayList<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list.apply { trimToSize() }
    }
}
