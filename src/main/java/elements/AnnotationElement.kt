package elements

import constants.Constant
import descriptors.Origin
import model.ClassModel
import names.SimpleName

/** An annotation as loaded: its class, its arguments by name and where it was read from. */
class AnnotationElement(val annotationClass: ClassModel, val arguments: Map<SimpleName, Constant>, val source: Origin)
