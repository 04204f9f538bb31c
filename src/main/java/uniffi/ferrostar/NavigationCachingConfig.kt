/*
 * Holds two mutable Long settings for navigation caching, both named in seconds.
 */
package uniffi.ferrostar

data class NavigationCachingConfig (
    var `cacheIntervalSeconds`: kotlin.Long,
    var `maxAgeSeconds`: kotlin.Long,
) {
    companion object
}
