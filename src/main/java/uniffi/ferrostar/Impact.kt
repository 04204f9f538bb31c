/*
 * Five impact levels, from UNKNOWN through CRITICAL down to LOW.
 */
package uniffi.ferrostar

enum class Impact {
    UNKNOWN,
    CRITICAL,
    MAJOR,
    MINOR,
    LOW,
    ;
    companion object
}
