/*
 * Plain metadata models. By default a class has no type parameters and no value parameters, and a
 * parameter's type is kept as a plain string.
 */
package model

import names.SimpleName

/**
 * A class as the metadata reader sees it: its container (the outer class or a package), its
 * name, its type parameter count and its primary constructor's value parameters.
 */
class ClassModel(
    val container: Any,
    val name: SimpleName,
    val typeParameterCount: Int = 0,
    val valueParameters: List<ValueParameter> = emptyList(),
)

class ValueParameter(val name: SimpleName, val type: String)

class PackageModel(val module: ModuleModel, val name: String)
