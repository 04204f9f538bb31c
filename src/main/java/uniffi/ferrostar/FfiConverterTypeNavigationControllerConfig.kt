/*
 * Converts a NavigationControllerConfig as five fields back to back, with no tag or length prefix:
 * waypoint advance mode, step advance condition, arrival step advance condition, route deviation
 * tracking and snapped location course filtering. Each field goes through its own converter, so
 * the total size is the sum of their sizes.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeNavigationControllerConfig: FfiConverterRustBuffer<NavigationControllerConfig> {
    override fun read(buf: ByteBuffer): NavigationControllerConfig {
        // The two StepAdvanceCondition reads are told apart only by position: the first becomes
        // stepAdvanceCondition and the second arrivalStepAdvanceCondition. Swapping the order here
        // or in write would silently exchange them.
        return NavigationControllerConfig(
            FfiConverterTypeWaypointAdvanceMode.read(buf),
            FfiConverterTypeStepAdvanceCondition.read(buf),
            FfiConverterTypeStepAdvanceCondition.read(buf),
            FfiConverterTypeRouteDeviationTracking.read(buf),
            FfiConverterTypeCourseFiltering.read(buf),
        )
    }

    override fun allocationSize(value: NavigationControllerConfig) = (
            FfiConverterTypeWaypointAdvanceMode.allocationSize(value.`waypointAdvance`)
            + FfiConverterTypeStepAdvanceCondition.allocationSize(value.`stepAdvanceCondition`)
            + FfiConverterTypeStepAdvanceCondition.allocationSize(value.`arrivalStepAdvanceCondition`)
            + FfiConverterTypeRouteDeviationTracking.allocationSize(value.`routeDeviationTracking`)
            + FfiConverterTypeCourseFiltering.allocationSize(value.`snappedLocationCourseFiltering`)
    )

    override fun write(value: NavigationControllerConfig, buf: ByteBuffer) {
            FfiConverterTypeWaypointAdvanceMode.write(value.`waypointAdvance`, buf)
            FfiConverterTypeStepAdvanceCondition.write(value.`stepAdvanceCondition`, buf)
            FfiConverterTypeStepAdvanceCondition.write(value.`arrivalStepAdvanceCondition`, buf)
            FfiConverterTypeRouteDeviationTracking.write(value.`routeDeviationTracking`, buf)
            FfiConverterTypeCourseFiltering.write(value.`snappedLocationCourseFiltering`, buf)
    }
}
