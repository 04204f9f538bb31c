package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

/** An immutable list of billing data; y is the empty one. */
public final class y_2 extends AbstractList<Object> {
    public static final y_2 y = new y_2(new Object[0]);

    private final Object[] items;

    private y_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return this.items[index];
    }

    @Override
    public int size() {
        return this.items.length;
    }
}
