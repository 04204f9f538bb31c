/*
 * Identifies an extension field. Ordering compares only number, so a TreeMap treats two
 * descriptors with the same number as the same key.
 */
package proto;

/**
 * An extension field: its number, wire type and whether it repeats. Descriptors sort by number.
 */
public final class FieldDescriptor implements Comparable<FieldDescriptor> {
    public final int number;
    public final FieldType type;
    public final boolean repeated;

    public FieldDescriptor(int number, FieldType type, boolean repeated) {
        this.number = number;
        this.type = type;
        this.repeated = repeated;
    }

    @Override
    public int compareTo(FieldDescriptor other) {
        return Integer.compare(this.number, other.number);
    }
}
