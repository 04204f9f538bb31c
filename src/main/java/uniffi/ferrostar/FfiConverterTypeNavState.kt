/*
 * Reads and writes a NavState as its trip state followed by its step advance condition, with no
 * tag or length prefix. read consumes fields by position, so the field order must match across
 * read, allocationSize and write.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeNavState: FfiConverterRustBuffer<NavState> {
    override fun read(buf: ByteBuffer): NavState {
        return NavState(
            FfiConverterTypeTripState.read(buf),
            FfiConverterTypeStepAdvanceCondition.read(buf),
        )
    }

    override fun allocationSize(value: NavState) = (
            FfiConverterTypeTripState.allocationSize(value.`tripState`)
            + FfiConverterTypeStepAdvanceCondition.allocationSize(value.`stepAdvanceCondition`)
    )

    override fun write(value: NavState, buf: ByteBuffer) {
            FfiConverterTypeTripState.write(value.`tripState`, buf)
            FfiConverterTypeStepAdvanceCondition.write(value.`stepAdvanceCondition`, buf)
    }
}
