/*
 * Converts the NavigationRecordingEventData sum type as a 4-byte Int tag followed by that
 * variant's fields. Tag 1 is StateUpdate, which holds a trip state and a serializable step advance
 * condition. Tag 2 is RouteUpdate, which holds a single route. read dispatches on the tag, while
 * allocationSize and write dispatch on the Kotlin subtype, so tag numbers and field order must
 * match in all three.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

import errors.ErrorReporter

public object FfiConverterTypeNavigationRecordingEventData : FfiConverterRustBuffer<NavigationRecordingEventData>{
    override fun read(buf: ByteBuffer): NavigationRecordingEventData {
        // The tag is read before any field. An unknown value is reported and then throws
        // IllegalStateException instead of returning a value.
        return when(buf.getInt()) {
            1 -> NavigationRecordingEventData.StateUpdate(
                FfiConverterTypeTripState.read(buf),
                FfiConverterTypeSerializableStepAdvanceCondition.read(buf),
                )
            2 -> NavigationRecordingEventData.RouteUpdate(
                FfiConverterTypeRoute.read(buf),
                )
            else -> ErrorReporter.reportInvalid("invalid enum value, something is very wrong!!").let { throw IllegalStateException() }
        }
    }

    /**
     * For example, a RouteUpdate needs 4 bytes for the tag plus whatever size the route converter
     * reports for its route.
     */
    override fun allocationSize(value: NavigationRecordingEventData) = when(value) {
        is NavigationRecordingEventData.StateUpdate -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeTripState.allocationSize(value.`tripState`)
                + FfiConverterTypeSerializableStepAdvanceCondition.allocationSize(value.`stepAdvanceCondition`)
            )
        }
        is NavigationRecordingEventData.RouteUpdate -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeRoute.allocationSize(value.`route`)
            )
        }
        else -> {
            ErrorReporter.reportUnmatched()
            0UL
        }
    }

    override fun write(value: NavigationRecordingEventData, buf: ByteBuffer) {
        when(value) {
            is NavigationRecordingEventData.StateUpdate -> {
                buf.putInt(1)
                FfiConverterTypeTripState.write(value.`tripState`, buf)
                FfiConverterTypeSerializableStepAdvanceCondition.write(value.`stepAdvanceCondition`, buf)
            }
            is NavigationRecordingEventData.RouteUpdate -> {
                buf.putInt(2)
                FfiConverterTypeRoute.write(value.`route`, buf)
            }
            else -> ErrorReporter.reportUnmatched()
        }
    }

}
