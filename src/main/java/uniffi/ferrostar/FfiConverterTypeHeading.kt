/*
 * Serializes Heading as trueHeading, accuracy and timestamp, in that fixed order, handing each
 * field to its own converter. allocationSize adds up the sizes of the three parts so that the
 * buffer can hold everything write produces.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeHeading: FfiConverterRustBuffer<Heading> {
    override fun read(buf: ByteBuffer): Heading {
        return Heading(
            FfiConverterUShort.read(buf),
            FfiConverterUShort.read(buf),
            FfiConverterTimestamp.read(buf),
        )
    }

    override fun allocationSize(value: Heading) = (
            FfiConverterUShort.allocationSize(value.trueHeading)
                    + FfiConverterUShort.allocationSize(value.accuracy)
                    + FfiConverterTimestamp.allocationSize(value.timestamp)
            )

    override fun write(value: Heading, buf: ByteBuffer) {
        // read takes fields by position, so this sequence must match the Heading constructor's
        // parameter order.
        FfiConverterUShort.write(value.trueHeading, buf)
        FfiConverterUShort.write(value.accuracy, buf)
        FfiConverterTimestamp.write(value.timestamp, buf)
    }
}
