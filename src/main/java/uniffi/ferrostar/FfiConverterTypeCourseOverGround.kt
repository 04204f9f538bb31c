/*
 * Serializes a CourseOverGround as its UShort degrees followed by the optional UShort accuracy.
 * Both fields are read and written in that fixed order with no length prefix.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeCourseOverGround: FfiConverterRustBuffer<CourseOverGround> {
    override fun read(buf: ByteBuffer): CourseOverGround {
        return CourseOverGround(
            degrees = FfiConverterUShort.read(buf),
            accuracy = FfiConverterOptionalUShort.read(buf),
        )
    }

    /**
     * The size is the degrees size plus whatever FfiConverterOptionalUShort reports for accuracy.
     */
    override fun allocationSize(value: CourseOverGround) = (
            FfiConverterUShort.allocationSize(value.degrees)
                    + FfiConverterOptionalUShort.allocationSize(value.accuracy)
            )

    override fun write(value: CourseOverGround, buf: ByteBuffer) {
        FfiConverterUShort.write(value.degrees, buf)
        FfiConverterOptionalUShort.write(value.accuracy, buf)
    }
}
