package androidx.datastore.preferences.protobuf;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import proto.FieldDescriptor;

/**
 * The entry set of a FieldSet's fields, iterated in ascending field number.
 */
public final class FieldEntrySet extends AbstractSet<Map.Entry<FieldDescriptor, Object>> {
    private final Set<Map.Entry<FieldDescriptor, Object>> entries;

    public FieldEntrySet(Set<Map.Entry<FieldDescriptor, Object>> entries) {
        this.entries = entries;
    }

    @Override
    public Iterator<Map.Entry<FieldDescriptor, Object>> iterator() {
        return this.entries.iterator();
    }

    @Override
    public int size() {
        return this.entries.size();
    }
}
