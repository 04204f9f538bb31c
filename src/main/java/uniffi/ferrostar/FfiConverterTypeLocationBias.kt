package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeLocationBias : FfiConverterRustBuffer<LocationBias> {
    override fun read(buf: ByteBuffer): LocationBias {
        
            // Tags are 1-based in this order: 1 Left, 2 Right, 3 Random, 4 None. An unknown tag
            // throws instead of falling back to None.
            return when(buf.getInt()) {
            // The Double payload follows the tag directly. Left, Right and Random share this
            // layout and differ only in tag.
            1 -> LocationBias.Left(
                FfiConverterDouble.read(buf),
                ) 
            2 -> LocationBias.Right(
                FfiConverterDouble.read(buf),
                ) 
            3 -> LocationBias.Random(
                FfiConverterDouble.read(buf),
                ) 
            // None has no payload, so only the 4-byte tag is consumed.
            4 -> LocationBias.None
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
        
    }

    /**
     * The size is the 4-byte tag plus the payload. For example, None is exactly 4 bytes.
     */
    override fun allocationSize(value: LocationBias) = when(value) {
        is LocationBias.Left -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterDouble.allocationSize(value.v1)
            )
        }
        is LocationBias.Right -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterDouble.allocationSize(value.v1)
            )
        }
        is LocationBias.Random -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterDouble.allocationSize(value.v1)
            )
        }
        is LocationBias.None -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                
            )
        }
    }

    override fun write(value: LocationBias, buf: ByteBuffer) {
        // These tags must mirror read. Swapping 1 and 2 here would silently turn Left into Right
        // on the other side.
        when(value) {
            is LocationBias.Left -> {
                buf.putInt(1)
                FfiConverterDouble.write(value.v1, buf)
                Unit
            }
            is LocationBias.Right -> {
                buf.putInt(2)
                FfiConverterDouble.write(value.v1, buf)
                Unit
            }
            is LocationBias.Random -> {
                buf.putInt(3)
                FfiConverterDouble.write(value.v1, buf)
                Unit
            }
            is LocationBias.None -> {
                buf.putInt(4)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
