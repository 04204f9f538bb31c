/*
 * Chooses JavaLangRefCleaner as what UniffiCleaner.create() returns, visible only inside this
 * module.
 */
package uniffi.ferrostar

internal fun UniffiCleaner.Companion.create(): UniffiCleaner = JavaLangRefCleaner()
