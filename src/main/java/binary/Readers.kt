/*
 * Visitor interfaces for annotations read from a class file. An AnnotationReader yields one
 * ArgumentReader per annotation, which yields ArrayReaders for arrays and further ArgumentReaders
 * for nested annotations. Each level closes with visitEnd.
 */
package binary

import constants.ClassLiteral
import descriptors.Origin
import names.ClassKey
import names.SimpleName

/** Receives the annotations of one member as a class file is read. */
interface AnnotationReader {
    /**
     * The return type allows null; a non-null reader receives that annotation's arguments.
     */
    fun visitAnnotation(classId: ClassKey, source: Origin): ArgumentReader?

    fun visitEnd()
}

/** Receives the arguments of one annotation. */
interface ArgumentReader {
    fun visit(name: SimpleName?, value: Any?)

    fun visitClassLiteral(name: SimpleName?, value: ClassLiteral)

    fun visitEnum(name: SimpleName?, enumClassId: ClassKey, entryName: SimpleName)

    fun visitArray(name: SimpleName?): ArrayReader?

    fun visitNestedAnnotation(classId: ClassKey, name: SimpleName?): ArgumentReader?

    fun visitEnd()
}

/** Receives the elements of one array argument. */
interface ArrayReader {
    /**
     * value is untyped; enum, class-literal and annotation elements come through their own methods
     * instead.
     */
    fun visitElement(value: Any?)

    fun visitEnumElement(enumClassId: ClassKey, entryName: SimpleName)

    fun visitClassLiteralElement(value: ClassLiteral)

    fun visitAnnotationElement(classId: ClassKey): ArgumentReader?

    fun visitEnd()
}

/** A member's JVM name and descriptor, such as "m(I)V"; a parameter adds "@" and its index. */
data class SignatureKey(val signature: String)
