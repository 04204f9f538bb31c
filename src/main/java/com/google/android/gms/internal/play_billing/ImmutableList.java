/*
 * A fixed-size, read-only list backed by an array. The constructor is private and only EMPTY calls
 * it, so EMPTY is the only instance. AbstractList supplies everything else, and its add, set and
 * remove throw UnsupportedOperationException.
 */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

/** An immutable list of billing data; EMPTY is the empty one. */
public final class ImmutableList extends AbstractList<Object> {
    public static final ImmutableList EMPTY = new ImmutableList(new Object[0]);

    private final Object[] items;

    private ImmutableList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        // An index outside 0..size()-1 throws ArrayIndexOutOfBoundsException, and for EMPTY every
        // index does.
        return this.items[index];
    }

    @Override
    public int size() {
        return this.items.length;
    }
}
