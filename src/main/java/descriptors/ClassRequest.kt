package descriptors

import names.ClassKey

/** A class to look up, with the type parameter counts of it and then of each outer class. */
data class ClassRequest(val classId: ClassKey, val typeParameterCounts: List<*>)
