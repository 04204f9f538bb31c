/*
 * Serializes a LocationSimulationState by chaining three converters: the current UserLocation, the
 * list of remaining GeographicCoordinate points, and the LocationBias. Reading, sizing and writing
 * all use that fixed order.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeLocationSimulationState: FfiConverterRustBuffer<LocationSimulationState> {
    override fun read(buf: ByteBuffer): LocationSimulationState {
        return LocationSimulationState(
            FfiConverterTypeUserLocation.read(buf),
            FfiConverterSequenceTypeGeographicCoordinate.read(buf),
            FfiConverterTypeLocationBias.read(buf),
        )
    }

    /**
     * Adds up the three field sizes. The bias term includes the 4-byte variant tag that
     * FfiConverterTypeLocationBias counts for every variant, so the total grows with the number of
     * remaining locations.
     */
    override fun allocationSize(value: LocationSimulationState) = (
            FfiConverterTypeUserLocation.allocationSize(value.currentLocation)
                    + FfiConverterSequenceTypeGeographicCoordinate.allocationSize(value.remainingLocations)
                    + FfiConverterTypeLocationBias.allocationSize(value.bias)
            )

    override fun write(value: LocationSimulationState, buf: ByteBuffer) {
        FfiConverterTypeUserLocation.write(value.currentLocation, buf)
        FfiConverterSequenceTypeGeographicCoordinate.write(value.remainingLocations, buf)
        FfiConverterTypeLocationBias.write(value.bias, buf)
    }
}
