package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** The empty immutable map. */
public final class t_2 extends r_2 {
    public static final t_2 v = new t_2();

    private t_2() {
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
