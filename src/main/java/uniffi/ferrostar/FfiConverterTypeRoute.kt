/*
 * Serializes a Route to and from a ByteBuffer by handing each of its five fields to that field's
 * converter in one fixed order: geometry, bbox, distance, waypoints, steps. read must consume the
 * fields in exactly the order write produces them, and allocationSize adds up the same five
 * per-field sizes.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeRoute: FfiConverterRustBuffer<Route> {
    /**
     * The constructor arguments are positional, so reordering them or the write calls shifts every
     * later field onto the wrong bytes.
     */
    override fun read(buf: ByteBuffer): Route {
        return Route(
            FfiConverterSequenceTypeGeographicCoordinate.read(buf),
            FfiConverterTypeBoundingBox.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterSequenceTypeWaypoint.read(buf),
            FfiConverterSequenceTypeRouteStep.read(buf),
        )
    }

    override fun allocationSize(value: Route) = (
            FfiConverterSequenceTypeGeographicCoordinate.allocationSize(value.`geometry`)
            + FfiConverterTypeBoundingBox.allocationSize(value.`bbox`)
            + FfiConverterDouble.allocationSize(value.`distance`)
            + FfiConverterSequenceTypeWaypoint.allocationSize(value.`waypoints`)
            + FfiConverterSequenceTypeRouteStep.allocationSize(value.`steps`)
    )

    override fun write(value: Route, buf: ByteBuffer) {
        FfiConverterSequenceTypeGeographicCoordinate.write(value.`geometry`, buf)
        FfiConverterTypeBoundingBox.write(value.`bbox`, buf)
        FfiConverterDouble.write(value.`distance`, buf)
        FfiConverterSequenceTypeWaypoint.write(value.`waypoints`, buf)
        FfiConverterSequenceTypeRouteStep.write(value.`steps`, buf)
    }
}
