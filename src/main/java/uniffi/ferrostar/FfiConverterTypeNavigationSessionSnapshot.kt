/*
 * Serializes a NavigationSessionSnapshot by value into a buffer as its three fields in sequence:
 * savedAt, route, then an optional tripState, each through its own converter.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeNavigationSessionSnapshot: FfiConverterRustBuffer<NavigationSessionSnapshot> {
    override fun read(buf: ByteBuffer): NavigationSessionSnapshot {
        return NavigationSessionSnapshot(
            FfiConverterTypeUtcDateTime.read(buf),
            FfiConverterTypeRoute.read(buf),
            FfiConverterOptionalTypeTripState.read(buf),
        )
    }

    /**
     * Sum of the three field sizes, so a buffer sized with this fits exactly what write puts.
     */
    override fun allocationSize(value: NavigationSessionSnapshot) = (
            FfiConverterTypeUtcDateTime.allocationSize(value.`savedAt`) +
                    FfiConverterTypeRoute.allocationSize(value.`route`) +
                    FfiConverterOptionalTypeTripState.allocationSize(value.`tripState`)
            )

    /**
     * Field order must match read exactly, since the buffer holds no field names or offsets;
     * swapping two lines here would misparse every snapshot.
     */
    override fun write(value: NavigationSessionSnapshot, buf: ByteBuffer) {
        FfiConverterTypeUtcDateTime.write(value.`savedAt`, buf)
        FfiConverterTypeRoute.write(value.`route`, buf)
        FfiConverterOptionalTypeTripState.write(value.`tripState`, buf)
    }
}
