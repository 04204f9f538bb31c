/*
 * The property key embeds componentName, so for componentName x the override is read from
 * uniffi.component.x.libraryOverride.
 */
package uniffi.ferrostar

// The library name JNA loads, unless the system property names another
internal fun findLibraryName(componentName: String): String {
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "ferrostar"
}
