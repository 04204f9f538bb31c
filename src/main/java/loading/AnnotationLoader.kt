/*
 * Chooses the class model for each annotation and wraps it, with the result list and the origin,
 * in an ArgumentCollector that fills that list; the loader passes itself along too.
 */
package loading

import app.state.ComponentHolder
import collecting.ArgumentCollector
import descriptors.Origin
import elements.AnnotationElement
import model.ModuleModel
import names.ClassKey

/**
 * Hands out the collectors that turn annotations read from class files into AnnotationElements.
 * An annotation class is taken from the module, or else from the class lookup (notFound, a
 * ComponentHolder of kind 21).
 */
class AnnotationLoader(val module: ModuleModel, private val notFound: ComponentHolder) {
    /** Null for the Kotlin metadata annotation, which is not loaded as an annotation. */
    fun annotationVisitor(classId: ClassKey, source: Origin, result: MutableList<in AnnotationElement>): ArgumentCollector? =
        if (classId == METADATA) null else nestedAnnotationVisitor(classId, source, result)

    /**
     * Nested annotations call this directly, which skips the Metadata check. The module's own
     * class wins, and notFound is asked only when the module map has no entry.
     */
    fun nestedAnnotationVisitor(classId: ClassKey, source: Origin, result: MutableList<in AnnotationElement>): ArgumentCollector =
        ArgumentCollector(this, classId, module.classes[classId] ?: notFound.classFor(classId, listOf(0)), result, source)

    /** The implicit container of a repeatable annotation is its nested class "Container". */
    fun isContainer(classId: ClassKey): Boolean = classId.outer != null && classId.shortName.asString() == "Container"

    companion object {
        /**
         * Matched by data-class equality, so only package "kotlin", relative name "Metadata" and
         * not local counts as the metadata annotation.
         */
        private val METADATA = ClassKey("kotlin", "Metadata", false)
    }
}
