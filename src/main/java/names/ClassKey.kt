/*
 * A data class, so keys with equal parts are equal, which lets them index the module's class map.
 */
package names

/**
 * A class id: its package ("kotlin.collections"), its name inside the package ("Map.Entry") and
 * whether it is local.
 */
data class ClassKey(val packageName: String, val relativeName: String, val isLocal: Boolean) {
    /** The class this one is nested in, or null for a top-level class. */
    val outer: ClassKey?
        get() = if ('.' in relativeName) ClassKey(packageName, relativeName.substringBeforeLast('.'), isLocal) else null

    /**
     * For "Map.Entry", shortName is "Entry" and outer is the key of "Map"; with no dot, the whole
     * relative name is the short name.
     */
    val shortName: SimpleName
        get() = SimpleName(relativeName.substringAfterLast('.'))
}
