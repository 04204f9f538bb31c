/*
 * Serializes a ValhallaLocationSearchFilter into a byte buffer and back as nine optional fields in
 * a fixed order: six optional booleans, two optional road classes and an optional float. read,
 * allocationSize and write must all visit the fields in that same sequence, because the buffer
 * carries no field names and any mismatch shifts every later read.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeValhallaLocationSearchFilter: FfiConverterRustBuffer<ValhallaLocationSearchFilter> {
    override fun read(buf: ByteBuffer): ValhallaLocationSearchFilter {
        // The arguments are positional, so this order must match both the write order below and
        // the constructor's parameter order; swapping two of the six booleans would compile but
        // silently exchange their values.
        return ValhallaLocationSearchFilter(
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalTypeValhallaRoadClass.read(buf),
            FfiConverterOptionalTypeValhallaRoadClass.read(buf),
            FfiConverterOptionalFloat.read(buf),
        )
    }

    /**
     * Sums each field's encoded size so the buffer can be sized before write runs; the total must
     * cover exactly what write emits.
     */
    override fun allocationSize(value: ValhallaLocationSearchFilter): ULong
            = (
            FfiConverterOptionalBoolean.allocationSize(value.`excludeTunnel`)
            + FfiConverterOptionalBoolean.allocationSize(value.`excludeBridge`)
            + FfiConverterOptionalBoolean.allocationSize(value.`excludeTolls`)
            + FfiConverterOptionalBoolean.allocationSize(value.`excludeFerry`)
            + FfiConverterOptionalBoolean.allocationSize(value.`excludeRamp`)
            + FfiConverterOptionalBoolean.allocationSize(value.`excludeClosures`)
            + FfiConverterOptionalTypeValhallaRoadClass.allocationSize(value.`minRoadClass`)
            + FfiConverterOptionalTypeValhallaRoadClass.allocationSize(value.`maxRoadClass`)
            + FfiConverterOptionalFloat.allocationSize(value.`level`)
            )

    override fun write(value: ValhallaLocationSearchFilter, buf: ByteBuffer) {
        FfiConverterOptionalBoolean.write(value.`excludeTunnel`, buf)
        FfiConverterOptionalBoolean.write(value.`excludeBridge`, buf)
        FfiConverterOptionalBoolean.write(value.`excludeTolls`, buf)
        FfiConverterOptionalBoolean.write(value.`excludeFerry`, buf)
        FfiConverterOptionalBoolean.write(value.`excludeRamp`, buf)
        FfiConverterOptionalBoolean.write(value.`excludeClosures`, buf)
        FfiConverterOptionalTypeValhallaRoadClass.write(value.`minRoadClass`, buf)
        FfiConverterOptionalTypeValhallaRoadClass.write(value.`maxRoadClass`, buf)
        FfiConverterOptionalFloat.write(value.`level`, buf)
    }
}
