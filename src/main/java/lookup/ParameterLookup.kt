/*
 * Finds a value parameter by linear search with SimpleName equality; if names repeat, the first in
 * list order wins.
 */
package lookup

import model.ClassModel
import model.ValueParameter
import names.SimpleName

object ParameterLookup {
    /** The annotation class's value parameter with this name, or null. */
    fun findValueParameter(name: SimpleName, annotationClass: ClassModel): ValueParameter? =
        annotationClass.valueParameters.firstOrNull { it.name == name }
}
