/*
 * Converts indices into a NameResolver's tables into ClassKey and SimpleName values.
 */
package resolving

import deserialization.NameResolver
import names.ClassKey
import names.SimpleName

object Resolvers {
    /** "kotlin/collections/Map.Entry" gives package "kotlin.collections" and name "Map.Entry". */
    fun classIdOf(resolver: NameResolver, index: Int): ClassKey {
        val name = resolver.getQualifiedName(index)
        // With no slash, the "" default gives an empty package and the whole string becomes the
        // name. Dots inside the class part are kept as they are.
        return ClassKey(name.substringBeforeLast('/', "").replace('/', '.'), name.substringAfterLast('/'), resolver.isLocal(index))
    }

    fun nameOf(resolver: NameResolver, index: Int): SimpleName = SimpleName(resolver.getString(index))
}
