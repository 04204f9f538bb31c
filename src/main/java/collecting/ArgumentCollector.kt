/*
 * Builds one AnnotationElement from reader callbacks. Each named argument becomes a Constant in
 * arguments, keyed by name, and visitEnd adds the element to result. Arrays go to a
 * ComponentHolder given this collector, and nested annotations go to a second visitor from loader.
 */
package collecting

import app.state.ComponentHolder
import binary.ArgumentReader
import binary.ArrayReader
import constants.AnnotationConstant
import constants.ClassConstant
import constants.ClassLiteral
import constants.Constant
import constants.ConstantFactory
import constants.EnumConstant
import constants.ErrorConstant
import constants.NormalClassLiteral
import descriptors.Origin
import elements.AnnotationElement
import loading.AnnotationLoader
import model.ClassModel
import names.ClassKey
import names.SimpleName

/**
 * Collects the arguments of one annotation by name; at the end the annotation is added to result.
 * Arguments without a name are dropped.
 */
class ArgumentCollector(
    val loader: AnnotationLoader,
    val classId: ClassKey,
    val annotationClass: ClassModel,
    val result: MutableList<in AnnotationElement>,
    private val source: Origin,
) : ArgumentReader {
    val arguments = HashMap<SimpleName, Constant>()

    override fun visit(name: SimpleName?, value: Any?) {
        if (name != null) {
            // A value that ConstantFactory cannot convert still gets an entry, an ErrorConstant
            // naming the argument. A repeated name overwrites the earlier value.
            arguments[name] = ConstantFactory.create(value, loader.module) ?: ErrorConstant("Unsupported annotation argument: $name")
        }
    }

    override fun visitClassLiteral(name: SimpleName?, value: ClassLiteral) {
        if (name != null) arguments[name] = ClassConstant(NormalClassLiteral(value))
    }

    override fun visitEnum(name: SimpleName?, enumClassId: ClassKey, entryName: SimpleName) {
        if (name != null) arguments[name] = EnumConstant(enumClassId, entryName)
    }

    override fun visitArray(name: SimpleName?): ArrayReader = ComponentHolder(loader, name, this)

    override fun visitNestedAnnotation(classId: ClassKey, name: SimpleName?): ArgumentReader {
        val list = ArrayList<AnnotationElement>()
        // The nested visitor writes its annotation into this fresh list, with Origin.NONE as its
        // source.
        val nested = loader.nestedAnnotationVisitor(classId, Origin.NONE, list)
        return object : ArgumentReader by nested {
            override fun visitEnd() {
                nested.visitEnd()
                // nested.visitEnd runs first so that its annotation is in list, and single()
                // throws unless list holds exactly one element. A nameless nested annotation is
                // still ended but is not stored.
                if (name != null) arguments[name] = AnnotationConstant(list.single())
            }
        }
    }

    override fun visitEnd() {
        result.add(AnnotationElement(annotationClass, arguments, source))
    }
}
