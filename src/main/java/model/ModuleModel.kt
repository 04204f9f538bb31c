package model

import names.ClassKey

/** A module and the classes it declares. */
class ModuleModel(val classes: Map<ClassKey, ClassModel>)
