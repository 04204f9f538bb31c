/*
 * Encodes a NavigationCachingConfig as two Long values in a row: cache interval seconds, then max
 * age seconds.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeNavigationCachingConfig: FfiConverterRustBuffer<NavigationCachingConfig> {
    override fun read(buf: ByteBuffer): NavigationCachingConfig {
        // Arguments are read by position, so the first Long fills the first constructor parameter.
        // write must emit cacheIntervalSeconds before maxAgeSeconds for a round trip to give the
        // same values back.
        return NavigationCachingConfig(
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: NavigationCachingConfig) = (
            FfiConverterLong.allocationSize(value.`cacheIntervalSeconds`)
            + FfiConverterLong.allocationSize(value.`maxAgeSeconds`)
    )

    override fun write(value: NavigationCachingConfig, buf: ByteBuffer) {
            FfiConverterLong.write(value.`cacheIntervalSeconds`, buf)
            FfiConverterLong.write(value.`maxAgeSeconds`, buf)
    }
}
