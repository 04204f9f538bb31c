/*
 * Checks the FfiConverter objects in two ways. A value is written into a buffer sized by
 * allocationSize, read back and compared; raw bytes are also read to check how tags and optionals
 * are laid out. The route fixture mixes null and present optionals, empty and filled lists, both
 * waypoint kinds and an unsigned field, so each branch of the converters is written.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer
import java.time.Instant
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// Job 31: what the converters write is what they read back, in the layout the native side reads
class ConvertersTest {
    private val a = GeographicCoordinate(52.5200, 13.4050)
    private val b = GeographicCoordinate(52.5210, 13.4070)
    private val c = GeographicCoordinate(52.5230, 13.4100)

    private val route = Route(
        listOf(a, b, c),
        BoundingBox(a, c),
        410.5,
        listOf(Waypoint(a, WaypointKind.BREAK, null), Waypoint(c, WaypointKind.VIA, byteArrayOf(1, 2, 3))),
        listOf(
            RouteStep(listOf(a, b), 150.0, 20.0, "Unter den Linden", listOf("4"), "Head east",
                listOf(VisualInstruction(
                    VisualInstructionContent("Turn left", ManeuverType.TURN, ManeuverModifier.LEFT, null,
                        listOf(LaneInfo(true, listOf("left"), "left")), listOf()),
                    null, null, 80.0)),
                listOf(SpokenInstruction("Turn left ahead", null, 60.0, UUID.fromString("3f1c2b8e-9d4a-4e6f-8a1b-2c3d4e5f6a7b"))),
                null, listOf(), DrivingSide.RIGHT, null),
            RouteStep(listOf(b, c), 260.5, 35.0, null, listOf(), "Arrive", listOf(), listOf(),
                listOf("{\"speed\":12}"), listOf(), null, 2u),
        ),
    )

    private fun <T> roundTrip(converter: FfiConverter<T, *>, value: T): T {
        // A buffer of exactly the announced size makes an undercount overflow on write, and makes
        // an overcount leave bytes that fail the hasRemaining check.
        val buf = ByteBuffer.allocate(converter.allocationSize(value).toInt())
        converter.write(value, buf)
        // flip sets the limit to the bytes written and the position back to zero, so read starts
        // at the first byte.
        buf.flip()
        val back = converter.read(buf)
        assertFalse("all bytes read", buf.hasRemaining())
        return back
    }

    @Test
    fun routeComesBackEqual() {
        assertEquals(route, roundTrip(FfiConverterTypeRoute, route))
    }

    @Test
    fun tripStatesComeBackEqual() {
        // The 250 million nanoseconds make the Instant's sub-second part part of the round trip.
        val location = UserLocation(b, 5.0, CourseOverGround(90u, 10u), Instant.ofEpochSecond(1_700_000_000, 250_000_000), Speed(8.5, null))
        val summary = TripSummary(150.0, 148.0, Date(1_700_000_000_000), null)
        val navigating = TripState.Navigating(
            1uL, location, location.copy(horizontalAccuracy = 0.0), route.steps.drop(1), route.waypoints.drop(1),
            TripProgress(260.5, 260.5, 35.0), summary,
            RouteDeviation.Deviation(DeviationKind.CompletelyOffRoute(72.0)),
            route.steps[0].visualInstructions[0], null, null)
        val complete = TripState.Complete(UserLocation(c, 3.0, null, Instant.ofEpochSecond(1_700_000_100), null), summary.copy(endedAt = Date(1_700_000_100_000)))

        assertEquals(navigating, roundTrip(FfiConverterTypeTripState, navigating))
        assertEquals(complete, roundTrip(FfiConverterTypeTripState, complete))
        assertEquals(TripState.Idle(null), roundTrip(FfiConverterTypeTripState, TripState.Idle(null)))
    }

    @Test
    fun variantsAreTaggedFromOneAndOptionalsByAByte() {
        val buf = ByteBuffer.allocate(64)
        FfiConverterTypeTripState.write(TripState.Idle(null), buf)
        FfiConverterTypeRouteDeviation.write(RouteDeviation.NoDeviation, buf)
        FfiConverterTypeCourseFiltering.write(CourseFiltering.RAW, buf)
        buf.flip()
        // ByteBuffer reads big-endian by default, so this also checks the byte order: Idle is a
        // 4-byte tag 1 followed by a single byte 0 for its null field, and then NoDeviation's tag
        // 1 and RAW's tag 2 follow.
        assertEquals(1, buf.getInt())
        assertEquals(0.toByte(), buf.get())
        assertEquals(1, buf.getInt())
        assertEquals(2, buf.getInt())
        // === compares identity, so reading tag 1 must return the NoDeviation object itself.
        assertTrue(RouteDeviation.NoDeviation === FfiConverterTypeRouteDeviation.read(ByteBuffer.allocate(4).putInt(0, 1)))
    }
}
