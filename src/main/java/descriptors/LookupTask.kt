/*
 * One function object serves two cached lookups, chosen by kind. For kind 0 the key is a
 * ClassRequest. A nested class's container comes from holder.classFor given the outer classes'
 * counts, and a top-level class's container comes from the package lookup in holder.third. The
 * class is then built with the first count as its own number of type parameters. Any other kind
 * builds a package from a name string.
 */
package descriptors

import app.state.ComponentHolder
import model.ClassModel
import model.ModuleModel
import model.PackageModel
import storage.CachedFunction

/**
 * The computations behind the class lookup (ComponentHolder kind 21). Kind 0 builds the class
 * for a ClassRequest inside its outer class, or else inside its package; kind 1 builds the
 * package for a package name.
 */
class LookupTask(private val holder: ComponentHolder, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = when (kind) {
        0 -> {
            val request = key as ClassRequest
            val classId = request.classId
            val outer = classId.outer
            val container = if (outer != null) {
                // Worked example: for Outer.Inner with counts [1, 2], Outer is looked up with [2],
                // and Inner below gets 1 type parameter.
                holder.classFor(outer, request.typeParameterCounts.drop(1))
            } else {
                (holder.third as CachedFunction).invoke(classId.packageName)
            }
            // container!! throws NullPointerException when the container lookup gives null. An
            // empty counts list gives 0 type parameters.
            ClassModel(container!!, classId.shortName, request.typeParameterCounts.firstOrNull() as Int? ?: 0)
        }
        else -> PackageModel(holder.second as ModuleModel, key as String)
    }
}
