/*
 * A fun interface, so Kotlin callers can pass a lambda from class id to origin.
 */
package model

import descriptors.Origin
import names.ClassKey

/** Tells where the class with an id was read from. */
fun interface SourceLookup {
    fun invoke(classId: ClassKey): Origin
}
