/*
 * Encodes each SerializableStepAdvanceCondition variant as a 4-byte Int tag from 1 to 7, followed
 * by that variant's fields in a fixed order. read switches on the tag and pulls the fields back
 * positionally, and write emits the tag and then the fields. allocationSize returns the tag's 4
 * bytes plus the field sizes, so a buffer can be sized before write. The tag numbers and field
 * order are the only link between the three methods, so any change to a variant must be made in
 * all three.
 */
package uniffi.ferrostar

import java.nio.ByteBuffer

public object FfiConverterTypeSerializableStepAdvanceCondition : FfiConverterRustBuffer<SerializableStepAdvanceCondition> {
    override fun read(buf: ByteBuffer): SerializableStepAdvanceCondition {
        // getInt consumes four bytes in the buffer's current byte order. Any tag outside 1..7
        // falls to the else branch, where error throws IllegalStateException rather than returning
        // a default.
        return when(buf.getInt()) {
            1 -> SerializableStepAdvanceCondition.Manual
            // Reads distance, then minimumHorizontalAccuracy, the same order write uses for tag 2.
            2 -> SerializableStepAdvanceCondition.DistanceToEndOfStep(
                FfiConverterUShort.read(buf),
                FfiConverterUShort.read(buf),
            )
            // Tag 3 adds a DeviationCalculationPolicy after the two UShorts, so its length in the
            // buffer depends on that policy's own converter.
            3 -> SerializableStepAdvanceCondition.DistanceFromStep(
                FfiConverterUShort.read(buf),
                FfiConverterUShort.read(buf),
                FfiConverterTypeDeviationCalculationPolicy.read(buf),
            )
            // Tags 4 and 5 have identical layouts: three UShorts, then a Boolean. Only the tag
            // tells them apart, so their numbers must stay distinct.
            4 -> SerializableStepAdvanceCondition.DistanceEntryExit(
                FfiConverterUShort.read(buf),
                FfiConverterUShort.read(buf),
                FfiConverterUShort.read(buf),
                FfiConverterBoolean.read(buf),
            )
            5 -> SerializableStepAdvanceCondition.DistanceEntryAndSnappedExit(
                FfiConverterUShort.read(buf),
                FfiConverterUShort.read(buf),
                FfiConverterUShort.read(buf),
                FfiConverterBoolean.read(buf),
            )
            // The conditions list is decoded by
            // FfiConverterSequenceTypeSerializableStepAdvanceCondition; tags 6 and 7 share this
            // layout and differ only in the tag.
            6 -> SerializableStepAdvanceCondition.OrAdvanceConditions(
                FfiConverterSequenceTypeSerializableStepAdvanceCondition.read(buf),
            )
            7 -> SerializableStepAdvanceCondition.AndAdvanceConditions(
                FfiConverterSequenceTypeSerializableStepAdvanceCondition.read(buf),
            )
            else -> error("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Example: Manual needs exactly 4 bytes, and DistanceToEndOfStep needs 4 plus two
     * FfiConverterUShort sizes. The Or and And cases add the sequence converter's size for the
     * whole list.
     */
    override fun allocationSize(value: SerializableStepAdvanceCondition): ULong {
        // This when is used as an expression with no else branch, so it only compiles while these
        // seven cases cover every subtype; adding a variant forces an update here.
        return when(value) {
            is SerializableStepAdvanceCondition.Manual -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is SerializableStepAdvanceCondition.DistanceToEndOfStep -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL +
                    FfiConverterUShort.allocationSize(value.`distance`) +
                    FfiConverterUShort.allocationSize(value.`minimumHorizontalAccuracy`)
                )
            }
            is SerializableStepAdvanceCondition.DistanceFromStep -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL +
                    FfiConverterUShort.allocationSize(value.`distance`) +
                    FfiConverterUShort.allocationSize(value.`minimumHorizontalAccuracy`) +
                    FfiConverterTypeDeviationCalculationPolicy.allocationSize(value.`calculationPolicy`)
                )
            }
            is SerializableStepAdvanceCondition.DistanceEntryExit -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL +
                    FfiConverterUShort.allocationSize(value.`distanceToEndOfStep`) +
                    FfiConverterUShort.allocationSize(value.`distanceAfterEndStep`) +
                    FfiConverterUShort.allocationSize(value.`minimumHorizontalAccuracy`) +
                    FfiConverterBoolean.allocationSize(value.`hasReachedEndOfCurrentStep`)
                )
            }
            is SerializableStepAdvanceCondition.DistanceEntryAndSnappedExit -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL +
                    FfiConverterUShort.allocationSize(value.`distanceToEndOfStep`) +
                    FfiConverterUShort.allocationSize(value.`distanceAfterEndStep`) +
                    FfiConverterUShort.allocationSize(value.`minimumHorizontalAccuracy`) +
                    FfiConverterBoolean.allocationSize(value.`hasReachedEndOfCurrentStep`)
                )
            }
            is SerializableStepAdvanceCondition.OrAdvanceConditions -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL +
                    FfiConverterSequenceTypeSerializableStepAdvanceCondition.allocationSize(value.`conditions`)
                )
            }
            is SerializableStepAdvanceCondition.AndAdvanceConditions -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL +
                    FfiConverterSequenceTypeSerializableStepAdvanceCondition.allocationSize(value.`conditions`)
                )
            }
        }
    }

    /**
     * putInt throws BufferOverflowException when fewer than four bytes remain, so buf should have
     * room for allocationSize(value) bytes from its current position.
     */
    override fun write(value: SerializableStepAdvanceCondition, buf: ByteBuffer) {
        when(value) {
            is SerializableStepAdvanceCondition.Manual -> {
                buf.putInt(1)
                // Unit only gives this branch an explicit value; Manual has no fields to write.
                Unit
            }
            is SerializableStepAdvanceCondition.DistanceToEndOfStep -> {
                // The tag goes first, then the fields, mirroring read, which must see the tag
                // before it knows which fields follow.
                buf.putInt(2)
                FfiConverterUShort.write(value.`distance`, buf)
                FfiConverterUShort.write(value.`minimumHorizontalAccuracy`, buf)
            }
            is SerializableStepAdvanceCondition.DistanceFromStep -> {
                buf.putInt(3)
                FfiConverterUShort.write(value.`distance`, buf)
                FfiConverterUShort.write(value.`minimumHorizontalAccuracy`, buf)
                FfiConverterTypeDeviationCalculationPolicy.write(value.`calculationPolicy`, buf)
            }
            is SerializableStepAdvanceCondition.DistanceEntryExit -> {
                buf.putInt(4)
                FfiConverterUShort.write(value.`distanceToEndOfStep`, buf)
                FfiConverterUShort.write(value.`distanceAfterEndStep`, buf)
                FfiConverterUShort.write(value.`minimumHorizontalAccuracy`, buf)
                FfiConverterBoolean.write(value.`hasReachedEndOfCurrentStep`, buf)
            }
            is SerializableStepAdvanceCondition.DistanceEntryAndSnappedExit -> {
                buf.putInt(5)
                FfiConverterUShort.write(value.`distanceToEndOfStep`, buf)
                FfiConverterUShort.write(value.`distanceAfterEndStep`, buf)
                FfiConverterUShort.write(value.`minimumHorizontalAccuracy`, buf)
                FfiConverterBoolean.write(value.`hasReachedEndOfCurrentStep`, buf)
            }
            is SerializableStepAdvanceCondition.OrAdvanceConditions -> {
                // Tags 6 and 7 write the same list layout, so swapping their numbers here without
                // changing read would turn an Or into an And.
                buf.putInt(6)
                FfiConverterSequenceTypeSerializableStepAdvanceCondition.write(value.`conditions`, buf)
            }
            is SerializableStepAdvanceCondition.AndAdvanceConditions -> {
                buf.putInt(7)
                FfiConverterSequenceTypeSerializableStepAdvanceCondition.write(value.`conditions`, buf)
            }
        }
    }
}
