/*
 * Absence is reported as null rather than as an empty record, so callers must check for it.
 */
package metadata

import names.ClassKey

/** Finds the data of a class by its id, or null when it has none. */
interface ClassDataSource {
    fun findClassData(classId: ClassKey): ClassDataRecord?
}
