/*
 * Chooses between SNAP_TO_ROUTE and RAW course handling; companion left for extensions.
 */
package uniffi.ferrostar

enum class CourseFiltering {
    SNAP_TO_ROUTE,
    RAW,
    ;
    companion object
}
