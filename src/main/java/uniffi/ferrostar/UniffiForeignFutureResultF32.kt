/*
 * JNA struct for the result of a float future and its call status, laid out in FieldOrder order;
 * UniffiByValue passes it by value.
 */
package uniffi.ferrostar

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultF32 : Structure() {
    @JvmField var returnValue: Float = 0.0f
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue()

    class UniffiByValue : UniffiForeignFutureResultF32(), Structure.ByValue
}
