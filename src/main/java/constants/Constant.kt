/*
 * Annotation argument values form one hierarchy in which each subclass keeps its payload in value:
 * an enum constant holds its entry name, a class constant its class literal, an error constant its
 * message, and a typed array its list beside an element type string. ConstantFactory wraps only
 * numbers, chars, booleans and strings and returns null for anything else, so enum, class,
 * annotation and array constants are built directly.
 */
package constants

import elements.AnnotationElement
import model.ModuleModel
import names.ClassKey
import names.SimpleName

/** An annotation argument value; the plain ones (numbers, chars, booleans, strings) are this class. */
open class Constant(val value: Any?)

class ErrorConstant(message: String) : Constant(message)

class EnumConstant(val enumClassId: ClassKey, entryName: SimpleName) : Constant(entryName)

class AnnotationConstant(val annotation: AnnotationElement) : Constant(annotation)

class ClassConstant(literal: NormalClassLiteral) : Constant(literal)

class TypedArrayConstant(values: List<*>, val type: String) : Constant(values)

/** A class literal such as String::class, as read from a class file. */
class ClassLiteral

/** A class literal of a class that is known by its id. */
class NormalClassLiteral(val literal: ClassLiteral)

object ConstantFactory {
    /** Null for a value that an annotation argument can't hold. */
    fun create(value: Any?, module: ModuleModel): Constant? = when (value) {
        is Number, is Char, is Boolean, is String -> Constant(value)
        else -> null
    }
}
