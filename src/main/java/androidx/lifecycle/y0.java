package androidx.lifecycle;

import java.util.LinkedHashMap;

/** View model store: a holds the view models by key. */
public final class y0 {
    public final LinkedHashMap<String, v0_2> a = new LinkedHashMap<>();
}
